/*
 * Handles a tap on a character row by opening a details screen for one character. The target given
 * at construction fixes which view is locked and which symbol is looked up. Every branch follows
 * the same steps: check the adapter's lastClickTime throttle, disable the tapped view, pick the
 * activity by screen size, look up the first repository match for the symbol, pass it as the
 * "source" extra, start the activity from MainActivity.instance, and enable the view again.
 * MainActivity.instance must be set and the holder's views bound before any click arrives.
 */
package app.instructions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.calderix.selrovan.CharacterRepository;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.ui.characters.CharactersDetailsActivity;
import com.calderix.selrovan.ui.characters.CharactersDetailsPopupActivity;

import java.io.Serializable;
import java.util.List;

import app.model.InstructionItem;
import app.strokes.StrokeData;

/**
 * Opens the details of a character. Target 0 and 1 use the first and second
 * order entry of the item, any other target the item's own character.
 */
public final class CharacterClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; only 0 and 1 have their own branches, and every other value
     * falls to the default.
     */
    public final int target;
    /**
     * Owns lastClickTime, which this listener both reads and writes, so the one-second throttle is
     * shared by every listener made for the same adapter, across rows and targets.
     */
    public final InstructionsAdapter adapter;
    /**
     * Supplies the view that is disabled while the click is handled: orderLayout1, orderLayout2 or
     * textViewCharacter, depending on target.
     */
    public final CharacterViewHolder holder;
    /**
     * The row's data; orderStrokes is read for targets 0 and 1, strokeData for the rest.
     */
    public final InstructionItem item;

    public CharacterClickListener(InstructionsAdapter instructionsAdapter, CharacterViewHolder characterViewHolder, InstructionItem characterItem, int i) {
        this.target = i;
        this.adapter = instructionsAdapter;
        this.holder = characterViewHolder;
        this.item = characterItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.target) {
            case 0: {
                InstructionsAdapter instructionsAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(instructionsAdapter, "this$0");
                CharacterViewHolder characterViewHolder = this.holder;
                InstructionItem characterItem = this.item;
                // Clicks within a second of the last one are ignored.
                if (SystemClock.elapsedRealtime() - instructionsAdapter.lastClickTime >= 1000L) {
                    // The time is stored only when a click is accepted, so ignored clicks do not
                    // extend the window: with lastClickTime at 5000 ms, a click at 5600 is ignored
                    // and one at 6000 is accepted.
                    instructionsAdapter.lastClickTime = SystemClock.elapsedRealtime();
                    characterViewHolder.getOrderLayout1().setEnabled(false);
                    Intent intent;
                    {
                        // Large screens show the details in a popup.
                        int screenLayout = MainActivity.instance.getResources().getConfiguration().screenLayout & 15;
                        // Masking with 15 keeps the size bits of Configuration.screenLayout, where
                        // 3 and 4 are the large and extra-large sizes, so those get the popup and
                        // normal or small screens get the full activity.
                        if (screenLayout >= 3) {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsPopupActivity.class);
                        } else {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsActivity.class);
                        }
                    }
                    MainActivity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    CharacterRepository repository = activity.getRepository();
                    List<StrokeData> list = characterItem.orderStrokes;
                    Intrinsics.checkNotNull(list);
                    // Takes the first match for the first order entry's symbol. A null
                    // orderStrokes fails the check above, and an empty orderStrokes or an empty
                    // match list throws IndexOutOfBoundsException. The match is cast to
                    // Serializable so it can go into the Intent.
                    intent.putExtra("source", (Serializable) repository.findCharacters(list.get(0).symbol, false).get(0));
                    Context context = MainActivity.instance;
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                }
                // Runs whether or not the click was accepted, so the view is left enabled after
                // every call.
                characterViewHolder.getOrderLayout1().setEnabled(true);
                return;
            }
            case 1: {
                InstructionsAdapter instructionsAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(instructionsAdapter, "this$0");
                CharacterViewHolder characterViewHolder = this.holder;
                InstructionItem characterItem = this.item;
                if (SystemClock.elapsedRealtime() - instructionsAdapter.lastClickTime >= 1000L) {
                    instructionsAdapter.lastClickTime = SystemClock.elapsedRealtime();
                    characterViewHolder.getOrderLayout2().setEnabled(false);
                    Intent intent;
                    {
                        int screenLayout = MainActivity.instance.getResources().getConfiguration().screenLayout & 15;
                        if (screenLayout >= 3) {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsPopupActivity.class);
                        } else {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsActivity.class);
                        }
                    }
                    MainActivity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    CharacterRepository repository = activity.getRepository();
                    List<StrokeData> list = characterItem.orderStrokes;
                    Intrinsics.checkNotNull(list);
                    // Same lookup as target 0 but with the second order entry, so orderStrokes
                    // needs at least two entries or get(1) throws.
                    intent.putExtra("source", (Serializable) repository.findCharacters(list.get(1).symbol, false).get(0));
                    Context context = MainActivity.instance;
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                }
                characterViewHolder.getOrderLayout2().setEnabled(true);
                return;
            }
            // Any target other than 0 or 1, including negative values, uses the item's own
            // strokeData and the character text view.
            default: {
                InstructionsAdapter instructionsAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(instructionsAdapter, "this$0");
                CharacterViewHolder characterViewHolder = this.holder;
                InstructionItem characterItem = this.item;
                if (SystemClock.elapsedRealtime() - instructionsAdapter.lastClickTime >= 1000L) {
                    instructionsAdapter.lastClickTime = SystemClock.elapsedRealtime();
                    TextView textView = characterViewHolder.textViewCharacter;
                    // The holder's constructor never sets textViewCharacter, so if nothing else
                    // has assigned it this throws, after lastClickTime has already been updated
                    // but before any activity starts.
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewCharacter");
                        throw null;
                    }
                    textView.setEnabled(false);
                    Intent intent;
                    {
                        int screenLayout = MainActivity.instance.getResources().getConfiguration().screenLayout & 15;
                        if (screenLayout >= 3) {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsPopupActivity.class);
                        } else {
                            MainActivity activity = MainActivity.instance;
                            Intrinsics.checkNotNull(activity);
                            intent = new Intent(activity, CharactersDetailsActivity.class);
                        }
                    }
                    MainActivity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    CharacterRepository repository = activity.getRepository();
                    StrokeData strokeData = characterItem.strokeData;
                    Intrinsics.checkNotNull(strokeData);
                    // Looks up the item's own symbol; a null strokeData fails the check above, and
                    // an empty result throws at get(0).
                    intent.putExtra("source", (Serializable) repository.findCharacters(strokeData.symbol, false).get(0));
                    Context context = MainActivity.instance;
                    Intrinsics.checkNotNull(context);
                    context.startActivity(intent);
                }
                // Re-enables the character view on both paths; if the field is unset this throws
                // even when the click was ignored.
                TextView textView = characterViewHolder.textViewCharacter;
                if (textView != null) {
                    textView.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewCharacter");
                    throw null;
                }
            }
        }
    }
}
