package tabs

import com.google.android.material.tabs.TabLayout
import android.view.View
import android.widget.LinearLayout
import app.base.AppSettings
import com.calderix.selrovan.ui.characters.CharactersFragment

/**
 * Posted (kind 1) after the characters screen has added its two tabs: selects the saved one,
 * charactersSelection (0 the list, 1 the favourites), and shows the search field and the filter
 * button only on the list tab.
 */
class TabSetupRunnable(
    val fragment: CharactersFragment,
    val tabFilter: TabLayout.Tab?,
    val searchLayout: LinearLayout?,
    val tabFavorites: TabLayout.Tab?,
    val kind: Int
) : Runnable {
    override fun run() {
        val favorites = AppSettings.instance.charactersSelection == 1
        (if (favorites) tabFavorites else tabFilter)?.select()
        val visibility = if (favorites) View.GONE else View.VISIBLE
        searchLayout?.visibility = visibility
        fragment.floatingActionButton.visibility = visibility
    }
}
