// Stand-in for ML Kit's language-pair log info.
package stats;

import base.StringPair;

public final class PairInfo {
    public final StringPair pair;

    public PairInfo(StringPair pair) {
        this.pair = pair;
    }
}
