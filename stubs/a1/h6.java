// Stand-in for Play services' Tasks (R8 name): e is forResult.
package a1;

public final class h6 {
    private h6() {
    }

    public static i1.n_2 e(Object result) {
        return new i1.n_2();
    }
}
