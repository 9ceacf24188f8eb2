// Stand-in for ML Kit's inference-stats builder.
package stats;

public final class InferenceStatsBuilder {
    public long durationMs;
    public boolean onDevice;
    public ErrorCode errorCode;
}
