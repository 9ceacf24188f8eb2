package app.base;

/** The bound reference to charactersLevelJinmeyo; saveSettings() takes its name as the key. */
public final class CharactersLevelJinmeyoPreference extends R3.l_2 {
    public CharactersLevelJinmeyoPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.m).charactersLevelJinmeyo);
    }
}
