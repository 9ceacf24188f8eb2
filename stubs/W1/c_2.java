// Stand-in for Firebase's AnalyticsConnector implementation (R8 name): no analytics here.
package W1;

import android.os.Bundle;

public class c_2 implements b_2 {
    /** logEvent */
    public void a(String origin, String name, Bundle params) {
    }
}
