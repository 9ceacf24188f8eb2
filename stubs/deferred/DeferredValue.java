// Stand-in for com.google.firebase.inject.Provider (not served).
package deferred;

public interface DeferredValue<T> {
    T get();
}
