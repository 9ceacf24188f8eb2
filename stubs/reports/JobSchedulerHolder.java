// Stand-in for the holder of a datatransport Transport (Crashlytics' report queue; not served).
package reports;

import priority.JobPriority;
import transport.TransportJob;

public final class JobSchedulerHolder {
    public final Transport transport = new Transport();

    /** Stands for datatransport's TransportImpl: context is its TransportContext. */
    public static final class Transport {
        public final TransportJob context = new TransportJob(JobPriority.DEFAULT);
    }
}
