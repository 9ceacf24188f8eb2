package app.characters;

import android.view.View;

/**
 * A characters list adapter that can fill a sticky group header (HeaderItemDecoration) with the
 * header text and count of the row at a position.
 */
public interface CharactersListener {
    void updateHeaderText(View headerView, int position);
}
