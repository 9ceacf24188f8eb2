package app.base;

/** The bound reference to kanaOther; saveSettings() takes its name as the key. */
public final class KanaOtherPreference extends R3.l_2 {
    public KanaOtherPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.m).kanaOther);
    }
}
