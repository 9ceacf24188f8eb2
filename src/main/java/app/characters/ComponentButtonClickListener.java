/*
 * Handles a tap on a button that stands for one character on the character details screen, with
 * the action chosen by mode. Every mode first checks a one-second throttle stored in the
 * fragment's lastUpdateTime. WordCharacterClickListener uses the same field, so taps across both
 * listeners are throttled together. Mode 0 and the default mode go back when the tapped character
 * is the last one in the fragment's trail of visited characters. Otherwise they open that
 * character with the trail extended by the current one: mode 0 finds it in the repository and the
 * default mode in the fragment's loaded items. Mode 1 pops the back stack instead.
 */
package app.characters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.CharacterRepository;
import com.calderix.selrovan.MainActivity;

import app.base.CharacterHostActivity;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.text.StringsKt;

public final class ComponentButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 searches the repository, 1 pops the back stack, and any other
     * value searches fragment.items.
     */
    public final int mode;
    public final CharacterDetailsFragment fragment;
    public final char character;
    public final MaterialButton button;

    /**
     * Always gives mode 0.
     */
    public ComponentButtonClickListener(CharacterDetailsFragment fragment, char character, MaterialButton button) {
        this.mode = 0;
        this.fragment = fragment;
        this.character = character;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // The trail of characters visited before the current one, such as "水火".
                String s = fragment.previousCharacters;

                // Ignore taps that come less than a second apart
                if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
                    // Stamped before any work, so a second tap while navigation is running is
                    // dropped too.
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();

                    try {
                        // On an empty trail lastOrNull gives null, and String.valueOf turns that
                        // into "null", which never equals a one-character string, so an empty
                        // trail always opens a new screen. With trail "水火", tapping 火 goes back.
                        if (String.valueOf(character).equals(String.valueOf(StringsKt.lastOrNull(s)))) {
                            // Going back returns to the screen already showing that character
                            // instead of stacking a copy.
                            fragment.getActivityHost().onBackPressed();
                        } else {
                            CharacterRepository characterRepository = MainActivity.instance.getCharacterRepository();
                            // Only the first result is opened; an empty result leaves the screen
                            // as it is.
                            List<CharacterItem> items = characterRepository.search(String.valueOf(character), false);
                            if (!items.isEmpty()) {
                                // The new trail is the old one plus the current character,
                                // trimmed: trail "水" with current "火" gives "水火".
                                CharacterHostActivity.showWithPrevious((CharacterHostActivity) fragment.requireActivity(), items.get(0),
                                        StringsKt.trim(s + fragment.getCurrentCharacter().character).toString());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, such as a failed cast of the activity, is logged with the
                        // tapped character and the tap does nothing more.
                        Log.i("Sinograms - TEST", "----------------------------------------- " + character);
                    }

                    button.setEnabled(false);
                }
                // Runs on every path, including throttled taps, so the button never stays
                // disabled.
                button.setEnabled(true);
                return;
            }
            case 1: {
                // Mode 1 ignores previousCharacters and pops the back stack down to, and including,
                // the entry named after the tapped character.
                if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
                    // This branch has no try, so an exception from popBackStack reaches the
                    // caller.
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    button.setEnabled(false);
                    androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
                    String s = String.valueOf(character);
                    manager.popBackStack(s, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                button.setEnabled(true);
                return;
            }
            default: {
                String s = fragment.previousCharacters;

                if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    // Disabled before the lookup and re-enabled at the end, whatever the outcome.
                    button.setEnabled(false);

                    try {
                        if (String.valueOf(character).equals(String.valueOf(StringsKt.lastOrNull(s)))) {
                            fragment.getActivityHost().onBackPressed();
                        } else {
                            CharacterHostActivity host = (CharacterHostActivity) fragment.requireActivity();
                            // Searches the items the fragment already holds rather than the
                            // repository.
                            List items = fragment.items;
                            // First loaded item whose character matches the tapped one
                            CharacterItem match = null;
                            for (Object item : items) {
                                if (String.valueOf(character).equals(((CharacterItem) item).character)) {
                                    match = (CharacterItem) item;
                                    break;
                                }
                            }
                            if (match == null) {
                                // The catch below turns this into a log line, so a character not
                                // in the list leads to no navigation.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            CharacterHostActivity.showWithPrevious(host, match,
                                    StringsKt.trim(s + fragment.getCurrentCharacter().character).toString());
                        }
                    } catch (Exception e) {
                        Log.i("Sinograms - TEST", "----------------------------------------- " + character);
                    }
                }
                button.setEnabled(true);
                return;
            }
        }
    }

    /**
     * Takes the mode explicitly; note the order differs from the other constructor, with the
     * button before the character.
     */
    public ComponentButtonClickListener(CharacterDetailsFragment fragment, MaterialButton button, char character, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.button = button;
        this.character = character;
    }
}
