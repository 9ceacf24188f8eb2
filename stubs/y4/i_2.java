// Stand-in for kotlin-reflect's metadata message ProtoBuf.Class (R8 name); U is its default instance.
package y4;

public final class i_2 {
    public static final i_2 U = new i_2();
}
