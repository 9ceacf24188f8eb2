package app.strokes

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Path
import androidx.core.graphics.PathParser
import com.calderix.selrovan.classes.CustomPoint
import com.calderix.selrovan.ui.characters.classes.DrawingView

/**
 * Slides an accepted stroke from where it was drawn into its place in the character. On every
 * frame the median's path is parsed again and moved by the animated offset (offset.x, offset.y),
 * with the same matrix DrawingView.onDraw builds, and copied into the animated path.
 */
class StrokeAnimationListener(
    val path: Path,
    val median: Stroke,
    val view: DrawingView,
    val transform: Matrix,
    val offset: CustomPoint
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = view.scale
        val flip = if (!view.kana) -scale else scale
        if (scale >= 1.0f) {
            transform.setTranslate(offset.x, view.yOffset + offset.y)
            transform.postScale(scale, flip, view.centerX, view.centerY)
        } else {
            transform.setScale(scale, flip, 0.0f, 0.0f)
            transform.postTranslate(offset.x, (if (!view.kana) 900.0f else 0.0f) * scale + offset.y)
        }
        val moved = PathParser.createPathFromPathData(median.path)
        moved.transform(transform)
        path.set(moved)
        view.invalidate()
    }
}
