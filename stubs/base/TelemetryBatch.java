// Stand-in for com.google.android.gms.common.internal.TelemetryData.
package base;

import java.util.List;

/**
 * Not parcelable, unlike Play services' TelemetryData.
 */
public final class TelemetryBatch {
    public final int version;
    public final List records;

    public TelemetryBatch(int version, List records) {
        this.version = version;
        this.records = records;
    }
}
