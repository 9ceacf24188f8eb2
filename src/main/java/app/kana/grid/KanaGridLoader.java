/*
 * Fills a GridLayout with a hiragana or katakana chart built from text lines, running as a
 * Runnable and ending by hiding the matching progress bar. A line starting with "-" becomes a
 * full-width header. Every other line is split on ideographic spaces into cells, one column per
 * piece. Each cell stacks the kana, its other-script form and its romaji. The views are stored in
 * per-script lists on the fragment, chosen by whether the row index is even or odd, so the
 * fragment can restyle them later. Which labels show depends on AppSettings.instance.kanaView, and
 * cells with romaji get a KanaClickHandler that opens the drawing screen.
 */
package app.kana.grid;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.kana.KanaFragment;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.text.StringsKt;

import app.romaji.RomajiConverter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.base.AppSettings;
import app.base.AppUtils;

public final class KanaGridLoader implements Runnable {
    public final Context context;
    public final GridLayout grid;
    public final boolean katakana;
    /**
     * Each element is cast to String, so the list must hold only strings.
     */
    public final List kanaLines;
    public final KanaFragment fragment;

    public KanaGridLoader(Context context, boolean katakana, GridLayout grid, List kanaLines, KanaFragment fragment) {
        this.context = context;
        this.katakana = katakana;
        this.grid = grid;
        this.kanaLines = kanaLines;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context context = this.context;
        KanaFragment fragment = this.fragment;

        // These four parameter sets are built once and shared by every view of their kind.
        // layoutParams3 is for header text, 4 for the kana, 5 for the other-script label and 6 for
        // the romaji. The -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 17 is Gravity.CENTER.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.setMargins((int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 16), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 8));
        layoutParams3.gravity = 17;
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        // Below the kana, a 5dp bottom margin applies only when kanaView is 0, the mode where the
        // kana is the only visible label.
        layoutParams4.setMargins((int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 5), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) (AppSettings.instance.kanaView == 0 ? 5 : 0)));
        layoutParams4.gravity = 17;
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        // Below the other-script label, a 5dp bottom margin applies only when kanaView is 2, where
        // that label is the last one visible.
        layoutParams5.setMargins((int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) (AppSettings.instance.kanaView == 2 ? 5 : 0)));
        layoutParams5.gravity = 17;
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.setMargins((int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 0), (int) AppUtils.dpToPx(context, (float) 5));
        layoutParams6.gravity = 17;

        if (!this.katakana) {
            // The hiragana grid is given a fixed 36 rows, while the katakana grid gets one row per
            // input line.
            this.grid.setRowCount(36);
        } else {
            this.grid.setRowCount(this.kanaLines.size());
        }

        // i is the grid row and advances once per input line, headers included, so header and cell
        // rows share one numbering.
        int i = 0;
        for (Object next : this.kanaLines) {
            String str3 = (String) next;
            String str4 = "-";
            // Lines starting with "-" are section headers spanning the whole row
            if (StringsKt.startsWith(str3, str4, false)) {
                GridLayout.Spec spec2 = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0f);
                GridLayout.LayoutParams layoutParams7 = new GridLayout.LayoutParams(spec2, GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0f));
                layoutParams7.height = -2;
                layoutParams7.width = -2;
                layoutParams7.leftMargin = 0;
                layoutParams7.rightMargin = 0;
                layoutParams7.topMargin = 0;
                layoutParams7.bottomMargin = 8;
                layoutParams7.setGravity(1);
                // The header spans columns 0 to 4, a five-column-wide band in row i;
                // Integer.MIN_VALUE in the specs above is GridLayout.UNDEFINED.
                layoutParams7.columnSpec = GridLayout.spec(0, 5, GridLayout.FILL, 1.0f);
                layoutParams7.rowSpec = GridLayout.spec(i, 1, GridLayout.FILL, 1.0f);
                TextView textView3 = new TextView(context);
                // Drops the leading "-" so only the header title is shown.
                String substring = str3.substring(1);
                textView3.setText(substring);
                textView3.setTextSize(16.0f);
                textView3.setGravity(17);
                int color2;
                // Colours come from MainActivity.instance, which must be set; on API 23 and later
                // Context.getColor is used, and below that ContextCompat.
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    color2 = activity.getColor(R.color.lightText);
                } else {
                    color2 = ContextCompat.getColor(MainActivity.instance, R.color.lightText);
                }
                textView3.setTextColor(color2);
                textView3.setTypeface(null, 1);
                textView3.setLayoutParams(layoutParams3);
                FrameLayout frameLayout = new FrameLayout(context);
                int color;
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity2 = MainActivity.instance;
                    Intrinsics.checkNotNull(activity2);
                    color = activity2.getColor(R.color.segment);
                } else {
                    color = ContextCompat.getColor(MainActivity.instance, R.color.segment);
                }
                frameLayout.setBackgroundColor(color);
                frameLayout.setLayoutParams(layoutParams7);
                frameLayout.addView(textView3);
                frameLayout.setOnClickListener(new ClickActionListener(this.kanaLines, 0, textView3));
                this.grid.addView(frameLayout);
            } else {
                List<String> split = StringsKt.split(str3, new char[]{'\u3000'}, false, 0);
                int i3 = 0;
                // i3 is advanced only at the end of a successful cell, so a cell that throws does
                // not take up a column.
                for (String str5 : split) {
                    try {
                        GridLayout.Spec spec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0f);
                        GridLayout.LayoutParams layoutParams9 = new GridLayout.LayoutParams(spec, GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL, 1.0f));
                        layoutParams9.height = -2;
                        layoutParams9.width = -2;
                        layoutParams9.leftMargin = 0;
                        layoutParams9.rightMargin = 0;
                        layoutParams9.topMargin = 5;
                        layoutParams9.bottomMargin = 5;
                        // 119 is Gravity.FILL, so the cell stretches to its grid area.
                        layoutParams9.setGravity(119);
                        layoutParams9.columnSpec = GridLayout.spec(i3, 1, GridLayout.FILL, 1.0f);
                        layoutParams9.rowSpec = GridLayout.spec(i, 1, GridLayout.FILL, 1.0f);
                        // The holder is mutable because the kana may be converted below and the
                        // click handler reads the final value.
                        Ref.ObjectRef mutableHolder2 = new Ref.ObjectRef();
                        // Asterisks are removed from the piece, and for the katakana chart the
                        // text is then converted with toKatakana.
                        mutableHolder2.element = StringsKt.replace(str5, "*", "", false);
                        if (this.katakana) {
                            mutableHolder2.element = new RomajiConverter(24).toKatakana((String) mutableHolder2.element);
                        }
                        TextView textView4 = new TextView(context);
                        textView4.setText((CharSequence) mutableHolder2.element);
                        textView4.setTextSize(30.0f);
                        textView4.setGravity(17);
                        textView4.setLayoutParams(layoutParams4);
                        // Even rows get a row background and top padding, plus 8dp bottom padding
                        // when kanaView is 0. Their kana view goes to the Pending list of its
                        // script, while odd rows go to the Selected list.
                        if (i % 2 == 0) {
                            textView4.setPadding(0, (int) AppUtils.dpToPx(context, (float) 8), 0, AppSettings.instance.kanaView == 0 ? (int) AppUtils.dpToPx(context, (float) 8) : 0);
                            textView4.setBackgroundColor(AppUtils.getColor(R.color.row));
                            if (!this.katakana) {
                                fragment.hiraganaPending.add(textView4);
                            } else {
                                fragment.katakanaPending.add(textView4);
                            }
                        } else if (!this.katakana) {
                            fragment.hiraganaSelected.add(textView4);
                        } else {
                            fragment.katakanaSelected.add(textView4);
                        }
                        int color3;
                        // A cell containing ゐ, ゑ, ヰ or ヱ gets the plain lightText colour without
                        // bold, while every other kana gets the accent colour in bold.
                        if (!StringsKt.contains((CharSequence) mutableHolder2.element, "ゐ", false) && !StringsKt.contains((CharSequence) mutableHolder2.element, "ゑ", false) && !StringsKt.contains((CharSequence) mutableHolder2.element, "ヰ", false) && !StringsKt.contains((CharSequence) mutableHolder2.element, "ヱ", false)) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                Activity activity3 = MainActivity.instance;
                                Intrinsics.checkNotNull(activity3);
                                color3 = activity3.getColor(R.color.accent_200);
                            } else {
                                AppCompatActivity hostActivity = MainActivity.instance;
                                Intrinsics.checkNotNull(hostActivity);
                                color3 = hostActivity.getResources().getColor(R.color.accent_200);
                            }
                            textView4.setTextColor(color3);
                            textView4.setTypeface(null, 1);
                        } else {
                            int color4;
                            if (Build.VERSION.SDK_INT >= 23) {
                                Activity activity4 = MainActivity.instance;
                                Intrinsics.checkNotNull(activity4);
                                color4 = activity4.getColor(R.color.lightText);
                            } else {
                                AppCompatActivity hostActivity2 = MainActivity.instance;
                                Intrinsics.checkNotNull(hostActivity2);
                                color4 = hostActivity2.getResources().getColor(R.color.lightText);
                            }
                            textView4.setTextColor(color4);
                        }
                        String str2;
                        // Romaji is computed only for non-empty text. It is then cleared when the
                        // text is exactly ゐ or ゑ, which also leaves that cell without a click
                        // handler.
                        if (StringsKt.replace((String) mutableHolder2.element, "*", "", false).length() > 0) {
                            str2 = new RomajiConverter(24).romanize(StringsKt.replace((String) mutableHolder2.element, "*", "", false));
                            if (Intrinsics.areEqual(mutableHolder2.element, "ゐ")) {
                                str2 = "";
                            } else if (Intrinsics.areEqual(mutableHolder2.element, "ゑ")) {
                                str2 = "";
                            }
                        } else {
                            str2 = "";
                        }
                        TextView textView = new TextView(context);
                        String str;
                        // For hiragana the label shows the katakana form. For the katakana chart
                        // it shows the other script: hiragana goes to katakana, katakana goes to
                        // hiragana, and anything else is kept unchanged.
                        if (!this.katakana) {
                            str = new RomajiConverter(24).toKatakana((String) mutableHolder2.element);
                        } else {
                            RomajiConverter converter = new RomajiConverter(24);
                            String value = (String) mutableHolder2.element;
                            str = converter.isHiragana(value) ? converter.toKatakana(value) : RomajiConverter.isKatakana(value) ? RomajiConverter.toHiragana(value) : value;
                        }
                        textView.setText(str);
                        textView.setTextSize(16.0f);
                        textView.setGravity(17);
                        textView.setLayoutParams(layoutParams5);
                        if (AppUtils.isDarkMode()) {
                            textView.setTextColor(AppUtils.getColor(R.color.lightText));
                        } else {
                            textView.setTextColor(AppUtils.getColor(R.color.defaultText));
                        }
                        // The other-script label goes to the Reviewed list on even rows and the
                        // Wrong list on odd rows.
                        if (i % 2 == 0) {
                            textView.setBackgroundColor(AppUtils.getColor(R.color.row));
                            textView.setPadding(0, 0, 0, (int) AppUtils.dpToPx(context, (float) 8));
                            if (!this.katakana) {
                                fragment.hiraganaReviewed.add(textView);
                            } else {
                                fragment.katakanaReviewed.add(textView);
                            }
                        } else if (!this.katakana) {
                            fragment.hiraganaWrong.add(textView);
                        } else {
                            fragment.katakanaWrong.add(textView);
                        }
                        // Shown only when kanaView is 2 or 3; 0 is VISIBLE and 8 is GONE.
                        if (AppSettings.instance.kanaView > 1) {
                            textView.setVisibility(0);
                        } else {
                            textView.setVisibility(8);
                        }
                        TextView textView2 = new TextView(context);
                        textView2.setText(str2);
                        textView2.setTextSize(16.0f);
                        textView2.setGravity(17);
                        textView2.setLayoutParams(layoutParams6);
                        if (AppUtils.isDarkMode()) {
                            textView2.setTextColor(AppUtils.getColor(R.color.grayText));
                        } else {
                            textView2.setTextColor(AppUtils.getColor(R.color.lightText));
                            textView2.setAlpha(0.7f);
                        }
                        // The romaji label goes to the Romaji list on even rows and the Correct
                        // list on odd rows.
                        if (i % 2 == 0) {
                            textView2.setBackgroundColor(AppUtils.getColor(R.color.row));
                            textView2.setPadding(0, 0, 0, (int) AppUtils.dpToPx(context, (float) 8));
                            if (!this.katakana) {
                                fragment.hiraganaRomaji.add(textView2);
                            } else {
                                fragment.katakanaRomaji.add(textView2);
                            }
                        } else if (!this.katakana) {
                            fragment.hiraganaCorrect.add(textView2);
                        } else {
                            fragment.katakanaCorrect.add(textView2);
                        }
                        // Romaji shows when kanaView is 1 or 3, so 0 shows kana only, 1 adds
                        // romaji, 2 adds the other script, and 3 shows all three.
                        if (AppSettings.instance.kanaView == 1 || AppSettings.instance.kanaView == 3) {
                            textView2.setVisibility(0);
                        } else {
                            textView2.setVisibility(8);
                        }
                        LinearLayout linearLayout = new LinearLayout(context);
                        // Orientation 1 is vertical, stacking kana, other-script label and romaji
                        // in that order.
                        linearLayout.setOrientation(1);
                        linearLayout.setLayoutParams(layoutParams9);
                        linearLayout.addView(textView4);
                        linearLayout.addView(textView);
                        linearLayout.addView(textView2);
                        if (str2.length() > 0) {
                            // Passes the romaji label as extra and the other-script label as
                            // anchor, matching how the click handler reads them as romaji and
                            // opposite.
                            linearLayout.setOnClickListener(new KanaClickHandler(fragment, mutableHolder2, textView2, textView, 0));
                        }
                        this.grid.addView(linearLayout);
                        i3++;
                    } catch (Exception e) {
                        // Logging and moving on means a bad cell is skipped without stopping the
                        // rest of the line or grid.
                        Log.i("Sinograms - TEST", "----------------------------------------- " + e);
                    }
                }
            }
            i++;
            // The hiragana grid shows at most 32 lines
            if (!this.katakana && i >= 32) {
                break;
            }
        }
        // Only the progress bar for the script just built is hidden; if the fragment's rootView4
        // is null, neither bar is touched.
        if (!this.katakana) {
            View rootView = fragment.rootView4;
            View findViewById;
            if (rootView != null) {
                findViewById = (ProgressBar) rootView.findViewById(R.id.progress_bar_hiragana);
            } else {
                findViewById = null;
            }
            if (findViewById != null) {
                findViewById.setVisibility(8);
            }
            return;
        }
        View rootView2 = fragment.rootView4;
        View findViewById2;
        if (rootView2 != null) {
            findViewById2 = (ProgressBar) rootView2.findViewById(R.id.progress_bar_katakana);
        } else {
            findViewById2 = null;
        }
        if (findViewById2 != null) {
            findViewById2.setVisibility(8);
        }
    }
}
