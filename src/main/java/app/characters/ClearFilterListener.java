package app.characters;

import android.view.View;

import com.calderix.selrovan.ui.characters.CharactersFragment;

/**
 * The "clear filter" button of the no-results view: drops the active filter and the search text,
 * then the list is filtered again.
 */
public final class ClearFilterListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        CharactersFragment charactersFragment = CharactersFragment.instance;
        if (charactersFragment != null) {
            charactersFragment.setFilter(null, true);
        }
    }
}
