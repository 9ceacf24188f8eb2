package recycler

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Separator lines of the characters grid: VERTICAL draws a line under each cell, HORIZONTAL one at
 * the right of each cell. Its look is set through `drawable`.
 */
class LineDivider(context: Context?, orientation: Int) : DividerItemDecoration(context, orientation) {
    @get:JvmName("getLineDrawable")
    @set:JvmName("setLineDrawable")
    var drawable: Drawable?
        get() = getDrawable()
        set(value) {
            if (value != null) setDrawable(value)
        }
}
