// Stands for com.google.android.gms.common.internal.Preconditions (R8 name): j checkNotNull, k/l checkState.
package P0;

public final class y_2 {
    private y_2() {
    }

    public static Object j(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void k(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
