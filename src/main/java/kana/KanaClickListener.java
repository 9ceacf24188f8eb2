package kana;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.kana.KanaFragment;

import java.util.List;

import app.base.AppSettings;
import app.kana.grid.DialogClickListener;
import app.kana.grid.KanaLayoutUpdater;

/**
 * The two buttons of the kana screen. Kind 0 (fab) asks whether to practise in table or random
 * order and hands the answer to DialogClickListener kind 0. Kind 1 (fab_view) steps kanaView
 * through 0..3 (0 kana only, 1 with romaji, 2 with the other script, 3 with both), shows or hides
 * the cells' lines to match and re-spaces them with KanaLayoutUpdater.
 */
public final class KanaClickListener implements View.OnClickListener {
    public final KanaFragment fragment;
    public final int kind;

    public KanaClickListener(KanaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CharSequence[] items = {
                    view.getContext().getString(R.string.kanaStudyOrderTable),
                    view.getContext().getString(R.string.kanaStudyOrderRandom)
            };
            new MaterialAlertDialogBuilder(view.getContext())
                    .setTitle(R.string.writing)
                    .setItems(items, new DialogClickListener(0, fragment))
                    .show();
            return;
        }
        AppSettings settings = AppSettings.instance;
        settings.kanaView = (settings.kanaView + 1) % 4;
        settings.saveSettings();
        // The second line shows the other script, the romaji line the reading.
        int second = settings.kanaView > 1 ? View.VISIBLE : View.GONE;
        int romaji = settings.kanaView == 1 || settings.kanaView == 3 ? View.VISIBLE : View.GONE;
        setVisibility(second, fragment.hiraganaReviewed, fragment.hiraganaWrong,
                fragment.katakanaReviewed, fragment.katakanaWrong);
        setVisibility(romaji, fragment.hiraganaRomaji, fragment.hiraganaCorrect,
                fragment.katakanaRomaji, fragment.katakanaCorrect);
        if (fragment.rootView4 != null) {
            fragment.rootView4.post(new KanaLayoutUpdater(fragment, 1));
        }
    }

    @SafeVarargs
    private static void setVisibility(int visibility, List<TextView>... lists) {
        for (List<TextView> list : lists) {
            for (TextView textView : list) {
                textView.setVisibility(visibility);
            }
        }
    }
}
