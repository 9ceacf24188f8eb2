// Stand-in for datatransport's TransportContext (R8 name): a is builder().
package z0;

public final class i_2 {
    private i_2() {
    }

    public static E0.f a() {
        return new E0.f();
    }
}
