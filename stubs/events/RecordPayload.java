// Stand-in for Firebase Performance's PendingPerfEvent (not served).
package events;

import perfmetrics.ApplicationState;

public final class RecordPayload {
    public final Object first;
    public final ApplicationState second;

    public RecordPayload(Object first, ApplicationState second) {
        this.first = first;
        this.second = second;
    }
}
