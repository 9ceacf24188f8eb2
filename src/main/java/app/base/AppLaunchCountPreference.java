package app.base;

/** The bound reference to appLaunchCount; saveSettings() takes its name as the key. */
public final class AppLaunchCountPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public AppLaunchCountPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((AppSettings) this.getBoundReceiver()).appLaunchCount);
    }
}
