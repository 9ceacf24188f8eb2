// Stand-in for Firebase Performance's TransportManager (not served): there is no backend, so nothing is sent.
package events;

import perfmetrics.ApplicationState;
import perfmetrics.SessionDetails;

public final class EventRecorder {
    /** log */
    public void c(SessionDetails metric, ApplicationState state) {
    }

    /** syncLog */
    public void record(Object metric, ApplicationState state) {
    }
}
