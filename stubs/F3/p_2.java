// Stands for kotlin.collections.CollectionsKt__CollectionsKt (R8 name); hands on to CollectionsKt.
package F3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class p_2 {
    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> e(T... items) {
        return CollectionsKt.listOf(items);
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> g(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    /** throwCountOverflow */
    public static void i() {
        CollectionsKt.throwCountOverflow();
    }
}
