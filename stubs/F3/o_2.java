// Stands for kotlin.collections.CollectionsKt___CollectionsKt (R8 name); hands on to CollectionsKt.
package F3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class o_2 {
    /** toSet */
    public static <T> Set<T> a0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** distinct */
    public static <T> List<T> r(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** sortedWith */
    public static <T> List<T> S(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** toList */
    public static <T> List<T> W(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** drop(1) */
    public static <T> List<T> s(Iterable<? extends T> items) {
        return CollectionsKt.drop(items, 1);
    }

    /** toMutableList */
    public static <T> ArrayList<T> X(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** last */
    public static <T> T E(List<? extends T> items) {
        return CollectionsKt.last(items);
    }
}
