// Stand-in for Play services' SuccessContinuation (R8 name): C is then.
package i1;

public interface g_2 {
    n_2 C(Object result);
}
