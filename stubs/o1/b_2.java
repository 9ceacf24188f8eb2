// Stands for com.google.android.material.navigation.NavigationBarMenuView (R8 name) of a real navigation bar: B holds the badges by item id, q the item views.
package o1;

import android.content.Context;
import android.util.SparseArray;
import android.view.Menu;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

public final class b_2 {
    public final NavigationBarView navigationView;
    public final SparseArray<l1.b_2> B = new SparseArray<>();
    public final A1.e_2[] q;

    public b_2(NavigationBarView navigationView) {
        this.navigationView = navigationView;
        Menu menu = navigationView.getMenu();
        q = new A1.e_2[menu.size()];
        for (int index = 0; index < menu.size(); index++) {
            int id = menu.getItem(index).getItemId();
            q[index] = new A1.e_2(navigationView, id);
            BadgeDrawable badge = navigationView.getBadge(id);
            if (badge != null) {
                B.put(id, new l1.b_2(badge));
            }
        }
    }

    public Context getContext() {
        return navigationView.getContext();
    }
}
