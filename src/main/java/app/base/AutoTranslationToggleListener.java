/*
 * Writes a switch's checked state into the automatic translation setting of AppSettings.INSTANCE
 * and saves the settings right away.
 */
package app.base;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class AutoTranslationToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        AppSettings settings = AppSettings.INSTANCE;
        settings.detailsAutomaticTranslation = z;
        // The settings are saved on every toggle, not in a later batch.
        settings.saveSettings();
    }
}
