// Stand-in for kotlin-reflect's metadata message ProtoBuf.Package (R8 name); v is its default instance.
package y4;

public final class B_2 {
    public static final B_2 v = new B_2();
}
