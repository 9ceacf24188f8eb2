// Stands for kotlin.jvm.internal.Intrinsics (R8 name); hands on to the real Intrinsics.
package R3;

import kotlin.jvm.internal.Intrinsics;

public class i_2 {
    /** checkNotNullParameter; the name comes first here. */
    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue; the expression comes first here. */
    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int h(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
