package app.base;

/** The bound reference to kanaGojuuon; saveSettings() takes its name as the key. */
public final class KanaGojuuonPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public KanaGojuuonPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.getBoundReceiver()).kanaGojuuon);
    }
}
