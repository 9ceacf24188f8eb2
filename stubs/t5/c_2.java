// Stand-in for OkHttp 3's Util (R8 name): a is assertionError.
package t5;

public final class c_2 {
    private c_2() {
    }

    public static AssertionError a(String message, Exception cause) {
        AssertionError error = new AssertionError(message);
        error.initCause(cause);
        return error;
    }
}
