// Stand-in for kotlin-reflect's metadata message ProtoBuf.Annotation.Argument.Value (R8 name); A is its default instance.
package y4;

public final class c_2 {
    public static final c_2 A = new c_2();
}
