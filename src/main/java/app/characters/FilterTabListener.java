package app.characters;

import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected acts, passing the tab's position to selectTab; the other two ignore the tab.
 */
public final class FilterTabListener implements TabLayout.OnTabSelectedListener {
    public final FilterDialogFragment fragment;

    public FilterTabListener(FilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Nothing to do
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        this.fragment.selectTab(position);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Nothing to do
    }
}
