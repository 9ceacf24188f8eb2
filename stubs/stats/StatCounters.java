// Stand-in for ML Kit's latency counters: keeps nothing.
package stats;

public final class StatCounters {
    private static final StatCounters INSTANCE = new StatCounters();

    public static StatCounters get(String name) {
        return INSTANCE;
    }

    public void record(long millis) {
    }
}
