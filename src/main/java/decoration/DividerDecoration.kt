package decoration

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Separator lines between RecyclerView items: AndroidX's DividerItemDecoration (orientation 0
 * horizontal, 1 vertical), whose line drawable is set through `divider`.
 */
class DividerDecoration(context: Context?, orientation: Int) :
    DividerItemDecoration(context!!, orientation) {

    var divider: Drawable?
        get() = drawable
        set(value) {
            if (value != null) setDrawable(value)
        }
}
