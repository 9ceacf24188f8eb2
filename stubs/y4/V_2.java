// Stand-in for kotlin-reflect's metadata message ProtoBuf.TypeParameter (R8 name); x is its default instance.
package y4;

public final class V_2 {
    public static final V_2 x = new V_2();
}
