// Stand-in for datatransport's Transformer (R8 name).
package w0;

public interface d {
    Object apply(Object input);
}
