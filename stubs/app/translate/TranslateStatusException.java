// Stand-in for ML Kit's native translate status exception (code is its status code).
package app.translate;

public final class TranslateStatusException extends Exception {
    public final int code;

    public TranslateStatusException(int code) {
        this.code = code;
    }
}
