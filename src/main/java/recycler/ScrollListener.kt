package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderix.selrovan.ui.characters.CharactersFragment

/**
 * Scroll listener of the characters grid (kind 1): the scroll-to-top button shows while the list
 * is scrolled down and hides once it is back at the top.
 */
class ScrollListener(val kind: Int, val fragment: CharactersFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.floatingActionButtonTop.visibility =
            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
