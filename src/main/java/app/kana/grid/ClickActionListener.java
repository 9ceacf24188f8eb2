/*
 * One click handler serves several screens. The mode given at construction picks a branch of
 * onClick, and primary and secondary carry that branch's two objects, cast to the types the branch
 * expects. Mode 0 speaks a kana section title through the main activity's text-to-speech, and mode
 * 1 runs a settings menu action. Modes 2 and 3 serve a character details screen by opening the
 * drawing screen or speaking the character, and any other mode copies the current character to the
 * clipboard. Most branches reach the app through the static MainActivity.instance and fail with an
 * exception if it is null.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.SettingsMenuItem;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.DrawingActivity;
import com.calderix.selrovan.ui.settings.MessageActivity;
import com.calderix.selrovan.ui.settings.MessagePopupActivity;

import app.base.AppSettings;
import app.base.AppUtils;
import app.base.SettingsItem;
import app.characters.CharacterDetailsFragment;
import app.feedback.MultiTaskHandler;
import app.feedback.SettingsMenuAdapter;

import java.util.List;

import q0.o_2;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, 2 and 3 have their own cases, and every other value falls
     * to the clipboard branch.
     */
    public final int mode;
    /**
     * First payload, cast per mode: the kana line list in mode 0, a SettingsMenuItem in mode 1,
     * and the CharacterDetailsFragment in mode 2, mode 3 and the default branch. A payload of the
     * wrong type for its mode fails with ClassCastException at click time.
     */
    public final Object primary;
    /**
     * Second payload, cast per mode: the tapped TextView, the SettingsMenuAdapter, the floating
     * action button, the CharacterItem to speak, or the view the clipboard snackbar anchors to.
     */
    public final Object secondary;

    public ClickActionListener(Object primary, int mode, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                List kanaLines = (List) primary;
                Intrinsics.checkNotNullParameter(kanaLines, "$kanaLines");
                TextView lineView = (TextView) secondary;
                MainActivity mainActivity = MainActivity.instance;
                Intrinsics.checkNotNull(mainActivity);
                // Nothing is spoken until the activity reports its text-to-speech engine as
                // initialized, so a click before then does nothing.
                if (mainActivity.ttsInitialized) {
                    // The list holds header entries with a leading dash, so the label text is
                    // prefixed with "-" before the lookup; a label "A" is searched for as "-A".
                    int index = kanaLines.indexOf("-".concat(String.valueOf(lineView.getText())));
                    String kanaTitle;
                    // Only positions 0, 12, 18 and 26 have a spoken title. Any other position,
                    // including -1 when the prefixed label is not in the list, yields an empty
                    // string, which is still passed to speak.
                    if (index == 0) {
                        kanaTitle = "ごじゅうおん";
                    } else if (index == 12) {
                        kanaTitle = "ごじゅうおん, だくてん, はんだくてん";
                    } else if (index == 18) {
                        kanaTitle = "ようおん";
                    } else if (index != 26) {
                        kanaTitle = "";
                    } else {
                        kanaTitle = "ようおん, だくてん, はんだくてん)";
                    }
                    MainActivity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    TextToSpeech tts = activity.textToSpeech;
                    // The engine field can still be null even when the initialized flag is set, so
                    // speaking is skipped in that case.
                    if (tts != null) {
                        tts.speak(kanaTitle, 0, null, "");
                    }
                }
                return;
            }
            case 1: {
                SettingsMenuItem item = (SettingsMenuItem) primary;
                SettingsMenuAdapter adapter = (SettingsMenuAdapter) secondary;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The item's action is tested against each known action in turn; an action that
                // matches none of the tests does nothing.
                if (item.action == SettingsItem.RateApp) {
                    Uri marketUri = Uri.parse("market://details?id=com.acmeapps.selrovan");
                    Intrinsics.checkNotNullExpressionValue(marketUri, "parse(...)");
                    Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                    // no history, new document, multiple task
                    intent.addFlags(1208483840);
                    // The store app link is tried first; if no activity handles the market URI,
                    // the same listing is opened as a web page instead.
                    try {
                        Intrinsics.checkNotNull(MainActivity.instance);
                        ContextCompat.startActivity((Context) MainActivity.instance, intent, null);
                    } catch (ActivityNotFoundException notFound) {
                        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.selrovan");
                        Intrinsics.checkNotNull(MainActivity.instance);
                        ContextCompat.startActivity((Context) MainActivity.instance, new Intent("android.intent.action.VIEW", storeUri), null);
                    }
                } else {
                    if (item.action == SettingsItem.ShareApp) {
                        // Shares the store page link as plain text through a system chooser, with
                        // the localized share string as the subject.
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        MainActivity activity = MainActivity.instance;
                        Intrinsics.checkNotNull(activity);
                        sendIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.settingsShare));
                        sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.acmeapps.selrovan");
                        Intrinsics.checkNotNull(MainActivity.instance);
                        ContextCompat.startActivity((Context) MainActivity.instance, Intent.createChooser(sendIntent, "Sinograms"), null);
                    } else {
                        if (item.action == SettingsItem.VisitWebsite) {
                            Uri launch = Uri.parse("https://www.acmeapps.example");
                            Intent i = new Intent("android.intent.action.VIEW", launch);
                            Intrinsics.checkNotNull(MainActivity.instance);
                            ContextCompat.startActivity((Context) MainActivity.instance, i, null);
                        } else {
                            if (item.action == SettingsItem.Facebook) {
                                Uri launch = Uri.parse("https://www.facebook.com/acmeapps.official");
                                Intent i = new Intent("android.intent.action.VIEW", launch);
                                Intrinsics.checkNotNull(MainActivity.instance);
                                ContextCompat.startActivity((Context) MainActivity.instance, i, null);
                            } else {
                                if (item.action == SettingsItem.Instagram) {
                                    Uri launch = Uri.parse("https://www.instagram.com/acmeapps_official/");
                                    Intent i = new Intent("android.intent.action.VIEW", launch);
                                    Intrinsics.checkNotNull(MainActivity.instance);
                                    ContextCompat.startActivity((Context) MainActivity.instance, i, null);
                                } else {
                                    // Same store-then-web fallback as the rate action, aimed at a
                                    // different package.
                                    if (item.action == SettingsItem.ChineseGuru) {
                                        Uri marketUri = Uri.parse("market://details?id=com.acmeapps.chineseexpert");
                                        Intrinsics.checkNotNullExpressionValue(marketUri, "parse(...)");
                                        Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                                        intent.addFlags(1208483840);
                                        try {
                                            Intrinsics.checkNotNull(MainActivity.instance);
                                            ContextCompat.startActivity((Context) MainActivity.instance, intent, null);
                                        } catch (ActivityNotFoundException notFound) {
                                            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.chineseexpert");
                                            Intrinsics.checkNotNull(MainActivity.instance);
                                            ContextCompat.startActivity((Context) MainActivity.instance, new Intent("android.intent.action.VIEW", storeUri), null);
                                        }
                                    } else {
                                        if (item.action == SettingsItem.Sinograms) {
                                            Uri marketUri = Uri.parse("market://details?id=com.acmeapps.sinograms");
                                            Intrinsics.checkNotNullExpressionValue(marketUri, "parse(...)");
                                            Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                                            intent.addFlags(1208483840);
                                            try {
                                                Intrinsics.checkNotNull(MainActivity.instance);
                                                ContextCompat.startActivity((Context) MainActivity.instance, intent, null);
                                            } catch (ActivityNotFoundException notFound) {
                                                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.acmeapps.sinograms");
                                                Intrinsics.checkNotNull(MainActivity.instance);
                                                ContextCompat.startActivity((Context) MainActivity.instance, new Intent("android.intent.action.VIEW", storeUri), null);
                                            }
                                        } else {
                                            if (item.action == SettingsItem.SendMail) {
                                                Intrinsics.checkNotNull(MainActivity.instance);
                                                Context applicationContext = MainActivity.instance.getApplicationContext();
                                                // Built on the application context rather than on
                                                // the activity itself.
                                                new o_2(applicationContext).h(new MultiTaskHandler(0));
                                            } else if (item.action == SettingsItem.SendMessage) {
                                                Intent intent;
                                                // large screens get the popup variant
                                                if ((MainActivity.instance.getResources().getConfiguration().screenLayout & 15) >= 3) {
                                                    Intrinsics.checkNotNull(MainActivity.instance);
                                                    intent = new Intent(MainActivity.instance, MessagePopupActivity.class);
                                                } else {
                                                    Intrinsics.checkNotNull(MainActivity.instance);
                                                    intent = new Intent(MainActivity.instance, MessageActivity.class);
                                                }
                                                Intrinsics.checkNotNull(MainActivity.instance);
                                                MainActivity.instance.startActivity(intent);
                                            } else {
                                                // The three theme actions share one path: store a
                                                // theme code, save it, apply it to AppCompat, then
                                                // repopulate the settings list.
                                                if (item.action == SettingsItem.ThemeSystem || item.action == SettingsItem.ThemeLight || item.action == SettingsItem.ThemeDark) {
                                                    AppSettings appSettings = AppSettings.instance;
                                                    // Maps the action's ordinal to the stored code: 3
                                                    // becomes 0, 4 becomes 1, 5 becomes 2, and any other
                                                    // ordinal falls back to 0. For example, ordinal 4
                                                    // stores 1, which the step below turns into
                                                    // setDefaultNightMode(1).
                                                    int ordinal = item.action.ordinal();
                                                    if (ordinal == 3) {
                                                        appSettings.settingsTheme = 0;
                                                    } else if (ordinal == 4) {
                                                        appSettings.settingsTheme = 1;
                                                    } else if (ordinal == 5) {
                                                        appSettings.settingsTheme = 2;
                                                    } else {
                                                        appSettings.settingsTheme = 0;
                                                    }
                                                    // The choice is saved before the night mode is
                                                    // applied, so the stored value is already in place
                                                    // if the mode change recreates activities.
                                                    appSettings.saveSettings();
                                                    Intrinsics.checkNotNull(MainActivity.instance);
                                                    int settingsTheme = appSettings.settingsTheme;
                                                    // 1 = light, 2 = dark, -1 = follow system
                                                    if (settingsTheme > 0) {
                                                        if (settingsTheme == 1) {
                                                            AppCompatDelegate.setDefaultNightMode(1);
                                                        } else {
                                                            AppCompatDelegate.setDefaultNightMode(2);
                                                        }
                                                    } else {
                                                        AppCompatDelegate.setDefaultNightMode(-1);
                                                    }
                                                    // Asks the adapter's fragment to repopulate its
                                                    // items after the theme setting changed.
                                                    adapter.fragment.populateItems();
                                                } else {
                                                    if (item.action == SettingsItem.Language) {
                                                        MainActivity activity = MainActivity.instance;
                                                        Intrinsics.checkNotNull(activity);
                                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded);
                                                        int resId = R.string.settingsLanguage;
                                                        builder.setTitle(resId);
                                                        // Picks the white icon only when the night-mode bits
                                                        // of uiMode equal 32, and the black icon otherwise.
                                                        builder.setIcon((MainActivity.instance.getResources().getConfiguration().uiMode & 48) != 32 ? R.drawable.language_black : R.drawable.language_white);
                                                        Intrinsics.checkNotNull(MainActivity.instance);
                                                        // The first entry is the localized system-default
                                                        // label and the rest are fixed language names. The
                                                        // selection listener therefore receives 0 for the
                                                        // system entry and 1 onward for these names in this
                                                        // order.
                                                        CharSequence[] languages = new CharSequence[]{MainActivity.instance.getString(R.string.settingsSystem), "English", "Français", "汉语", "Español", "Italiano", "Deutsch", "Русский язык", "ภาษาไทย", "Tiếng Việt", "한국어", "हिन्दी", "العربية", "日本語", "Bahasa Indonesia", "Português"};
                                                        // Item taps go to DialogClickListener in mode 1 with
                                                        // the adapter; the close button gets
                                                        // ResetDialogListener in mode 1.
                                                        DialogClickListener languageListener = new DialogClickListener(1, adapter);
                                                        builder.setItems(languages, languageListener);
                                                        MainActivity resourcesActivity = MainActivity.instance;
                                                        Intrinsics.checkNotNull(resourcesActivity);
                                                        String closeTxt = resourcesActivity.getResources().getString(R.string.close);
                                                        ResetDialogListener closeListener = new ResetDialogListener(1);
                                                        builder.setNegativeButton(closeTxt, closeListener);
                                                        AlertDialog dialog = builder.create();
                                                        dialog.show();
                                                        // The title view is looked up only after show(); if
                                                        // it is not found, the default title color is kept.
                                                        TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                                                        if (titleView != null) {
                                                            Intrinsics.checkNotNull(MainActivity.instance);
                                                            titleView.setTextColor(ContextCompat.getColor(MainActivity.instance, R.color.menuItem));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                CharacterDetailsFragment fragment = (CharacterDetailsFragment) primary;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FloatingActionButton fab = (FloatingActionButton) secondary;
                // Drops clicks within 1000 ms of the last accepted one, timed on the
                // elapsed-realtime clock. With lastUpdateTime at 5000 ms, a click at 5600 ms is
                // ignored and one at 6000 ms goes through.
                if (SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
                    fragment.lastUpdateTime = SystemClock.elapsedRealtime();
                    // The button is disabled only while the intent is built and started, and it is
                    // re-enabled right after on both paths.
                    fab.setEnabled(false);
                    Intrinsics.checkNotNull(MainActivity.instance);
                    Intent intent = new Intent(MainActivity.instance, DrawingActivity.class);
                    // The drawing screen reads the character's full record from the "source" extra.
                    intent.putExtra("source", fragment.getCurrentCharacter());
                    fragment.startActivity(intent);
                }
                fab.setEnabled(true);
                return;
            }
            case 3: {
                CharacterDetailsFragment fragment = (CharacterDetailsFragment) primary;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CharacterItem character = (CharacterItem) secondary;
                Intrinsics.checkNotNullParameter(character, "$character");
                // Without a ready engine, the user gets a snackbar with the download-audio message
                // instead of speech.
                if (fragment.ttsReady) {
                    TextToSpeech textToSpeech = fragment.textToSpeech;
                    if (textToSpeech != null) {
                        textToSpeech.speak(character.mainText, 0, null, "");
                    }
                } else {
                    // requireView throws if the fragment has no view at this moment.
                    View rootView = fragment.requireView();
                    String message = fragment.getString(R.string.downloadAudio);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    AppUtils.showSnackbar(rootView, message);
                }
                return;
            }
            // Mode 4 and every other unmatched mode land here.
            default: {
                CharacterDetailsFragment fragment = (CharacterDetailsFragment) primary;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View anchorView = (View) secondary;
                Intrinsics.checkNotNull(MainActivity.instance);
                // The clipboard service comes from the activity, while the copied text is the
                // fragment's current character field, labelled "character". A missing clipboard
                // service throws at the null check below.
                ClipboardManager kanaGrid = (ClipboardManager) MainActivity.instance.getSystemService("clipboard");
                ClipData listener = ClipData.newPlainText("character", fragment.getCurrentCharacter().character);
                Intrinsics.checkNotNull(kanaGrid);
                kanaGrid.setPrimaryClip(listener);
                Intrinsics.checkNotNull(MainActivity.instance);
                String string = MainActivity.instance.getString(R.string.copyClipboard);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The confirmation snackbar anchors to the view passed as the secondary payload.
                AppUtils.showSnackbar(anchorView, string);
            }
        }
    }
}
