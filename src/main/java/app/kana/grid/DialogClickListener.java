/*
 * Handles clicks from several dialogs in one listener, choosing the behaviour by the kind number
 * given at construction and casting the stored owner to the type that kind expects. Kind 0 starts
 * kana writing practice on a KanaFragment, kind 1 applies a picked language through a
 * SettingsMenuAdapter, and any other kind hides the word dialog of a CharacterDetailsFragment. The
 * owner must match the kind, or the cast in onClick throws ClassCastException.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;

import app.base.AppSettings;
import app.base.TitledBaseFragment;
import app.characters.CharacterDetailsFragment;
import app.feedback.SettingsMenuAdapter;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;
import com.calderix.selrovan.ui.kana.KanaFragment;
import com.calderix.selrovan.ui.settings.SettingsFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int which) {
        switch (this.kind) {
            case 0: {
                KanaFragment kanaFragment = (KanaFragment) this.owner;
                Intrinsics.checkNotNullParameter(kanaFragment, "this$0");
                // Only which == 0 gives startWriting(false); every other value gives
                // startWriting(true), including the negative button constants such as
                // BUTTON_POSITIVE (-1).
                if (which == 0) {
                    kanaFragment.startWriting(false);
                    return;
                } else {
                    kanaFragment.startWriting(true);
                    return;
                }
            }
            case 1: {
                // Store the chosen language and refresh the screens that show translated text
                SettingsMenuAdapter adapter = (SettingsMenuAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AppSettings appSettings = AppSettings.instance;
                // which is stored as the language index, so the order of choices in the dialog
                // must line up with the values settingsLanguage is read as.
                appSettings.settingsLanguage = which;
                appSettings.saveSettings();
                MainActivity mainActivity = MainActivity.instance;
                Intrinsics.checkNotNull(mainActivity);
                mainActivity.updateLanguage(true);
                // Runs after saveSettings and updateLanguage, so the settings list is rebuilt once
                // the new language has been applied; the title string below is also fetched only
                // after that.
                adapter.fragment.populateItems();
                TitledBaseFragment settingsFragment = SettingsFragment.instance;
                // SettingsFragment.instance and CharactersFragment.instance are each checked for
                // null, and a null one is simply skipped instead of failing the click.
                if (settingsFragment != null) {
                    MainActivity mainActivity2 = MainActivity.instance;
                    Intrinsics.checkNotNull(mainActivity2);
                    String string = mainActivity2.getString(R.string.title_settings);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    settingsFragment.setScreenTitle(string);
                }
                CharactersFragment charactersFragment = CharactersFragment.instance;
                if (charactersFragment != null) {
                    charactersFragment.updateSearchHint();
                    return;
                }
                return;
            }
            default: {
                CharacterDetailsFragment detailsFragment = (CharacterDetailsFragment) this.owner;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                Dialog dialog = detailsFragment.wordDialog;
                // hide() leaves the Dialog object in wordDialog rather than dismissing it; a null
                // wordDialog makes the click do nothing.
                if (dialog != null) {
                    dialog.hide();
                    return;
                }
                return;
            }
        }
    }
}
