// Stands for com.google.android.gms.common.internal.Preconditions as the library copy names it.
package base;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
