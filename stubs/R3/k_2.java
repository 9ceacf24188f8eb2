// Stands for kotlin.jvm.internal.Lambda (R8 name): the real Lambda with the given arity.
package R3;

public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
