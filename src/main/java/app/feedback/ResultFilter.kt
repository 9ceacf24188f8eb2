/*
 * A single Filter subclass serves three kinds of adapter, and mode chooses the behaviour in
 * convertResultToString, performFiltering and publishResults. Filter runs performFiltering on a
 * worker thread and then publishResults on the main thread. For that reason the first only builds
 * FilterResults, and the second installs them into the source adapter and updates views. For the
 * character list, each item is kept or dropped based on AppSettings, the search text and the
 * adapter's selected chip in itemListener, and publishing also adjusts empty-state views on
 * CharactersFragment. The no-argument constructor leaves source null, and every mode casts source,
 * so it must be assigned before any filtering.
 */
package app.feedback

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.CharacterCategory
import app.characters.CharactersAdapter
import app.filter.CharacterFilterItem
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.SettingsMenuItem
import com.calderix.selrovan.ui.characters.CharactersFragment
import java.util.Locale
import l.m1_2
import P.c_2

// Mode 0 filters the settings menu, mode 1 search suggestions, any other mode the character list.
class ResultFilter : Filter {

    /**
     * Set once by a constructor and never changed, so one instance always filters the same kind of
     * adapter.
     */
    val mode: Int
    var source: Filterable? = null

    constructor() {
        mode = 1
    }

