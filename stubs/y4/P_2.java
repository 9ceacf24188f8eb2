// Stand-in for kotlin-reflect's metadata message ProtoBuf.Type (R8 name); E is its default instance.
package y4;

public final class P_2 {
    public static final P_2 E = new P_2();
}
