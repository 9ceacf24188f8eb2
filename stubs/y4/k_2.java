// Stand-in for kotlin-reflect's metadata message ProtoBuf.Constructor (R8 name); t is its default instance.
package y4;

public final class k_2 {
    public static final k_2 t = new k_2();
}
