// Stands for kotlin.collections.CollectionsKt__IterablesKt under a second name; the same class as F3.q_2.
package F3;

public final class IterableUtils extends q_2 {
    private IterableUtils() {
    }
}
