// Stand-in for Firebase Performance's DeviceCacheManager (not served): holds its shared preferences.
package perfcache;

import android.content.SharedPreferences;

public final class PerfPrefsHolder {
    public SharedPreferences preferences;
}
