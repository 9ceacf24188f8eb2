// Stands for androidx.lifecycle.ProcessLifecycleOwner (R8 name): l/m are the started/resumed counters, n/o pause/stop sent, q its real LifecycleRegistry (d is handleLifecycleEvent).
package androidx.lifecycle;

public final class B_2 implements LifecycleOwner {
    public int l;
    public int m;
    public boolean n = true;
    public boolean o = true;
    public final Registry q = new Registry(new LifecycleRegistry(this));

    @Override
    public Lifecycle getLifecycle() {
        return q.registry;
    }

    public static final class Registry {
        public final LifecycleRegistry registry;

        Registry(LifecycleRegistry registry) {
            this.registry = registry;
        }

        public void d(l_2 event) {
            registry.handleLifecycleEvent(event.event);
        }
    }
}
