/*
 * Runnable that reworks the kana screen of a KanaFragment in one of two ways picked by kind. Kind
 * 0 rebuilds the tabs and the kana list, reopens the tab selected after the rebuild and refreshes
 * progress. Any other kind reapplies layout params and paddings to the fragment's twelve TextView
 * lists, with margins and paddings that depend on AppSettings.instance.kanaView. Both branches
 * read fragment fields directly and need rootView4 to be non-null, otherwise
 * Intrinsics.checkNotNull throws NullPointerException.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.AppSettings;
import app.base.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.calderix.selrovan.ui.kana.KanaFragment;

import java.util.Iterator;

public final class KanaLayoutUpdater implements Runnable {
    public final int kind;
    public final KanaFragment fragment;

    /**
     * kind 0 selects the tab rebuild; every other value selects the layout pass.
     */
    public KanaLayoutUpdater(KanaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    /**
     * Touches views in both branches, so Android requires it to run on the main thread.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Rebuild the tabs and list, then show the currently selected tab again
                KanaFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // setupTabs and loadKanaList run before the selected position is read, so the
                // position and showTab refer to the rebuilt tabs.
                fragment.setupTabs();
                fragment.loadKanaList();
                TabLayout tabLayout = fragment.tabLayout;
                // getSelectedTabPosition returns -1 when no tab is selected, and that -1 reaches
                // showTab unchanged; a null tabLayout instead makes checkNotNull on the next line
                // throw.
                Integer selectedTab = tabLayout != null ? Integer.valueOf(tabLayout.getSelectedTabPosition()) : null;
                Intrinsics.checkNotNull(selectedTab);
                int intValue = selectedTab.intValue();
                // The value of rootView4 is not used here; a null root view stops the method
                // before showTab and updateProgress run.
                Intrinsics.checkNotNull(fragment.rootView4);
                fragment.showTab(intValue);
                fragment.updateProgress();
                return;
            }
            default: {
                // Apply margins and paddings (8dp rounded to pixels) that depend on the kana view mode
                KanaFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. This first params
                // object serves both selected lists and both pending lists.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                View view = fragment.rootView4;
                Intrinsics.checkNotNull(view);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Left and right margins are 0 dp and top is 5 dp; each is converted through the
                // context of rootView4 and truncated to int.
                int px = (int) AppUtils.dpToPx(context, 0.0f);
                View view2 = fragment.rootView4;
                Intrinsics.checkNotNull(view2);
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                int px2 = (int) AppUtils.dpToPx(context2, 5.0f);
                View view3 = fragment.rootView4;
                Intrinsics.checkNotNull(view3);
                Context context3 = view3.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                int px3 = (int) AppUtils.dpToPx(context3, 0.0f);
                View view4 = fragment.rootView4;
                Intrinsics.checkNotNull(view4);
                Context context4 = view4.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                // The bottom margin is 5 dp only when kanaView is 0 and 0 dp for any other value.
                params.setMargins(px, px2, px3, (int) AppUtils.dpToPx(context4, AppSettings.instance.kanaView == 0 ? 5.0f : 0.0f));
                // 17 is Gravity.CENTER (CENTER_HORIZONTAL | CENTER_VERTICAL), centering each view
                // within its LinearLayout slot.
                params.gravity = 17;
                // The same params instance is set on every view of these four lists; each View
                // keeps that reference, so a later change to params would reach all of them at
                // once.
                Iterator<TextView> it = fragment.hiraganaSelected.iterator();
                while (it.hasNext()) {
                    it.next().setLayoutParams(params);
                }
                Iterator<TextView> it2 = fragment.katakanaSelected.iterator();
                while (it2.hasNext()) {
                    it2.next().setLayoutParams(params);
                }
                // Pending views also get 8 dp top padding, and 8 dp bottom padding only when
                // kanaView is 0; both the density and kanaView are read again for each view.
                for (TextView textView : fragment.hiraganaPending) {
                    textView.setLayoutParams(params);
                    View view5 = fragment.rootView4;
                    Intrinsics.checkNotNull(view5);
                    Context context5 = view5.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                    // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.33
                    // gives 10.64 + 0.5 = 11.14, so 11 px rather than the truncated 10; density
                    // 2.75 gives 22.0 + 0.5 = 22.5, so 22 px.
                    int pxToDp = (int) ((context5.getResources().getDisplayMetrics().density * 8.0f) + 0.5f);
                    int bottomPadding;
                    if (AppSettings.instance.kanaView == 0) {
                        View view6 = fragment.rootView4;
                        Intrinsics.checkNotNull(view6);
                        Context context6 = view6.getContext();
                        Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                        bottomPadding = (int) ((8.0f * context6.getResources().getDisplayMetrics().density) + 0.5f);
                    } else {
                        bottomPadding = 0;
                    }
                    textView.setPadding(0, pxToDp, 0, bottomPadding);
                }
                // Mirrors the hiragana pending loop for katakana, with the same 8 dp top padding
                // and the bottom padding used only when kanaView is 0.
                for (TextView textView2 : fragment.katakanaPending) {
                    textView2.setLayoutParams(params);
                    View view7 = fragment.rootView4;
                    Intrinsics.checkNotNull(view7);
                    Context context7 = view7.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                    int pxToDp2 = (int) ((context7.getResources().getDisplayMetrics().density * 8.0f) + 0.5f);
                    int bottomPadding;
                    if (AppSettings.instance.kanaView == 0) {
                        View view8 = fragment.rootView4;
                        Intrinsics.checkNotNull(view8);
                        Context context8 = view8.getContext();
                        Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                        bottomPadding = (int) ((context8.getResources().getDisplayMetrics().density * 8.0f) + 0.5f);
                    } else {
                        bottomPadding = 0;
                    }
                    textView2.setPadding(0, pxToDp2, 0, bottomPadding);
                }
                // Second params object, for the wrong and reviewed lists: every margin is 0 dp
                // except the bottom one.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
                View view9 = fragment.rootView4;
                Intrinsics.checkNotNull(view9);
                Context context9 = view9.getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                int px4 = (int) AppUtils.dpToPx(context9, 0.0f);
                View view10 = fragment.rootView4;
                Intrinsics.checkNotNull(view10);
                Context context10 = view10.getContext();
                Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                int px5 = (int) AppUtils.dpToPx(context10, 0.0f);
                View view11 = fragment.rootView4;
                Intrinsics.checkNotNull(view11);
                Context context11 = view11.getContext();
                Intrinsics.checkNotNullExpressionValue(context11, "getContext(...)");
                int px6 = (int) AppUtils.dpToPx(context11, 0.0f);
                View view12 = fragment.rootView4;
                Intrinsics.checkNotNull(view12);
                Context context12 = view12.getContext();
                Intrinsics.checkNotNullExpressionValue(context12, "getContext(...)");
                // The bottom margin is 5 dp only when kanaView is 2, and 0 dp for any other value,
                // so the two kanaView checks give the first and second params groups their spacing
                // in different modes.
                params2.setMargins(px4, px5, px6, (int) AppUtils.dpToPx(context12, AppSettings.instance.kanaView == 2 ? 5.0f : 0.0f));
                params2.gravity = 17;
                // Wrong views get only the params; their padding is left as it was.
                Iterator<TextView> it3 = fragment.hiraganaWrong.iterator();
                while (it3.hasNext()) {
                    it3.next().setLayoutParams(params2);
                }
                Iterator<TextView> it4 = fragment.katakanaWrong.iterator();
                while (it4.hasNext()) {
                    it4.next().setLayoutParams(params2);
                }
                // Reviewed views get a fixed 8 dp bottom padding, rounded the same way as above,
                // whatever the view mode; their top and side padding are set to 0.
                for (TextView textView3 : fragment.hiraganaReviewed) {
                    textView3.setLayoutParams(params2);
                    View view13 = fragment.rootView4;
                    Intrinsics.checkNotNull(view13);
                    Context context13 = view13.getContext();
                    Intrinsics.checkNotNullExpressionValue(context13, "getContext(...)");
                    textView3.setPadding(0, 0, 0, (int) ((context13.getResources().getDisplayMetrics().density * 8.0f) + 0.5f));
                }
                for (TextView textView4 : fragment.katakanaReviewed) {
                    textView4.setLayoutParams(params2);
                    View view14 = fragment.rootView4;
                    Intrinsics.checkNotNull(view14);
                    Context context14 = view14.getContext();
                    Intrinsics.checkNotNullExpressionValue(context14, "getContext(...)");
                    textView4.setPadding(0, 0, 0, (int) ((context14.getResources().getDisplayMetrics().density * 8.0f) + 0.5f));
                }
                // The bottom margin of params3 is always 5dp, whatever kanaView is. It serves the
                // correct and romaji lists, which hold the romaji lines.
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
                // The left, top and right margins of params3 are all 0 dp.
                View view15 = fragment.rootView4;
                Intrinsics.checkNotNull(view15);
                Context context15 = view15.getContext();
                Intrinsics.checkNotNullExpressionValue(context15, "getContext(...)");
                int px7 = (int) AppUtils.dpToPx(context15, 0.0f);
                View view16 = fragment.rootView4;
                Intrinsics.checkNotNull(view16);
                Context context16 = view16.getContext();
                Intrinsics.checkNotNullExpressionValue(context16, "getContext(...)");
                int px8 = (int) AppUtils.dpToPx(context16, 0.0f);
                View view17 = fragment.rootView4;
                Intrinsics.checkNotNull(view17);
                Context context17 = view17.getContext();
                Intrinsics.checkNotNullExpressionValue(context17, "getContext(...)");
                int px9 = (int) AppUtils.dpToPx(context17, 0.0f);
                View view18 = fragment.rootView4;
                Intrinsics.checkNotNull(view18);
                Context context18 = view18.getContext();
                Intrinsics.checkNotNullExpressionValue(context18, "getContext(...)");
                params3.setMargins(px7, px8, px9, (int) AppUtils.dpToPx(context18, 5.0f));
                params3.gravity = 17;
                // Correct views receive params3 without any change to their padding.
                Iterator<TextView> it5 = fragment.hiraganaCorrect.iterator();
                while (it5.hasNext()) {
                    it5.next().setLayoutParams(params3);
                }
                Iterator<TextView> it6 = fragment.katakanaCorrect.iterator();
                while (it6.hasNext()) {
                    it6.next().setLayoutParams(params3);
                }
                // Romaji views share params3 and get 8 dp bottom padding with 0 elsewhere, so
                // below each romaji line there are 8 dp of padding inside the view and 5 dp of
                // margin outside it.
                for (TextView textView5 : fragment.hiraganaRomaji) {
                    textView5.setLayoutParams(params3);
                    View view19 = fragment.rootView4;
                    Intrinsics.checkNotNull(view19);
                    Context context19 = view19.getContext();
                    Intrinsics.checkNotNullExpressionValue(context19, "getContext(...)");
                    textView5.setPadding(0, 0, 0, (int) ((context19.getResources().getDisplayMetrics().density * 8.0f) + 0.5f));
                }
                // Same treatment as the hiragana romaji loop, for katakana.
                for (TextView textView6 : fragment.katakanaRomaji) {
                    textView6.setLayoutParams(params3);
                    View view20 = fragment.rootView4;
                    Intrinsics.checkNotNull(view20);
                    Context context20 = view20.getContext();
                    Intrinsics.checkNotNullExpressionValue(context20, "getContext(...)");
                    textView6.setPadding(0, 0, 0, (int) ((context20.getResources().getDisplayMetrics().density * 8.0f) + 0.5f));
                }
                return;
            }
        }
    }
}
