// Stands for androidx.lifecycle.ProcessLifecycleOwner (R8 name): l/m are the started/resumed counters, n/o pause/stop sent, q its real LifecycleRegistry.
package androidx.lifecycle;

public final class B_2 implements LifecycleOwner {
    public int l;
    public int m;
    public boolean n = true;
    public boolean o = true;
    public final LifecycleRegistry q = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return q;
    }
}
