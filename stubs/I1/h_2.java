// Stands for com.google.android.material.tabs.TabLayout.Tab (R8 name): one real tab; b is its position, a() sets its text.
package I1;

import com.google.android.material.tabs.TabLayout;

public final class h_2 {
    public final TabLayout.Tab tab;
    public final int b;

    public h_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.b = tab.getPosition();
    }

    public h_2 a(CharSequence text) {
        tab.setText(text);
        return this;
    }
}
