// Stand-in for kotlin-reflect's metadata message ProtoBuf.ValueParameter (R8 name); w is its default instance.
package y4;

public final class Y_2 {
    public static final Y_2 w = new Y_2();
}
