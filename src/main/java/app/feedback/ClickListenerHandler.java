package app.feedback;

import ApplicazioniCR0.ApplicazioniCR;
import ApplicazioniCR0.hidden.Hidden0;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calderix.selrovan.R;
import com.calderix.selrovan.classes.GeneralSettings;
import com.calderix.selrovan.ui.kana.KanaFragment;

import app.kana.grid.ResetDialogListener;

/**
 * Click listener for several screens' buttons; index picks the job and tag is its owner.
 */
public final class ClickListenerHandler implements View.OnClickListener {
    public final int index;
    public final Object tag;

    public ClickListenerHandler(int i, Object obj) {
        this.index = i;
        this.tag = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 1:
                // Sources button of the settings info row: opens the JMdict project page, where the
                // dictionary data comes from.
                ContextCompat.startActivity(view.getContext(), new android.content.Intent("android.intent.action.VIEW",
                        android.net.Uri.parse("https://www.edrdg.org/jmdict/j_jmdict.html")), null);
                break;
            case 2:
                // Kana reset button of the drawer: confirm, then clear the saved kana progress and
                // show the emptied rings.
                new MaterialAlertDialogBuilder(view.getContext())
                        .setTitle(R.string.title_kana)
                        .setMessage(R.string.confirmReset)
                        .setPositiveButton(R.string.messageYes, new ResetDialogListener((GeneralSettings) tag))
                        .setNegativeButton(R.string.messageNo, new ResetDialogListener(0))
                        .setOnDismissListener(dialog -> {
                            if (KanaFragment.instance != null) KanaFragment.instance.updateProgress();
                        })
                        .show();
                break;
            case 3:
                // Close button of the writing screen (back is disabled there): ends the screen.
                ((app.characters.WritingFragment) tag).requireActivity().finish();
                break;
            default:
                break;
        }
    }

    // Registers the class with the protection runtime; onClick itself is written above.
    static {
        // Runs once at class load, before any instance can receive a click.
        ApplicazioniCR.registerNativesForClass(0, ClickListenerHandler.class);
        Hidden0.special_clinit_0_20(ClickListenerHandler.class);
    }
}
