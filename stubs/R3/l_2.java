// Stands for kotlin.jvm.internal.PropertyReference0Impl (R8 name); m is the bound receiver.
package R3;

public abstract class l_2 extends kotlin.jvm.internal.PropertyReference0Impl {
    public final Object m;

    public l_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
        this.m = receiver;
    }

    @Override
    public abstract Object get();
}
