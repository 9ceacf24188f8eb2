// Stand-in for ML Kit's inference stats.
package stats;

public final class InferenceStats {
    public final long durationMs;
    public final boolean onDevice;
    public final ErrorCode errorCode;

    public InferenceStats(InferenceStatsBuilder builder) {
        this.durationMs = builder.durationMs;
        this.onDevice = builder.onDevice;
        this.errorCode = builder.errorCode;
    }
}
