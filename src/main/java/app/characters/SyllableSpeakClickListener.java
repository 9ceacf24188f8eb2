/*
 * Speaks a syllable through the details fragment's TextToSpeech once the fragment marks it ready.
 * Dots and hyphens are removed first, so "a.b-c" is spoken as "abc".
 */
package app.characters;

import android.speech.tts.TextToSpeech;
import android.view.View;
import kotlin.text.StringsKt;

public final class SyllableSpeakClickListener implements View.OnClickListener {

    public SyllableSpeakClickListener(CharacterDetailsFragment fragment, String syllable, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.syllable = syllable;
    }

    public final int mode;
    public final CharacterDetailsFragment fragment;
    public final String syllable;

    @Override
    public void onClick(View v) {
        // Both modes speak the syllable the same way
        if (fragment.ttsReady) {
            TextToSpeech textToSpeech = fragment.textToSpeech;
            if (textToSpeech != null) {
                // QUEUE_FLUSH drops whatever is still being spoken, so quick taps play only the
                // latest syllable.
                textToSpeech.speak(
                        StringsKt.replace(StringsKt.replace(syllable, ".", "", false), "-", "", false),
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        ""
                );
            }
        }
    }
}
