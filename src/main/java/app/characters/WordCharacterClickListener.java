/*
 * Handles a tap on a character button in the word dialog of the details screen. It shares the
 * one-second throttle in the fragment's lastUpdateTime with ComponentButtonClickListener. If the
 * tapped character ends the fragment's trail, it goes back. Otherwise it opens the first
 * repository match, with the trail extended by the current character. Either way it then hides the
 * word dialog.
 */
package app.characters;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.CharacterRepository;
import com.calderix.selrovan.MainActivity;

import app.base.CharacterHostActivity;

import java.util.List;
import kotlin.text.StringsKt;

public final class WordCharacterClickListener implements View.OnClickListener {

    public WordCharacterClickListener(CharacterDetailsFragment fragment, MaterialButton button, char character, CharacterItem item) {
        this.fragment = fragment;
        this.button = button;
        this.character = character;
        this.item = item;
    }

    public final CharacterDetailsFragment fragment;
    public final MaterialButton button;
    public final char character;
    /**
     * Only used in the log message when the tap fails.
     */
    public final CharacterItem item;

    @Override
    public void onClick(View v) {
        char c = character;
        String s = fragment.previousCharacters;

        // Ignore taps that come less than a second apart
        if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
            // Stamped before the work, so a repeat tap during navigation is also dropped.
            fragment.lastUpdateTime = SystemClock.elapsedRealtime();

            button.setEnabled(false);

            try {
                // An empty trail gives "null" here, which never matches, so it always opens a new
                // screen.
                if (String.valueOf(c).equals(String.valueOf(StringsKt.lastOrNull(s)))) {
                    fragment.getActivityHost().onBackPressed();
                } else {
                    CharacterRepository characterRepository = MainActivity.instance.getCharacterRepository();
                    List<CharacterItem> items = characterRepository.search(String.valueOf(c), false);
                    if (!items.isEmpty()) {
                        // With trail "水" and current "火", the opened screen gets "水火"; an empty
                        // search result opens nothing.
                        CharacterHostActivity.showWithPrevious((CharacterHostActivity) fragment.requireActivity(), items.get(0),
                                StringsKt.trim(s + fragment.getCurrentCharacter().character).toString());
                    }
                }

                // Hidden after either branch, but only when nothing above threw.
                Dialog wordDialog = fragment.wordDialog;
                if (wordDialog != null) {
                    wordDialog.hide();
                }
            } catch (Exception e) {
                // The log names the item and includes the exception.
                Log.i("Sinograms - TEST", "----------------------------------------- " + item, e);
            }
        }

        // Also runs for throttled taps, so the button is never left disabled.
        button.setEnabled(true);
    }
}
