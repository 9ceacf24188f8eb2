/*
 * Handles clicks for three kinds of character controls. The kind field picks the behaviour, and
 * the three untyped objects are cast to match that kind. Kind 0 opens the details screen for a
 * list item. Kind 1 moves from a details screen to a related character. Every other kind toggles
 * the shown character in the favourites string. Each branch throttles taps with a timestamp kept
 * on its owner, so a click within 1000 ms of the last accepted one on the same owner only
 * re-enables the control.
 */
package app.characters;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.CharacterRepository;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersDetailsActivity;
import com.calderix.selrovan.ui.characters.CharactersDetailsPopupActivity;
import com.calderix.selrovan.ui.characters.CharactersFragment;

import java.util.ArrayList;
import kotlin.text.StringsKt;

import app.base.AppSettings;
import app.base.AppUtils;
import app.base.CharacterHostActivity;

public final class CharacterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 and 1 have their own cases, and any other value
     * falls through to the favourites toggle.
     */
    public final int kind;
    /**
     * For kind 0 this is a CharactersAdapter; for all other kinds it is a
     * CharacterDetailsFragment. data and extra must have the types cast in the matching branch, or
     * onClick throws ClassCastException.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    public CharacterClickListener(final Object target, final Object data, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        final Object extra = this.extra;
        final Object data = this.data;
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                final CharactersAdapter adapter = (CharactersAdapter) target;
                final CharacterViewHolder characterViewHolder = (CharacterViewHolder) data;
                final CharacterItem characterItem = (CharacterItem) extra;
                // Ignore clicks that come less than a second after the previous one
                if (SystemClock.elapsedRealtime() - adapter.lastSelectedId >= 1000L) {
                    adapter.lastSelectedId = SystemClock.elapsedRealtime();
                    characterViewHolder.characterLayout.setEnabled(false);
                    final Intent intent;
                    // The low four bits of screenLayout hold the screen size class. Values 3 and
                    // above are the large and extra-large classes, which get the popup activity
                    // instead of the full-screen one.
                    if ((MainActivity.instance.getResources().getConfiguration().screenLayout & 0xF) >= 3) {
                        intent = new Intent(MainActivity.instance, CharactersDetailsPopupActivity.class);
                    }
                    else {
                        intent = new Intent(MainActivity.instance, CharactersDetailsActivity.class);
                    }
                    // The tapped item reaches the details activity as the extra named source.
                    intent.putExtra("source", characterItem);
                    MainActivity.instance.startActivity(intent);
                }
                characterViewHolder.characterLayout.setEnabled(true);
                return;
            }
            case 1: {
                final CharacterDetailsFragment fragment = (CharacterDetailsFragment) target;
                final String previousCharacters = fragment.previousCharacters;
                final String character = (String) data;
                final MaterialButton materialButton = (MaterialButton) extra;
                // Uses the same one-second throttle as kind 0. Here the timestamp is the
                // fragment's lastUpdateTime, which the favourites branch also reads and writes.
                if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000L) {
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    try {
                        // Clicking the character that StringsKt.lastOrNull derives from previousCharacters
                        // goes back instead of opening a new screen.
                        if (character.equals(String.valueOf(StringsKt.lastOrNull(previousCharacters)))) {
                            fragment.getActivityHost().onBackPressed();
                        }
                        else {
                            final CharacterRepository repository = MainActivity.instance.getRepository();
                            // Only the first match from findCharacters is opened. An empty result
                            // leaves the screen unchanged.
                            final ArrayList list = repository.findCharacters(character, false);
                            if (!list.isEmpty()) {
                                // The new screen gets the trail of earlier characters extended by
                                // the current one, with surrounding whitespace trimmed. For
                                // example, previous "AB" plus current "C" gives "ABC".
                                CharacterHostActivity.showWithPrevious((CharacterHostActivity) fragment.requireActivity(), (CharacterItem) list.get(0),
                                        StringsKt.trim(previousCharacters + fragment.getCurrentCharacter().character).toString());
                            }
                        }
                    }
                    catch (final Exception ex) {
                        // A failure is only logged, with the clicked character and its cause, and
                        // has no other effect.
                        Log.i("Sinograms - TEST", "----------------------------------------- " + character, ex);
                    }
                    materialButton.setEnabled(false);
                }
                materialButton.setEnabled(true);
                return;
            }
            default: {
                // Favourites toggle for the character the fragment currently shows. extra is the
                // view handed to updateFavoriteState afterwards.
                final CharacterDetailsFragment fragment = (CharacterDetailsFragment) target;
                final long elapsed = SystemClock.elapsedRealtime() - fragment.lastUpdateTime;
                final FloatingActionButton floatingActionButton = (FloatingActionButton) data;
                if (elapsed >= 1000L) {
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    floatingActionButton.setEnabled(false);
                    final AppSettings instance = AppSettings.instance;
                    // favorites is one string of characters, and membership is tested with
                    // StringsKt.contains. Adding appends the character, while removal passes it to StringsKt.replace
                    // with an empty replacement.
                    if (!StringsKt.contains(instance.charactersFavorites, fragment.getSource().character, false)) {
                        // For example, favourites "XY" plus character "Z" becomes "XYZ". Removing
                        // "Y" from "XYZ" in the other branch gives "XZ".
                        instance.charactersFavorites = instance.charactersFavorites + fragment.getSource().character;
                        AppUtils.showSnackbar(view, MainActivity.instance.getString(R.string.favoriteAdded));
                        final String character = fragment.getSource().character;
                        final Bundle bundle = new Bundle();
                        // The bundle key records the direction of the toggle: add_character here
                        // and remove_character below. Both branches pass it under the same name,
                        // character_details.
                        bundle.putString("add_character", character);
                        final FirebaseAnalytics firebaseAnalytics = MainActivity.instance.firebaseAnalytics;
                        firebaseAnalytics.a.g((String) null, "character_details", bundle, false);
                    }
                    else {
                        instance.charactersFavorites = StringsKt.replace(instance.charactersFavorites, fragment.getSource().character, "", false);
                        AppUtils.showSnackbar(view, MainActivity.instance.getString(R.string.favoriteRemoved));
                        final String character = fragment.getSource().character;
                        final Bundle bundle = new Bundle();
                        bundle.putString("remove_character", character);
                        final FirebaseAnalytics firebaseAnalytics = MainActivity.instance.firebaseAnalytics;
                        firebaseAnalytics.a.g((String) null, "character_details", bundle, false);
                    }
                    // Settings are saved after either change, then the fragment's favourite
                    // display is refreshed.
                    instance.saveSettings();
                    fragment.updateFavoriteState((View) extra);
                    // If the list screen exists, it is asked to reapply its filter so it reflects
                    // the new favourites.
                    final CharactersFragment charactersFragment = CharactersFragment.instance;
                    if (charactersFragment != null) {
                        charactersFragment.applyFilter(false);
                    }
                }
                floatingActionButton.setEnabled(true);
                return;
            }
        }
    }
}
