// Stand-in for ML Kit's translate log event.
package events;

import stats.InferenceStats;
import stats.PairInfo;

public final class EventBuilder {
    public final int kind;
    public PairInfo pairInfo;
    public InferenceStats stats;
    public int inputLength;
    public int outputLength;
    public int errorCode;
    public int statusCode;

    public EventBuilder(int kind) {
        this.kind = kind;
    }
}
