// Stand-in for com.google.firebase.concurrent.CustomThreadFactory (not served).
package executors;

import android.os.StrictMode;

public final class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
