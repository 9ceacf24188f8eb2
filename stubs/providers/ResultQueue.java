// Stand-in for com.google.firebase.components.LazySet (not served).
package providers;

import java.util.HashSet;
import java.util.Set;

import deferred.DeferredValue;

public final class ResultQueue<T> {
    public volatile Set<T> values;
    /**
     * Plain HashSet, unlike LazySet's concurrent set.
     */
    public final Set<DeferredValue<T>> pending = new HashSet<>();
}
