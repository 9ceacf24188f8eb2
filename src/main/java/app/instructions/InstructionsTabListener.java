package app.instructions;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.base.AppSettings;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.instructions.InstructionsFragment;

public final class InstructionsTabListener implements TabLayout.OnTabSelectedListener {
    public final InstructionsFragment fragment;

    public InstructionsTabListener(InstructionsFragment instructionsFragment) {
        this.fragment = instructionsFragment;
    }

    /**
     * onTabUnselected/onTabReselected only require a non-null tab; onTabSelected handles selection.
     */
    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
    }

    // Remembers the selected tab and shows its instructions while the instructions screen is open.
    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
        MainActivity activity = MainActivity.instance;
        Intrinsics.checkNotNull(activity);
        // A tab selected while another bottom navigation destination is shown is neither saved nor
        // displayed.
        if (activity.getBottomNavigation().getSelectedItemId() == R.id.navigation_instructions) {
            // The tab's position is used both as the stored selection and as the instructions to
            // show. rootView3 must already be set.
            AppSettings.INSTANCE.instructionsSelection = tabItem.getPosition();
            AppSettings.INSTANCE.saveSettings();
            InstructionsFragment instructionsFragment = this.fragment;
            int i = tabItem.getPosition();
            View view = instructionsFragment.rootView3;
            Intrinsics.checkNotNull(view);
            instructionsFragment.showInstructions(view, i);
        }
    }
}
