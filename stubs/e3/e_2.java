// Stand-in for Play services' CancellationTokenSource/token (R8-merged name): m is what it holds, x() cancels it.
package e3;

public final class e_2 {
    public final int kind;
    public Object m;
    public boolean cancelled;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** cancel */
    public void x() {
        cancelled = true;
    }
}
