/*
 * Handles taps from the kana grid and from the character details screen, choosing one of three
 * behaviours by the action code given at construction. The four object fields are untyped, and
 * each handler casts them to the views and fragment it expects. Action 0 opens the drawing screen
 * for a kana cell. Action 1 either scrolls, goes back or opens another character. Any other action
 * posts a reveal runnable. Every path first checks a per-fragment timestamp so that rapid repeat
 * taps are dropped.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.CharacterRepository;
import com.calderix.selrovan.ui.characters.DrawingActivity;
import com.calderix.selrovan.ui.kana.KanaFragment;

import java.util.ArrayList;

import app.base.AppSettings;
import app.base.CharacterHostActivity;

import app.characters.CharacterDetailsFragment;
import app.characters.ViewRevealRunnable;

import kotlin.text.StringsKt;

public final class KanaClickHandler implements View.OnClickListener {
    /**
     * What owner, data, extra and anchor hold depends on action, because each handler casts them
     * to its own types; a combination that does not match its action fails with ClassCastException
     * at click time.
     */
    public final Fragment owner;
    public final Object data;
    public final Object extra;
    public final View anchor;
    public final int action;

    public KanaClickHandler(Fragment owner, Object data, Object extra, View anchor, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 is attached to kana grid cells, action 1 to character buttons in the details
        // fragment, and every other value takes the go-back path.
        switch (action) {
            case 0:
                handleKanaClick();
                break;

            case 1:
                handleCharacterClick();
                break;

            default:
                handleGoBack();
                break;
        }
    }

    private void handleKanaClick() {
        KanaFragment kanaFragment = (KanaFragment) owner;
        Ref.ObjectRef holder = (Ref.ObjectRef) data;
        TextView firstText = (TextView) extra;
        TextView secondText = (TextView) anchor;

        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime()
                - kanaFragment.lastTime >= 1000L) {

            // The timestamp is stored only after a tap passes the check, so dropped taps do not
            // extend the one-second window.
            kanaFragment.lastTime = SystemClock.elapsedRealtime();

            // MainActivity.instance must be set here; checkNotNull throws NullPointerException
            // otherwise, and nothing in this method catches it.
            MainActivity activity = MainActivity.instance;
            Intrinsics.checkNotNull(activity);

            Intent intent = new Intent(
                    activity,
                    DrawingActivity.class
            );

            // The cell's kana string serves as both reading and character, and isKana is set to
            // true.
            CharacterItem characterItem = new CharacterItem();
            characterItem.reading = (String) holder.element;
            characterItem.setCharacter((String) holder.element);
            characterItem.isKana = true;

            intent.putExtra("source", characterItem);
            // For grid cells, extra is the romaji label and anchor is the other-script label, so
            // their text is sent even when those labels are hidden in the grid.
            intent.putExtra("romaji", firstText.getText());
            intent.putExtra("opposite", secondText.getText());
            intent.putExtra("katakana",
                    AppSettings.instance.kanaSelection == 1);

            Context context = MainActivity.instance;
            Intrinsics.checkNotNull(context);
            context.startActivity(intent);
        }
    }

    private void handleCharacterClick() {
        CharacterItem cityItem = (CharacterItem) extra;
        CharacterDetailsFragment fragment = (CharacterDetailsFragment) owner;
        String previousWord = fragment.previousCharacters;
        MaterialButton button = (MaterialButton) data;

        // lastUpdateTime is shared with handleGoBack, so a tap on either path within a second of
        // the other is ignored.
        if (SystemClock.elapsedRealtime()
                - fragment.lastUpdateTime >= 1000L) {

            fragment.lastUpdateTime = SystemClock.elapsedRealtime();
            button.setEnabled(false);

            try {

                // Example: with trail "ABC" and current character "D", tapping "D" scrolls to the
                // top, tapping "C" goes back, and tapping "E" looks "E" up.
                if (Intrinsics.areEqual(
                        cityItem.getCharacter(),
                        fragment.getCurrentCharacter().getCharacter())) {

                    ScrollView scrollView =
                            anchor.findViewById(R.id.scrollViewDetails);

                    scrollView.smoothScrollTo(0, 0);

                } else if (
                        Intrinsics.areEqual(
                                cityItem.getCharacter(),
                                String.valueOf(
                                        StringsKt.last(previousWord)
                                )
                        )
                ) {

                    // Going back to the previous screen is used because that screen already shows
                    // the last character of the trail.
                    fragment.requireActivity().onBackPressed();

                } else {

                    MainActivity main = MainActivity.instance;
                    Intrinsics.checkNotNull(main);

                    CharacterRepository repository =
                            main.getCharacterRepository();

                    // Only the first match is shown; when find returns nothing, no screen opens
                    // but the dialog below is still hidden.
                    ArrayList buffer =
                            repository.find(
                                    cityItem.getCharacter(),
                                    false
                            );

                    if (!buffer.isEmpty()) {

                        CharacterHostActivity host =
                                (CharacterHostActivity)
                                        fragment.getActivity();

                        CharacterItem first =
                                (CharacterItem) buffer.get(0);

                        // The trail grows by the current character, and trim drops surrounding
                        // whitespace, so "ABC" plus "D" becomes "ABCD".
                        String nextPrevious =
                                StringsKt.trim(
                                        previousWord
                                                + fragment.getCurrentCharacter().getCharacter()
                                ).toString();

                        CharacterHostActivity
                                .showWithPrevious(
                                        host,
                                        first,
                                        nextPrevious
                                );
                    }
                }

                // Reached after any branch that did not throw, so an exception leaves the dialog
                // showing.
                Dialog dialog = fragment.wordDialog;

                if (dialog != null) {
                    dialog.hide();
                }

            } catch (Exception error) {

                // An empty previousWord makes StringsKt.last throw NoSuchElementException, which
                // lands here and is only logged.
                Log.i(
                        "Sinograms - TEST",
                        "----------------------------------------- "
                                + cityItem
                );
            }
        }

        // Runs whether or not the tap was throttled, so the button always ends up enabled.
        button.setEnabled(true);
    }

    private void handleGoBack() {
        CharacterDetailsFragment fragment = (CharacterDetailsFragment) owner;
        MaterialButton button = (MaterialButton) data;
        ProgressBar progressBar = (ProgressBar) extra;

        if (SystemClock.elapsedRealtime()
                - fragment.lastUpdateTime >= 1000L) {

            fragment.lastUpdateTime = SystemClock.elapsedRealtime();
            button.setEnabled(false);
            // The progress bar is shown before posting, so it is already visible while the
            // runnable waits for the next pass of the UI queue.
            progressBar.setVisibility(View.VISIBLE);

            anchor.post(new ViewRevealRunnable(fragment, anchor, 2));
        }

        button.setEnabled(true);
    }
}
