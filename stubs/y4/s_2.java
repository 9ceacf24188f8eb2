// Stand-in for kotlin-reflect's metadata message ProtoBuf.EnumEntry (R8 name); r is its default instance.
package y4;

public final class s_2 {
    public static final s_2 r = new s_2();
}
