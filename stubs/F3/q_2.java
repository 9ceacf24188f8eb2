// Stands for kotlin.collections.CollectionsKt__IterablesKt (R8 name); hands on to CollectionsKt.
package F3;

import kotlin.collections.CollectionsKt;

public class q_2 {
    /** collectionSizeOrDefault(items, 10) */
    public static int k(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
