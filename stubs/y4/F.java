// Stand-in for kotlin-reflect's metadata message ProtoBuf.Property (R8 name); F is its default instance.
package y4;

public final class F {
    public static final F F = new F();
}
