// Stand-in for ML Kit's native translate failure (code is its error code).
package app.translate;

public final class TranslateFailure extends Exception {
    public final int code;

    public TranslateFailure(int code) {
        this.code = code;
    }
}
