/*
 * Reacts to the automatic translation switch on the details screen. It saves the new value,
 * refreshes the general settings labels when those exist, and then rewrites the fragment's text
 * views. Switching on uses pendingTranslations and switching off uses translationViews. Both maps
 * are keyed by TextView with a list of strings.
 */
package app.characters;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.classes.GeneralSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.base.AppSettings;

public final class ReadingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public ReadingToggleListener(CharacterDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final CharacterDetailsFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.instance.detailsAutomaticTranslation = isChecked;
        AppSettings.instance.saveSettings();

        try {
            GeneralSettings generalSettings = MainActivity.instance.generalSettings;
            if (generalSettings != null) {
                generalSettings.refreshLabels();
            }
        } catch (Exception e) {
            // Refreshing the settings screen is best-effort
        }

        if (isChecked) {
            LinkedHashMap pendingTranslations = fragment.pendingTranslations;
            // The unchecked casts rely on the maps holding TextView keys and List of String
            // values.
            for (TextView key : (Set<TextView>) pendingTranslations.keySet()) {
                if (pendingTranslations.get(key) != null) {
                    // setText runs for each string, so a view ends up showing the last one: a list
                    // of "a" then "b" leaves "b". A key with a null list is skipped.
                    for (String line : (List<String>) pendingTranslations.get(key)) {
                        key.setText(line);
                    }
                }
            }
        } else {
            LinkedHashMap translationViews = fragment.translationViews;
            for (TextView key : (Set<TextView>) translationViews.keySet()) {
                if (translationViews.get(key) != null) {
                    for (String line : (List<String>) translationViews.get(key)) {
                        key.setText(line);
                    }
                }
            }
        }
    }
}
