/*
 * A bound property reference to charactersLevelJLPT1, whose get casts the receiver to AppSettings
 * and returns the field's current value as a Boolean.
 */
package app.base;

public final class CharactersLevelJlpt1Preference extends kotlin.jvm.internal.PropertyReference0Impl {
    public CharactersLevelJlpt1Preference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((AppSettings) this.getBoundReceiver()).charactersLevelJLPT1);
    }
}
