// Stands for kotlin.collections.CollectionsKt___CollectionsKt under a second name; the same class as F3.o_2.
package F3;

public final class CollectionUtils extends o_2 {
    private CollectionUtils() {
    }
}
