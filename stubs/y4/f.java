// Stand-in for kotlin-reflect's metadata message ProtoBuf.Annotation (R8 name); r is its default instance.
package y4;

public final class f {
    public static final f r = new f();
}
