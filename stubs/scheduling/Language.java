// Stand-in for OkHttp 3's ConnectionPool (named Language in the library copy): no connections, so the cleanup loop ends at once.
package scheduling;

public final class Language {
    /** cleanup */
    public long nextWaitNanos(long now) {
        return -1;
    }
}
