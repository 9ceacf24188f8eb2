// Stand-in for ML Kit's native translate status exception (named QuizFragment in the library copy; code is its status code).
package app.translate;

public final class QuizFragment extends Exception {
    public final int code;

    public QuizFragment(int code) {
        this.code = code;
    }
}
