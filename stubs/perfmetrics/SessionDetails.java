// Stand-in for Firebase Performance's TraceMetric (not served).
package perfmetrics;

public final class SessionDetails {
}
