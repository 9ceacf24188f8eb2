// Stands for kotlin.jvm.internal.Intrinsics under a second name; the same class as R3.i_2.
package R3;

public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }
}
