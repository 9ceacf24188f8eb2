/*
 * Handles the two buttons of the completion dialog built in CharacterRoundAction. Kind 0 restarts
 * the drawing session. Every other kind refreshes the kana screen's progress when a KanaFragment
 * instance exists, then finishes the activity hosting the writing fragment.
 */
package app.characters;

import android.content.DialogInterface;

import com.calderix.selrovan.ui.kana.KanaFragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WritingFragment fragment;

    public ConfirmDialogListener(final WritingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            default: {
                final WritingFragment fragment = this.fragment;
                final KanaFragment instance = KanaFragment.instance;
                // When no kana screen exists, only the activity is closed.
                if (instance != null) {
                    instance.updateProgress();
                }
                fragment.getActivity().finish();
                return;
            }
            case 0: {
                final WritingFragment fragment = this.fragment;
                // Kind 0 keeps the user on the writing screen and passes true to restartDrawing.
                fragment.restartDrawing(true);
                return;
            }
        }
    }
}
