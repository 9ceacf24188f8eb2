// Stand-in for com.google.firebase.components.OptionalProvider (not served).
package providers;

import deferred.DeferredValue;

public final class SingleProvider<T> {
    public static final DeferredValue UNSET = () -> null;

    public DeferredValue<T> delegate = UNSET;
    public Handler<T> callback;

    /** Stands for Deferred.DeferredHandler. */
    public interface Handler<T> {
        void onValue(DeferredValue<T> value);
    }
}
