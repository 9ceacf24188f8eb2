package app.base;

/** The bound reference to messageEmail; saveSettings() takes its name as the key. */
public final class MessageEmailPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public MessageEmailPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return ((AppSettings) this.getBoundReceiver()).messageEmail;
    }
}
