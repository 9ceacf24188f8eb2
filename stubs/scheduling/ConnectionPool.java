// Stand-in for OkHttp 3's ConnectionPool: no connections, so the cleanup loop ends at once.
package scheduling;

public final class ConnectionPool {
    /** cleanup */
    public long nextWaitNanos(long now) {
        return -1;
    }
}
