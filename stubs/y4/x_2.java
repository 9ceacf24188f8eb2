// Stand-in for kotlin-reflect's metadata message ProtoBuf.Function (R8 name); F is its default instance.
package y4;

public final class x_2 {
    public static final x_2 F = new x_2();
}
