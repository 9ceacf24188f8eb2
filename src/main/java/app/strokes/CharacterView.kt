package app.strokes

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.core.graphics.PathParser
import app.base.AppUtils
import com.calderix.selrovan.R

/**
 * A small view that draws a character from its StrokeData, as one step of its stroke order:
 * with index -1 the whole character; with index n (from 1) the strokes before n in the text
 * colour, stroke n in the accent colour and the strokes after it faintly.
 */
class CharacterView(context: Context, val strokeData: StrokeData, val index: Int) : View(context) {
    /** Draws the whole character in the accent colour. */
    var forceAccentColor = false

    /** Draws the frame and the dashed centre cross behind the character. */
    var showGrid = true

    private val paths: List<Path> = strokeData.medians.map { PathParser.createPathFromPathData(it.path) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val transform = Matrix()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return

        if (showGrid) {
            gridPaint.color = AppUtils.getColor(R.color.separator)
            gridPaint.strokeWidth = 1f
            gridPaint.pathEffect = null
            canvas.drawRect(0.5f, 0.5f, size - 0.5f, size - 0.5f, gridPaint)
            gridPaint.pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
            canvas.drawLine(size / 2f, 0f, size / 2f, size, gridPaint)
            canvas.drawLine(0f, size / 2f, size, size / 2f, gridPaint)
        }

        // Stroke data is in a 1024 box: kanji with y up and the baseline at 900, kana with y down.
        val scale = size / 1024f
        if (strokeData.isCompound) {
            transform.setScale(scale, scale)
        } else {
            transform.setScale(scale, -scale)
            transform.postTranslate(0f, 900f * scale)
        }

        val textColor = AppUtils.getColor(R.color.defaultText)
        val accentColor = AppUtils.getColor(R.color.accent_200)
        val laterColor = AppUtils.getColor(R.color.separator)
        for ((i, strokePath) in paths.withIndex()) {
            val number = i + 1
            fillPaint.color = when {
                index == -1 -> if (forceAccentColor) accentColor else textColor
                number < index -> textColor
                number == index -> accentColor
                else -> laterColor
            }
            path.set(strokePath)
            path.transform(transform)
            canvas.drawPath(path, fillPaint)
        }
    }
}
