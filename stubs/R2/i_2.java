// Stand-in for Firebase Performance's ApplicationProcessState (R8 name).
package R2;

public final class i_2 {
}
