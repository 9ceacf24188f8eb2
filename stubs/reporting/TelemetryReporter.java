// Stand-in for ML Kit's telemetry throttler: the last log time and the client.
package reporting;

import java.util.concurrent.atomic.AtomicLong;

import telemetry.TelemetryClient;

public final class TelemetryReporter {
    public final Object lastLogTime = new AtomicLong(-1);
    public final Object client = new TelemetryClient();
}
