// Stand-in for androidx.core.app.ActivityRecreator's reflective handles: none are looked up here, so callers take the plain recreate() path.
package recreation;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreationHelper {
    public static final Method requestRelaunchMethod = null;
    public static final Method performStopTwoParams = null;
    public static final Method performStopThreeParams = null;
    public static final Field tokenField = null;
    public static final Field mainThreadField = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecreationHelper() {
    }
}
