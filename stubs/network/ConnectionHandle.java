// Stand-in for a library holder of an HTTP connection.
package network;

import java.net.HttpURLConnection;

public final class ConnectionHandle {
    public final HttpURLConnection connection;

    public ConnectionHandle(HttpURLConnection connection) {
        this.connection = connection;
    }
}
