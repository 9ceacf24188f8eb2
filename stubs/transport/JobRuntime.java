// Stand-in for Google datatransport's TransportRuntime (not served): there is no backend, so nothing is uploaded.
package transport;

public final class JobRuntime {
    private static final JobRuntime INSTANCE = new JobRuntime();

    public final Uploader dispatcher = new Uploader();

    public static JobRuntime getInstance() {
        return INSTANCE;
    }

    /** Stands for datatransport's Uploader: dispatch is logAndUpdateState. */
    public static final class Uploader {
        public void dispatch(TransportJob job, int attempt) {
        }
    }
}
