package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.selrovan.tasks.DeferredRunnable
import com.calderix.selrovan.ui.characters.classes.DrawingView

/**
 * Ends the result colour animation of a finished character: the character keeps the result colour
 * (green without errors, red with errors) for a moment, then the view is reset through
 * DeferredRunnable kind 12 (resetState(true, false)), which runs the completed callback.
 */
class ColorEndListener(val view: DrawingView, val resultColor: Int, val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.activeColor = resultColor
        view.invalidate()
        view.postDelayed(DeferredRunnable(12, view), RESULT_DELAY)
    }

    companion object {
        const val RESULT_DELAY = 600L
    }
}
