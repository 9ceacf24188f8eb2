package app.base;

/** The bound reference to charactersFavorites; saveSettings() takes its name as the key. */
public final class CharactersFavoritesPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public CharactersFavoritesPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return ((AppSettings) this.getBoundReceiver()).charactersFavorites;
    }
}
