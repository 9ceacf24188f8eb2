// Stand-in for datatransport's PriorityMapping (R8 name): b is valueOf.
package J0;

import priority.JobPriority;

public final class a_2 {
    private a_2() {
    }

    public static JobPriority b(int value) {
        return JobPriority.values()[value];
    }
}
