/*
 * Reacts to a tab change on the characters screen. It remembers the chosen tab, refilters the
 * list, and shows or hides the filter container and floating button.
 */
package app.characters;

import android.view.View;
import android.widget.LinearLayout;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.AppSettings;

/**
 * Tab listener where only onTabSelected acts; the other two callbacks ignore their events.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CharactersFragment fragment;
    public final LinearLayout container;

    public TabSelectedListener(final CharactersFragment fragment, final LinearLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tabItem) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tabItem) {
        final MainActivity instance = MainActivity.instance;
        // Tab events that arrive while another bottom-navigation destination is selected are
        // ignored. The saved selection therefore changes only from the characters screen.
        if (instance.getBottomNavigation().getSelectedItemId() != R.id.navigation_characters) {
            return;
        }
        final AppSettings settings = AppSettings.instance;
        // The tab position is stored and written out at once through saveSettings.
        settings.charactersSelection = tabItem.getPosition();
        settings.saveSettings();
        final CharactersFragment fragment = this.fragment;
        final View tabLayout = fragment.tabLayout;
        if (tabLayout != null) {
            // The refilter is posted to the tab layout's queue instead of running inline, so it
            // happens after this callback returns. Without a tab layout, nothing is refiltered.
            tabLayout.post(new CharactersUpdater(fragment, 1));
        }
        final LinearLayout linearLayout = this.container;
        // Tab 1 hides the container and the floating button (8 is View.GONE), and every other tab
        // shows both (0 is View.VISIBLE). The container may be null, but the button is used
        // without a check.
        if (tabItem.getPosition() == 1) {
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }
            fragment.floatingActionButton.setVisibility(8);
            return;
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
        fragment.floatingActionButton.setVisibility(0);
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tabItem) {
    }
}
