package app.characters;

import android.view.View;

import com.calderix.selrovan.ui.characters.CharactersFragment;

/**
 * Mode 0 only calls dismiss. Any other mode clears the filter first.
 */
public final class FilterDialogClickListener implements View.OnClickListener {

    public FilterDialogClickListener(FilterDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;
    public final FilterDialogFragment fragment;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.dismiss();
                return;
            default:
                // Clears the current filter before closing
                CharactersFragment charactersFragment = CharactersFragment.instance;
                // Without a CharactersFragment instance, dismiss still runs and nothing is cleared.
                if (charactersFragment != null) {
                    charactersFragment.setFilter(null, true);
                }
                fragment.dismiss();
                return;
        }
    }
}
