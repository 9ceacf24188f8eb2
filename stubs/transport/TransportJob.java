// Stand-in for Google datatransport's TransportContext (not served).
package transport;

import priority.JobPriority;

/**
 * Holds only a priority, and withPriority copies just that, unlike datatransport's
 * TransportContext, which also keeps backend name and extras.
 */
public final class TransportJob {
    public final JobPriority priority;

    public TransportJob(JobPriority priority) {
        this.priority = priority;
    }

    public TransportJob withPriority(JobPriority newPriority) {
        return new TransportJob(newPriority);
    }
}
