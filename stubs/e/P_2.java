// Stands for the update listener WindowDecorActionBar hands to ViewPropertyAnimatorCompat (R8 name); m is its action bar.
package e;

public final class P_2 {
    public W_2 m;
}
