// Stand-in for Firebase Performance's TransportManager (R8 name): there is no backend, so nothing is sent.
package P2;

public final class f {
    /** syncLog */
    public void d(R2.s_2 builder, R2.i_2 state) {
    }
}
