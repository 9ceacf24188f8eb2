// Stands for an R8-merged companion object (kind selects the merged class); it holds no state.
package x2;

public final class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }
}
