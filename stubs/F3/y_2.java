// Stands for kotlin.collections.EmptySet (R8 name): l is the empty set.
package F3;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class y_2 {
    public static final Set l = SetsKt.emptySet();

    private y_2() {
    }
}
