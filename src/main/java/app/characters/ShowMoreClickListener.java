/*
 * Handles a click that swaps a button and a neighbouring view for a progress bar, then queues a
 * ViewRevealRunnable on another view. It debounces clicks with the fragment's lastUpdateTime,
 * which both action branches share. Action 0 and every other action run the same steps and differ
 * only in the mode, 0 or 1, handed to ViewRevealRunnable.
 */
package app.characters;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMoreClickListener implements View.OnClickListener {
	/**
	 * 0 selects reveal mode 0, and every other value selects mode 1.
	 */
	public final int action;
	public final CharacterDetailsFragment target;
	public final MaterialButton anchor;
	public final ProgressBar owner;
	public final LinearLayout container;
	public final View sibling;
	public final View threshold;
	public ShowMoreClickListener(CharacterDetailsFragment target, MaterialButton anchor, ProgressBar owner, LinearLayout container, View sibling, View threshold, int i) {
		this.action = i;
		this.target = target;
		this.anchor = anchor;
		this.owner = owner;
		this.container = container;
		this.sibling = sibling;
		this.threshold = threshold;
	}
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		long elapsedRealtime;
		switch (this.action) {
			case 0:
				CharacterDetailsFragment characterDetailsFragment = this.target;
				Intrinsics.checkNotNullParameter(characterDetailsFragment, "this$0");
				MaterialButton materialButton = this.anchor;
				View view2 = this.threshold;
				View sibling = this.sibling;
				// Example: if the last accepted click was at 5000 ms, a click at 5800 ms gives a
				// difference of 800, below 1000, so only the re-enable below runs. A click at 6000
				// ms gives 1000 and is accepted.
				elapsedRealtime = SystemClock.elapsedRealtime();
				// Clicks within a second of the previous accepted one are ignored.
				if (elapsedRealtime - characterDetailsFragment.lastUpdateTime >= 1000L) {
					characterDetailsFragment.lastUpdateTime = SystemClock.elapsedRealtime();
					materialButton.setEnabled(false);
					// Visibility 0 is View.VISIBLE.
					this.owner.setVisibility(0);
					ViewGroup view3 = this.container;
					view3.removeView(materialButton);
					view3.removeView(sibling);
					// Posting defers the reveal to the threshold view's message queue, so it runs
					// only after this handler returns.
					view2.post(new ViewRevealRunnable(characterDetailsFragment, view2, 0));
				}
				// Reached whether or not the click was accepted, so the button ends up enabled
				// either way.
				materialButton.setEnabled(true);
				return;
			default:
				CharacterDetailsFragment characterDetailsFragment2 = this.target;
				Intrinsics.checkNotNullParameter(characterDetailsFragment2, "this$0");
				MaterialButton materialButton3 = this.anchor;
				View view4 = this.threshold;
				View sibling2 = this.sibling;
				elapsedRealtime = SystemClock.elapsedRealtime();
				if (elapsedRealtime - characterDetailsFragment2.lastUpdateTime >= 1000L) {
					characterDetailsFragment2.lastUpdateTime = SystemClock.elapsedRealtime();
					materialButton3.setEnabled(false);
					this.owner.setVisibility(0);
					ViewGroup view5 = this.container;
					view5.removeView(materialButton3);
					view5.removeView(sibling2);
					view4.post(new ViewRevealRunnable(characterDetailsFragment2, view4, 1));
				}
				materialButton3.setEnabled(true);
				return;
		}
	}
}
