package app.callbacks

import android.view.View
import app.characters.WritingFragment
import kotlin.jvm.internal.Ref

/**
 * Runs when the last character of a two-character kana item is written: the completed text shows
 * the whole item (held in `item`) in place of its "_ _" placeholder.
 */
class CompletedKanaCallback(val item: Ref.ObjectRef<Any?>, val kind: Int, val fragment: WritingFragment) : () -> Unit {

    override fun invoke() {
        val text = item.element as? String ?: return
        fragment.completedTextView.visibility = View.VISIBLE
        fragment.completedTextView.text = text
    }
}
