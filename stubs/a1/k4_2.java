// Stands for kotlin.io.CloseableKt (R8 name): a is closeFinally.
package a1;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class k4_2 {
    private k4_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
