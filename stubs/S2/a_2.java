// Stand-in for Firebase's LibraryVersion (R8 name).
package S2;

public final class a_2 {
}
