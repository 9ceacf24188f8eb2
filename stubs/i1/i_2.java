// Stand-in for Play services' TaskExecutors (R8 name): a is MAIN_THREAD.
package i1;

public final class i_2 {
    public static final f1.H0_2 a = new f1.H0_2();

    private i_2() {
    }
}
