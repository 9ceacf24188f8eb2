// Stand-in for Firebase Performance's TraceMetric.Builder (not served).
package perfmetrics;

public final class SessionSource {
    public SessionDetails build() {
        return new SessionDetails();
    }
}
