package app.base;

/** The bound reference to kanaProgress; saveSettings() takes its name as the key. */
public final class KanaProgressPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public KanaProgressPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return ((AppSettings) this.getBoundReceiver()).kanaProgress;
    }
}
