// Stand-in for ML Kit's success listener that stores the telemetry log time.
package stats;

import java.util.concurrent.atomic.AtomicLong;

import reporting.TelemetryReporter;

public final class LogTimeUpdater {
    public final TelemetryReporter reporter;
    public final long time;

    public LogTimeUpdater(TelemetryReporter reporter, long time) {
        this.reporter = reporter;
        this.time = time;
    }

    public void onSuccess(Object ignored) {
        ((AtomicLong) reporter.lastLogTime).set(time);
    }
}
