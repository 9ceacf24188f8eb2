// Stands for com.google.android.material.navigation.NavigationBarView (R8 name): a real navigation bar; m is its menu view.
package A1;

import com.google.android.material.navigation.NavigationBarView;

public final class p_2 {
    public final NavigationBarView view;
    public final o1.b_2 m;

    public p_2(NavigationBarView view) {
        this.view = view;
        this.m = new o1.b_2(view);
    }
}
