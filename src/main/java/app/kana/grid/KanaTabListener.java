/*
 * Saves the chosen kana tab and switches the kana fragment to it, but only while the bottom
 * navigation has the kana destination selected; unselect and reselect events only check their
 * argument.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.kana.KanaFragment;
import com.google.android.material.tabs.TabLayout;

import app.base.AppSettings;

public final class KanaTabListener implements TabLayout.OnTabSelectedListener {
    public final KanaFragment fragment;

    public KanaTabListener(KanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNull(MainActivity.instance);
        // Tab events arriving while another destination is selected leave kanaSelection and the
        // shown tab untouched.
        if (MainActivity.instance.getBottomNavigation().getSelectedItemId() == R.id.navigation_kana) {
            AppSettings settings = AppSettings.instance;
            // The position is saved before the fragment switches tabs.
            settings.kanaSelection = tab.getPosition();
            settings.saveSettings();
            int position = tab.getPosition();
            KanaFragment kanaFragment = this.fragment;
            // Throws if the fragment's rootView4 is still null, so showTab never runs without it.
            Intrinsics.checkNotNull(kanaFragment.rootView4);
            kanaFragment.showTab(position);
        }

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
