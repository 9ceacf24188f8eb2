/*
 * Handles taps on a character details screen, and accepts at most one ACTION_UP per 1000 ms, using
 * the fragment's lastUpdateTime as the shared clock. Type 0 treats the whole view as a link to the
 * current character's structure. Any other type maps the tap point in a TextView to one character
 * of its text. Either target leads to back navigation when it equals the last of
 * previousCharacters, or else to a new screen via CharacterHostActivity.showWithPrevious. Every
 * event returns true, so the view never sees it.
 */
package app.characters

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import app.base.CharacterHostActivity
import com.calderix.selrovan.CharacterItem

class CharacterTouchListener(private val fragment: CharacterDetailsFragment, private val type: Int) : View.OnTouchListener {
	override fun onTouch(view: View?, event: MotionEvent?): Boolean {
		when (type) {
			0 -> {
				// At most one ACTION_UP is accepted per 1000 ms; the time is recorded when one is.
				if (event!!.action == MotionEvent.ACTION_UP && SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
					fragment.lastUpdateTime = SystemClock.elapsedRealtime()
					if (event!!.action == MotionEvent.ACTION_UP) {
						// Going back to the character of the page underneath uses back navigation
						// instead of pushing another screen.
						if (fragment.getCurrentCharacter().structure == fragment.previousCharacters.lastOrNull().toString()) fragment.getActivityHost().onBackPressed()
						else {
							val host: CharacterHostActivity = fragment.requireActivity() as CharacterHostActivity
							// The structure must match the character of some entry in items,
							// because first throws when nothing matches and this branch has no
							// catch.
							val c: CharacterItem = fragment.items.first { it.character == fragment.getCurrentCharacter().structure }
							// The new screen receives the chain with the current character
							// appended, so with previousCharacters "AB" and current "C" it gets
							// "ABC" and its own back check compares against "C".
							CharacterHostActivity.showWithPrevious(
								host, c, (fragment.previousCharacters + fragment.getCurrentCharacter().character).trim()
							)
						}
					}
				}
				return true
			}
			else -> {
				if (event!!.action == MotionEvent.ACTION_UP && SystemClock.elapsedRealtime() - fragment.lastUpdateTime >= 1000) {
					fragment.lastUpdateTime = SystemClock.elapsedRealtime()
					if (event!!.action == MotionEvent.ACTION_UP) {
						val label: TextView = view as TextView
						val layout = label.layout
						val x: Float = event.x
						val i: Int = event.y.toInt()
						if (layout != null) {
							val line = layout.getLineForVertical(i)
							// The horizontal position is shifted left by 32 pixels before the
							// offset lookup, and a negative offset is clamped to 0 on the next
							// line.
							val position = layout.getOffsetForHorizontal(line, x - 32)
							val index = if (position < 0) 0 else position
							// An index past the end of the text, or a character with no entry in
							// items, throws inside this block and is swallowed, so such a tap does
							// nothing.
							try {
								val char = label.text[index].toString()
								// A tap on the character already shown is ignored.
								if (char != fragment.getCurrentCharacter().character) {
									if (char == fragment.previousCharacters.lastOrNull().toString()) {
										fragment.getActivityHost().onBackPressed()
									} else {
										val host: CharacterHostActivity =
											fragment.requireActivity() as CharacterHostActivity
										val c: CharacterItem = fragment.items.first { it.character == char }
										CharacterHostActivity.showWithPrevious(
											host, c, (fragment.previousCharacters + fragment.getCurrentCharacter().character).trim()
										)
									}
								}
							} catch (e: Exception) {
							}
						}
					}
				}
				return true
			}
		}
	}
}
