package search

import androidx.appcompat.widget.SearchView
import app.base.AppSettings
import com.calderix.selrovan.ui.characters.CharactersFragment

/**
 * Query listener of the characters search view (kind 27): every change of the text is saved as
 * charactersSearch and filters the grid again; an empty text shows every character.
 */
class SearchQueryListener(val kind: Int, val fragment: CharactersFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        AppSettings.instance.charactersSearch = newText ?: ""
        AppSettings.instance.saveSettings()
        fragment.applyFilter(true)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.searchView?.clearFocus()
        return true
    }
}
