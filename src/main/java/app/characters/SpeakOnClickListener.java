/*
 * Routes clicks on the character details screen either to the host activity's back navigation or
 * to text-to-speech for parts of the fragment's current character. Action 0 goes back. Action 1
 * speaks mainText, 2 speaks both readings joined by a comma, 3 speaks firstReading, and any other
 * value speaks secondReading. Speech happens only when the fragment reports ttsReady and holds a
 * non-null TextToSpeech; otherwise the click does nothing.
 */
package app.characters;

import android.speech.tts.TextToSpeech;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.calderix.selrovan.CharacterItem;
import kotlin.text.StringsKt;

public final class SpeakOnClickListener implements View.OnClickListener {
	public final int action;
	public final CharacterDetailsFragment owner;
	public SpeakOnClickListener(CharacterDetailsFragment owner, int i) {
		this.action = i;
		this.owner = owner;
	}
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		TextToSpeech textToSpeech;
		switch (this.action) {
			case 0:
				CharacterDetailsFragment owner = this.owner;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.getActivityHost().onBackPressed();
				return;
			case 1:
				CharacterDetailsFragment owner2 = this.owner;
				Intrinsics.checkNotNullParameter(owner2, "this$0");
				// textToSpeech is read once into a local, so the null check and the speak call use
				// the same instance.
				if (owner2.ttsReady && (textToSpeech = owner2.textToSpeech) != null) {
					String str = owner2.getCurrentCharacter().mainText;
					// Dots and dashes are stripped before the text is spoken.
					textToSpeech.speak(StringsKt.replace(StringsKt.replace(str, ".", "", false), "-", "", false), 0, null, "");
					return;
				}
				return;
			case 2:
				CharacterDetailsFragment owner3 = this.owner;
				Intrinsics.checkNotNullParameter(owner3, "this$0");
				if (owner3.ttsReady && (textToSpeech = owner3.textToSpeech) != null) {
					CharacterItem currentCharacter = owner3.getCurrentCharacter();
					StringBuilder sb = new StringBuilder();
					sb.append(currentCharacter.firstReading);
					sb.append(",");
					sb.append(owner3.getCurrentCharacter().secondReading);
					String sb2 = sb.toString();
					// Example: firstReading "a.b" and secondReading "c-d" give "a.b,c-d", which is
					// spoken as "ab,cd". The replacement is literal and case-sensitive, not a
					// regular expression. Queue mode 0 is QUEUE_FLUSH, so this call interrupts
					// anything still being spoken.
					textToSpeech.speak(StringsKt.replace(StringsKt.replace(sb2, ".", "", false), "-", "", false), 0, null, "");
					return;
				}
				return;
			case 3:
				CharacterDetailsFragment owner4 = this.owner;
				Intrinsics.checkNotNullParameter(owner4, "this$0");
				if (owner4.ttsReady && (textToSpeech = owner4.textToSpeech) != null) {
					String str4 = owner4.getCurrentCharacter().firstReading;
					textToSpeech.speak(StringsKt.replace(StringsKt.replace(str4, ".", "", false), "-", "", false), 0, null, "");
					return;
				}
				return;
			default:
				CharacterDetailsFragment owner5 = this.owner;
				Intrinsics.checkNotNullParameter(owner5, "this$0");
				if (owner5.ttsReady && (textToSpeech = owner5.textToSpeech) != null) {
					String str6 = owner5.getCurrentCharacter().secondReading;
					textToSpeech.speak(StringsKt.replace(StringsKt.replace(str6, ".", "", false), "-", "", false), 0, null, "");
					return;
				}
				return;
		}
	}
}
