package app.base;

/** The bound reference to settingsTheme; saveSettings() takes its name as the key. */
public final class SettingsThemePreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public SettingsThemePreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((AppSettings) this.getBoundReceiver()).settingsTheme);
    }
}
