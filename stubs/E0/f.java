// Stand-in for datatransport's TransportContext.Builder (R8 name): W backend name, o priority, n extras, m() build.
package E0;

import priority.JobPriority;
import transport.TransportJob;

public final class f {
    public String backendName;
    public JobPriority o;
    public byte[] n;

    public f W(String name) {
        backendName = name;
        return this;
    }

    public TransportJob m() {
        return new TransportJob(o);
    }
}
