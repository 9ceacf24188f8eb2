package app.base;

/** The bound reference to kanaOther; saveSettings() takes its name as the key. */
public final class KanaOtherPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public KanaOtherPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.getBoundReceiver()).kanaOther);
    }
}
