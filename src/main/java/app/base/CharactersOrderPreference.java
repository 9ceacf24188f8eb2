/*
 * A bound property reference to charactersOrder, whose get reads the receiver's current field on
 * each call and boxes it as an Integer.
 */
package app.base;

public final class CharactersOrderPreference extends kotlin.jvm.internal.PropertyReference0Impl {
    public CharactersOrderPreference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((AppSettings) this.getBoundReceiver()).charactersOrder);
    }
}
