// Stand-in for com.google.firebase.inject.Provider (R8 name).
package y2;

public interface b_2 {
    Object get();
}
