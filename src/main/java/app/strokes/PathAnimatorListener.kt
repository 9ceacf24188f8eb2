package app.strokes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Path
import app.base.AppUtils
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.classes.DrawingView

/**
 * Ends the slide of an accepted stroke: the animated copy leaves finishedPaths, the stroke counts
 * as completed and the current stroke is shown again. After the last stroke the full-character
 * guide moves into showHelp and the result colour animation runs.
 */
class PathAnimatorListener(val view: DrawingView, val path: Path) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val character = view.character ?: return
        view.finishedPaths.remove(path)
        view.completedStrokes.add(path)
        view.showCurrent = true

        if (view.completedStrokes.size == character.medians.size) {
            // For words of several characters only the word's second character moves the guide.
            if (view.word.length > 1) {
                if (character.symbol == view.word[1].toString()) {
                    view.showHelp = view.showWriting
                    view.showWriting = false
                }
            } else {
                view.showHelp = view.showWriting
                view.showWriting = false
            }
            view.animateResultColor()
        } else {
            view.completedColor = AppUtils.getColor(R.color.accent_200)
            if (view.showHelp) {
                view.currentColor = AppUtils.getColor(R.color.defaultText)
            }
        }
        view.invalidate()
    }
}
