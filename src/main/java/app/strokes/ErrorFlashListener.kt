package app.strokes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.base.AppUtils
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.classes.DrawingView

/**
 * Ends the error flash: the strokes shown as a hint are hidden again and the current stroke gets
 * its normal colour back.
 */
class ErrorFlashListener(val view: DrawingView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.errorFlash = false
        view.currentColor = AppUtils.getColor(R.color.defaultText)
        view.invalidate()
    }
}
