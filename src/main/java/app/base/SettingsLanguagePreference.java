package app.base;

/** The bound reference to settingsLanguage; saveSettings() takes its name as the key. */
public final class SettingsLanguagePreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public SettingsLanguagePreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((AppSettings) this.getBoundReceiver()).settingsLanguage);
    }
}
