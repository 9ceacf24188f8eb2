// Stands for com.google.android.material.navigation.NavigationBarItemView (R8 name): the item of the given id in a real navigation bar; setBadge shows the badge on it.
package A1;

import com.google.android.material.navigation.NavigationBarView;

public final class e_2 {
    public final NavigationBarView navigationView;
    private final int id;

    public e_2(NavigationBarView navigationView, int id) {
        this.navigationView = navigationView;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBadge(l1.b_2 badge) {
        badge.drawable = navigationView.getOrCreateBadge(id);
    }
}
