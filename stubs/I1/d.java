// Stands for com.google.android.material.tabs.TabLayout.OnTabSelectedListener (R8 name): b is onTabSelected, a onTabUnselected, c onTabReselected, each given the tab as an I1.h_2.
package I1;

import com.google.android.material.tabs.TabLayout;

public interface d extends TabLayout.OnTabSelectedListener {
    void a(h_2 tab);

    void b(h_2 tab);

    void c(h_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        b(new h_2(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        a(new h_2(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        c(new h_2(tab));
    }
}
