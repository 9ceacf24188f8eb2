// Stand-in for com.google.android.gms.common.internal.TelemetryLoggingClient: no service here, so nothing is sent.
package telemetry;

import base.TelemetryBatch;
import tasks.PendingTask;

public final class TelemetryClient {
    public PendingTask log(TelemetryBatch batch) {
        return new i1.n_2();
    }
}
