// Stand-in for datatransport's SQLiteEventStore.Function (R8 name).
package G0;

public interface f {
    Object apply(Object input);
}
