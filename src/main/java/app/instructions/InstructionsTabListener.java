package app.instructions;

import I1.h_2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.base.AppSettings;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.instructions.InstructionsFragment;

public final class InstructionsTabListener implements I1.d {
    public final InstructionsFragment fragment;

    public InstructionsTabListener(InstructionsFragment instructionsFragment) {
        this.fragment = instructionsFragment;
    }

    /**
     * a and c only require a non-null tab. Selection is handled only in b.
     */
    @Override // I1.d
    public final void a(h_2 tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
    }

    @Override // I1.d
    public final void c(h_2 tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
    }

    // Remembers the selected tab and shows its instructions while the instructions screen is open.
    @Override // I1.d
    public final void b(h_2 tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tab");
        MainActivity activity = MainActivity.instance;
        Intrinsics.checkNotNull(activity);
        // A tab selected while another bottom navigation destination is shown is neither saved nor
        // displayed.
        if (activity.getBottomNavigation().getSelectedItemId() == R.id.navigation_instructions) {
            // The tab's b value is used both as the stored selection and as the instructions to
            // show. rootView3 must already be set.
            AppSettings.INSTANCE.instructionsSelection = tabItem.b;
            AppSettings.INSTANCE.saveSettings();
            InstructionsFragment instructionsFragment = this.fragment;
            int i = tabItem.b;
            View view = instructionsFragment.rootView3;
            Intrinsics.checkNotNull(view);
            instructionsFragment.showInstructions(view, i);
        }
    }
}
