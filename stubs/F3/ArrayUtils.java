// Stands for kotlin.collections.CollectionsKt__CollectionsKt under a second name; the same class as F3.p_2.
package F3;

public final class ArrayUtils extends p_2 {
    private ArrayUtils() {
    }
}
