// Stand-in for Firebase's components Lazy (R8 name): get() makes the value once.
package a2;

import java.util.function.Supplier;

public final class n_2 {
    private final Supplier<Object> supplier;
    private Object value;

    public n_2(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
