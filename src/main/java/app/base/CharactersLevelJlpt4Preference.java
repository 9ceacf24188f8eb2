package app.base;

/** The bound reference to charactersLevelJLPT4; saveSettings() takes its name as the key. */
public final class CharactersLevelJlpt4Preference extends kotlin.jvm.internal.PropertyReference0Impl {
    public CharactersLevelJlpt4Preference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.getBoundReceiver()).charactersLevelJLPT4);
    }
}
