// Stand-in for an R8-merged OnSuccessListener wrapper (kind selects the merged lambda).
package F0;

public final class g_2 {
    public final int kind;
    public final Object handler;

    public g_2(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
