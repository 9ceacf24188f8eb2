/*
 * Copies a seek bar's position into one of two stroke-count settings, chosen by kind, and updates
 * the matching label on the given GeneralSettings screen. Each progress change is written to
 * AppSettings.INSTANCE and saved at once, so dragging the bar saves on every step.
 */
package app.base;

import android.widget.SeekBar;

import com.calderix.selrovan.classes.GeneralSettings;
import kotlin.jvm.internal.Intrinsics;

public final class StrokeCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * A kind of 0 selects the drawing count and its label, and any other value selects the kana
     * count and its label.
     */
    public final int kind;
    public final GeneralSettings generalSettings;

    public StrokeCountSeekBarListener(GeneralSettings generalSettings, int i) {
        this.kind = i;
        this.generalSettings = generalSettings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        GeneralSettings generalSettings = this.generalSettings;
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (kind) {
            case 0:
                // Progress is shifted by 10, so a bar at 0 stores 10 and a bar at 25 stores 35.
                int drawingCount = i + 10;
                generalSettings.strokeCountText.setText(String.valueOf(drawingCount));
                AppSettings settings = AppSettings.INSTANCE;
                AppSettings.INSTANCE.drawingStrokeCount = drawingCount;
                // The settings are saved on every callback, both for user and for programmatic
                // changes, because the fromUser flag is ignored.
                AppSettings.INSTANCE.saveSettings();
                return;
            default:
                int kanaCount = i + 10;
                generalSettings.strokeCountKanaText.setText(String.valueOf(kanaCount));
                AppSettings settings2 = AppSettings.INSTANCE;
                AppSettings.INSTANCE.kanaStrokeCount = kanaCount;
                AppSettings.INSTANCE.saveSettings();
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}