    constructor(source: RecyclerView.Adapter<*>, mode: Int) {
        this.mode = mode
        // Throws ClassCastException if the given adapter does not implement Filterable.
        this.source = source as Filterable
    }

    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (mode) {
            // Other modes fall back to Filter's default, which gives an empty string for null and
            // otherwise resultValue.toString().
            1 -> (source as m1_2).c(resultValue as Cursor?)
            else -> super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when (mode) {
            0 -> {
                // This mode ignores the constraint and copies every item of the adapter into a new
                // list, so publishing puts back the same items.
                val filterResults = FilterResults()
                val adapter = source as SettingsMenuAdapter
                val items = ArrayList<SettingsMenuItem>()
                for (item in adapter.items) {
                    items.add(item)
                }
                filterResults.values = items
                return filterResults
            }
            1 -> {
                val adapter = source as m1_2
                // A null constraint is queried as an empty string.
                val query = constraint?.toString() ?: ""

                // No reason to query if anchor view is not attached to window
                val anchorView = adapter.v
                val result: Cursor?
                if (anchorView.visibility != View.VISIBLE || anchorView.windowVisibility != View.VISIBLE) {
                    // A skipped query is reported like an empty one, with count 0 and null values.
                    result = null
                } else {
                    result = try {
                        val cursor = adapter.g(adapter.w, query)
                        if (cursor != null) {
                            // Reads the count before the cursor is handed on
                            cursor.count
                        }
                        cursor
                    } catch (e: RuntimeException) {
                        // Any RuntimeException from the query is logged and treated as no result,
                        // so filtering does not fail.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                }
                val filterResults = FilterResults()
                if (result != null) {
                    filterResults.count = result.count
                    filterResults.values = result
                } else {
                    filterResults.count = 0
                    filterResults.values = null
                }
                return filterResults
            }
            else -> {
                val value = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                // Numeric text also searches by stroke count: "12" gives 12 and matches items with
                // 12 strokes, while "ka" gives null and becomes 0, and "-3" is not above 0, so
                // neither of those matches by strokes.
                val stroke = value.lowercase(Locale.ROOT).toIntOrNull() ?: 0

                val filterResults = FilterResults()
                val adapter = source as CharactersAdapter
                val items = adapter.dataset
                val filterList =
                    ArrayList<CharacterItem>()

                for (o in items) {
                    val item = o as CharacterItem

                    // Settings are read again for each item, so a change made during filtering can
                    // affect later items.
                    val settings = AppSettings.instance
                    val selectionLevelActive = settings.charactersLevelJoyo
                            || settings.charactersLevelJinmeyo
                            || settings.charactersLevelOther
                    // When charactersSelection is not 0, this starts as membership in the
                    // favorites. For selection 1 that value is kept, and search, chips and levels
                    // are not applied.
                    var selectionJmCorner =
                        if (settings.charactersSelection != 0) {
                            settings.charactersFavorites.contains(item.character)
                        } else {
                            true
                        }
                    val selectedSortingGroupStrokeCount =
                        settings.charactersGroup == 4
                    val selectedSortingGroupLevel =
                        settings.charactersGroup == 5
                    var selectionLevel = false
                    // The Joyo check runs first and may set false, while the later checks can only
                    // set true. For example, grade 8 with only Jinmeyo ticked passes, and grade 3
                    // with only Other ticked fails.
                    if (selectionLevelActive) {
                        if (settings.charactersLevelJoyo) {
                            selectionLevel = item.grade >= 1 && item.grade <= 7
                        }
                        if (settings.charactersLevelJinmeyo) {
                            if (item.grade == 8) {
                                selectionLevel = true
                            }
                        }
                        if (settings.charactersLevelOther) {
                            if (item.grade == 10000) {
                                selectionLevel = true
                            }
                        }
                    }
                    var selectionSearchResult = true
                    // Empty search text lets every item pass. Otherwise any single match below is
                    // enough.
                    if (value.isNotEmpty()) {
                        selectionSearchResult = false

                        if (stroke > 0 && item.strokeCount == stroke)
                            selectionSearchResult = true

                        // Text of one character must equal the character. Longer text matches any
                        // character it contains, so pasting several characters lists each of them.
                        if (item.character == value) {
                            selectionSearchResult = true
                        } else if (value.length > 1) {
                            if (value.contains(item.character)) selectionSearchResult = true
                        }
                        // Prefixing a comma, then dropping spaces after commas and dots, means the
                        // text must match the start of one reading. For example, "ka.ku, ko"
                        // becomes ",kaku,ko", so "kak" and "ko" match but "aku" does not.
                        if (("," + item.firstReading).replace(", ", ",").replace(".", "")
                                .contains(",$value")
                        ) selectionSearchResult = true
                        if (("," + item.secondReading).replace(", ", ",").replace(".", "")
                                .contains(",$value")
                        ) selectionSearchResult = true
                        if (("," + item.onyomiRomaji).replace(", ", ",").replace(".", "")
                                .contains(",$value")
                        ) selectionSearchResult = true
                        if (("," + item.kunyomiRomaji).replace(", ", ",").replace(".", "")
                                .contains(",$value")
                        ) selectionSearchResult = true

                    }
                    val selectionFilterChips =
                        matchesFilter(item, adapter.itemListener)

                    // Characters with no romaji at all are listed only under the "-" chip.
                    if (item.onyomiRomaji.isNotEmpty() || item.kunyomiRomaji.isNotEmpty() || adapter.itemListener?.label == "-") {
                        if (settings.charactersSelection != 1) {
                            // With the chip and the search both passing, the item is kept unless a
                            // level box is ticked and the level test failed.
                            selectionJmCorner = if (selectionFilterChips && selectionSearchResult) {
                                (settings.charactersGroup == 5 && selectedSortingGroupLevel || settings.charactersGroup != 5) && (settings.charactersGroup == 4 && selectedSortingGroupStrokeCount || settings.charactersGroup != 4) && (selectionLevelActive && selectionLevel || !selectionLevelActive)
                            } else {
                                false
                            }
                        }
                    } else {
                        selectionJmCorner = false
                    }

                    if (selectionJmCorner) filterList.add(item)
                }

                filterResults.values = filterList
                return filterResults
            }
        }
    }

    /**
     * A null listener means no chip is selected and every item passes. For Stroke, a label that is
     * not a number makes toInt throw NumberFormatException.
     */
    private fun matchesFilter(item: CharacterItem, itemListener: CharacterFilterItem?): Boolean {
        // Checks the item against the selected filter chip, if any
        return if (itemListener == null) true else {
            when(itemListener.category) {
                CharacterCategory.Radical ->
                    item.radical.contains(itemListener.label.toString())

                CharacterCategory.Stroke ->
                    itemListener.label != null && item.strokeCount == itemListener.label.toString().toInt()

                CharacterCategory.Letter -> {
                    // The "-" chip matches only items whose combined romaji is blank after
                    // trimming.
                    if (itemListener.label == "-") return (item.onyomiRomaji + item.kunyomiRomaji).trim().isEmpty()
                    // Spaces are removed and a leading "-" on each reading is dropped, so onyomi
                    // "-ka, ko" becomes ",ka,ko", and label "K" matches because ",k" occurs after
                    // lowercasing.
                    if (("," + item.onyomiRomaji).replace(" ", "").replace(",-", ",")
                            .lowercase(Locale.ROOT)
                            .contains("," + itemListener.label.toString().lowercase(Locale.ROOT))
                    ) {
                        true
                    } else {
                        ("," + item.kunyomiRomaji).replace(" ", "").replace(",-", ",")
                            .lowercase(Locale.ROOT)
                            .contains("," + itemListener.label.toString().lowercase(Locale.ROOT))
                    }
                }

                // Joyo and JLPT compare the item's label to the chip label by equality, and any
                // other category lets every item pass.
                CharacterCategory.Joyo -> {
                    item.joyoLabel() == itemListener.label
                }
                CharacterCategory.JLPT -> {
                    item.jlptLabel() == itemListener.label
                }
                else -> true
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val resultItems = filterResults.values as List<SettingsMenuItem>
                val adapter = source as SettingsMenuAdapter
                adapter.items = resultItems
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val cursorAdapter = source as c_2
                val oldCursor = cursorAdapter.n
                // A null result, from a hidden anchor or a failed query, leaves the current cursor
                // in place, and a result that is the same object as the current cursor is not set
                // again.
                if (filterResults.values != null && filterResults.values !== oldCursor) {
                    val newCursor = filterResults.values as Cursor?
                    (cursorAdapter as m1_2).b(newCursor)
                }
            }
            else -> {
                val noItems: List<CharacterItem> = emptyList()

                val adapter = source as CharactersAdapter
                try {
                    @Suppress("UNCHECKED_CAST")
                    val resultItems = filterResults.values as? List<CharacterItem> ?: emptyList()
                    adapter.displayedItems = adapter.buildDisplayList(resultItems)
                } catch (ignored: Exception) {
                    adapter.displayedItems = noItems
                }
                adapter.notifyDataSetChanged()

                // Every CharactersFragment access is null-safe, so the adapter still updates when
                // no fragment instance exists.
                CharactersFragment.instance?.scheduleDelayedRefresh()
                val view = CharactersFragment.instance?.rootView
                if(view != null) {
                    adapter.updateHeaderText(view, 0)
                }

                val fragment = CharactersFragment.instance
                if (fragment != null) {
                    // A selectedTabIndex of -1 means no position to restore, so no scroll happens.
                    if(fragment.selectedTabIndex != -1) {
                        fragment.recyclerView?.scrollToPosition(fragment.selectedTabIndex)
                    }
                }

                // Both empty-state views are hidden first, and only the one for the current case
                // is shown again. Selection 1 with no items shows the favorites text. Selection 0
                // with no items shows the no-results layout, plus the clear-filter button when a
                // chip is set. Other selection values show neither.
                CharactersFragment.instance?.emptyFavoritesText?.visibility = View.GONE
                val settings = AppSettings.instance
                if (settings.charactersSelection == 1 && (adapter.displayedItems as List<*>).isEmpty()) {
                    CharactersFragment.instance?.emptyFavoritesText?.visibility = View.VISIBLE
                }

                CharactersFragment.instance?.noResultsLayout?.visibility = View.GONE
                CharactersFragment.instance?.clearFilterButton?.visibility = View.GONE
                if (settings.charactersSelection == 0 && (adapter.displayedItems as List<*>).isEmpty()) {
                    CharactersFragment.instance?.noResultsLayout?.visibility = View.VISIBLE
                    if (adapter.itemListener != null) {
                        CharactersFragment.instance?.clearFilterButton?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
