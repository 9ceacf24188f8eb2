/*
 * Pushes each animation frame into a view. With a DrawingView, type 0 sets completedColor, 1 and 3
 * set currentColor, and 2 and 4 set activeColor, followed by an invalidate so the color is drawn.
 * The P_2 constructor fixes type 5, handled by the else branch.
 */
package app.strokes

import android.animation.ValueAnimator
import android.view.View
import com.calderix.selrovan.ui.characters.classes.DrawingView
import e.P_2
import e.W_2

class DrawingAnimationListener : ValueAnimator.AnimatorUpdateListener {

    val type: Int
    val target: Any

    /**
     * type must be 0 to 4 here; any other value reaches the else branch, which casts the
     * DrawingView to P_2.
     */
    constructor(type: Int, drawingView: DrawingView) {
        this.type = type
        target = drawingView
    }

    constructor(const: P_2, adapter: View) {
        type = 5
        target = const
    }

    /**
     * animatedValue is cast to Int, so the animator must yield integers, e.g. from
     * ValueAnimator.ofArgb or ofInt.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val view = target
        when (type) {
            0 -> {
                val drawingView = view as DrawingView
                drawingView.completedColor = animator.animatedValue as Int
                drawingView.invalidate()
            }

            1 -> {
                val drawingView = view as DrawingView
                drawingView.currentColor = animator.animatedValue as Int
                drawingView.invalidate()
            }

            2 -> {
                val drawingView = view as DrawingView
                drawingView.activeColor = animator.animatedValue as Int
                drawingView.invalidate()
            }

            3 -> {
                val drawingView = view as DrawingView
                drawingView.currentColor = animator.animatedValue as Int
                drawingView.invalidate()
            }

            4 -> {
                val drawingView = view as DrawingView
                drawingView.activeColor = animator.animatedValue as Int
                drawingView.invalidate()
            }

            // Redraws the parent of the animated view
            else -> (((view as P_2).m as W_2).d.parent as View).invalidate()
        }
    }
}
