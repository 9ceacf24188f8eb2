// Stand-in for Firebase Performance's PerfMetric.Builder (R8 name): m is the message being built.
package R2;

public final class s_2 {
    public final t_2 m = new t_2();

    /** copyOnWrite */
    public void i() {
    }
}
