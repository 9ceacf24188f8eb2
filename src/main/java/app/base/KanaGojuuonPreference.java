package app.base;

/** The bound reference to kanaGojuuon; saveSettings() takes its name as the key. */
public final class KanaGojuuonPreference extends R3.l_2 {
    public KanaGojuuonPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.m).kanaGojuuon);
    }
}
