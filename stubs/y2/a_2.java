// Stand-in for Firebase's Deferred.DeferredHandler (R8 name): a is handle.
package y2;

public interface a_2 {
    void a(b_2 provider);
}
