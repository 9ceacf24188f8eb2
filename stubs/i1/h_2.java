// Stand-in for Play services' TaskCompletionSource (R8 name): a is its task; a(e) sets a failure.
package i1;

public final class h_2 {
    public final n_2 a = new n_2();
    public final e3.e_2 token;
    public Exception exception;

    public h_2(e3.e_2 token) {
        this.token = token;
    }

    public void a(Exception e) {
        exception = e;
    }
}
