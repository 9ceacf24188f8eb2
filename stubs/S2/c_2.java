// Stand-in for Firebase's GlobalLibraryVersionRegistrar (R8 name): n is its instance.
package S2;

public final class c_2 {
    public static volatile c_2 n;

    public c_2(int unused, byte marker) {
    }
}
