// Stands for an R8-merged bound property reference (kotlin.jvm.internal.PropertyReference0Impl) to KCallable.name: get() returns the name of the bound callable.
package n5;

import kotlin.reflect.KCallable;

public class j_2 extends kotlin.jvm.internal.PropertyReference0Impl {
    public final int id;

    public j_2(int flags, int id, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object get() {
        return ((KCallable) getBoundReceiver()).getName();
    }
}
