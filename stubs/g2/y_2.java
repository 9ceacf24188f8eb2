// Stand-in for a Play-services continuation (R8 name) that completes a task completion source.
package g2;

public final class y_2 {
    public final i1.h_2 completion;
    public final int kind;

    public y_2(i1.h_2 completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }
}
