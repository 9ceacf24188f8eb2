// Stand-in for ML Kit's inference error codes.
package stats;

public enum ErrorCode {
    NO_ERROR(0),
    UNKNOWN_ERROR(1);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
