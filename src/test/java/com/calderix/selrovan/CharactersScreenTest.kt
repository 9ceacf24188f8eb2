/*
 * Drives the characters grid of a freshly built main activity and checks it against the kanji the
 * repository loaded, so the expected sets come from the shipped data rather than fixed lists.
 * Every test begins from start(), which resets the shared settings singleton and drops any kept
 * fragment before building the activity. Helpers read the grid through the fragment's adapter
 * items. They also turn query text and filter-sheet chips into settings changes, and they read the
 * intent a tap starts from the activity's shadow. The settings outlive each test, so start() has
 * to put back each field a test changes.
 */
package com.calderix.selrovan

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.characters.FilterDialogFragment
import com.calderix.selrovan.ui.characters.CharactersDetailsActivity
import com.calderix.selrovan.ui.characters.CharactersDetailsPopupActivity
import com.calderix.selrovan.ui.characters.CharactersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Issue 4: the characters grid, its search, the favourites tab, the filter sheet and a cell tap. */
@RunWith(RobolectricTestRunner::class)
class CharactersScreenTest {
    /**
     * Kept so the recreate test can rebuild the same activity; activity is reassigned after a
     * recreate or a second build.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Set first, ahead of the settings writes and the activity build below.
        MainActivity.appContext = RuntimeEnvironment.getApplication()
        AppSettings.instance.apply {
            // Fixed starting values, so every test sees the same grouping, order, tab and full
            // level range, with no search, filter or favourites left by an earlier test.
            charactersGroup = 5; charactersOrder = 3; charactersSelection = 0; charactersTranscription = 0
            charactersLevelJoyo = true; charactersLevelJinmeyo = true; charactersLevelOther = true
            charactersFilterText = ""; charactersFilter = 0; charactersSearch = ""; charactersFavorites = ""
            tabSelection = 0
        }
        // Without this, the fragment getter could still return the fragment of a previous test's
        // activity until the new one replaces it.
        CharactersFragment.instance = null
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // shown() yields an empty list while the adapter is null, so this does not return before
        // the grid has kanji in it.
        waitFor { shown().isNotEmpty() }
    }

    /**
     * A getter rather than a stored field, so each use reads the current static instance, which
     * changes after a recreate or a second activity build.
     */
    private val fragment get() = CharactersFragment.instance!!

    /** The shipped kanji as the repository loaded them, to check the grid against. */
    private fun kanji(which: (CharacterItem) -> Boolean = { true }) =
        activity.characterRepository.characters.filter(which).map { it.character }.toSet()

    /**
     * Turns the four reading fields into single entries by splitting on commas, trimming and
     * dropping dots. For example "hi, -bi, -ka" gives "hi", "-bi" and "-ka", and a value such as
     * "a.ka" gives "aka". This lets prefix matches on readings be worked out from the data.
     */
    private fun readings(item: CharacterItem) =
        listOf(item.firstReading, item.secondReading, item.onyomiRomaji, item.kunyomiRomaji)
            .flatMap { it.split(",") }.map { it.trim().replace(".", "") }

    /** Kanji currently in the grid, headers left out. */
    private fun shown(): List<String> =
        ((fragment.adapter?.displayedItems ?: emptyList<CharacterItem>()) as List<*>)
            .map { it as CharacterItem }.filter { !it.isHeader }.map { it.character }

    private fun headers(): List<String> =
        (fragment.adapter!!.displayedItems as List<*>).map { it as CharacterItem }.filter { it.isHeader }.map { it.headerText }


    /** Taps a view; the app ignores taps less than a second apart, so the clock moves on first. */
    private fun tap(view: View) {
        // The extra 100 ms keeps the gap above one second on the shadowed clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    private fun search(text: String) {
        // Passing false changes the text without submitting, so the fragment is driven by its
        // text-change path.
        fragment.searchView!!.setQuery(text, false)
        // The stored search text matching the query shows the fragment took the change; the grid
        // itself is read only after the pause and settle().
        waitFor { AppSettings.instance.charactersSearch == text }
        Thread.sleep(100)
        settle()
    }

    private fun openSheetTab(tab: Int): FilterDialogFragment {
        // The floating button opens the filter sheet, whose view exists only once the dialog
        // fragment is shown.
        activity.findViewById<View>(R.id.fab).performClick()
        waitFor { FilterDialogFragment.instance?.view != null }
        val sheet = FilterDialogFragment.instance!!
        // The tests use tab 0 for radicals and tab 4 for JLPT levels.
        sheet.navigationView.getTabAt(tab)!!.select()
        // An adapter and a hidden progress bar together mark the chips as loaded.
        waitFor { sheet.recyclerView.adapter != null && sheet.progressBar.visibility == View.GONE }
        // A RecyclerView has no child views until it is measured and laid out; the tall 4000 px
        // height lets the chips the tests need be attached.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        sheet.recyclerView.layout(0, 0, 1000, 4000)
        return sheet
    }

    private fun chip(sheet: FilterDialogFragment, label: String): TextView {
        val list: RecyclerView = sheet.recyclerView
        // Only attached children are searched, so a label outside the laid-out area makes first()
        // throw NoSuchElementException.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.id == R.id.filter_text && (it as TextView).text.toString() == label } as TextView
    }

    private fun tapChip(sheet: FilterDialogFragment, label: String) {
        // Going through tap() puts each chip tap past the one-second guard.
        tap(chip(sheet, label))
        settle()
    }

    @Test
    fun gridShowsShippedKanjiUnderGroupHeadersWithCountBadge() {
        val all = kanji()
        // A lower bound, so the set comparisons below are not passed by a near-empty database.
        assertTrue(all.size >= 30)
        assertEquals(all, shown().toSet())
        val items = (fragment.adapter!!.displayedItems as List<*>).map { it as CharacterItem }
        // With the grouping set in start(), the list opens with a header item.
        assertTrue(items.first().isHeader)
        // Each header counts the kanji below it.
        val firstHeader = items.first()
        // The count is the run of non-header items up to the next header; a header followed by 10
        // kanji and then another header must report 10.
        assertEquals(items.drop(1).takeWhile { !it.isHeader }.size, firstHeader.headerCount)
        assertTrue(fragment.recyclerView!!.childCount > 0)
        waitFor { activity.bottomNavigationView.getBadge(R.id.navigation_characters) != null }
        // The badge holds the total number of kanji, not the size of one group.
        assertEquals(all.size, activity.bottomNavigationView.getBadge(R.id.navigation_characters)!!.number)
    }

    @Test
    fun searchByReadingAndRomajiNarrowsAndEmptyQueryShowsAll() {
        search("やま")
        // Expected is every kanji with any reading starting with やま, taken from the loaded data.
        assertEquals(kanji { readings(it).any { r -> r.startsWith("やま") } }, shown().toSet())
        assertTrue(shown().contains("山"))
        // Romaji search matches the romaji reading fields that readings() includes, so both 三 and
        // 山 are expected.
        search("san")
        assertEquals(kanji { readings(it).any { r -> r.startsWith("san") } }, shown().toSet())
        assertTrue(shown().containsAll(listOf("三", "山")) && shown().size < kanji().size)
        assertEquals("san", AppSettings.instance.charactersSearch)
        // A query with no match must empty the grid and show the no-results view; the empty query
        // afterwards must bring back all kanji and hide it.
        search("zzz")
        assertTrue(shown().isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_no_results).visibility)
        search("")
        assertEquals(kanji().size, shown().size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_no_results).visibility)
    }

    @Test
    fun favouritesTabShowsOnlyFavourites() {
        // Tab 1 is the favourites tab and is saved as selection 1; with no favourites stored, the
        // grid is empty and the empty view shows.
        fragment.tabLayout!!.getTabAt(1)!!.select()
        waitFor { shown().isEmpty() }
        assertEquals(1, AppSettings.instance.charactersSelection)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_favorites).visibility)

        // Favourites are stored as one string of characters, here two kanji; switching to tab 0
        // and back makes the fragment read the new value.
        AppSettings.instance.charactersFavorites = "日木"
        fragment.tabLayout!!.getTabAt(0)!!.select()
        // Waiting for the full grid first ensures the two-item result below comes from a new
        // filter pass and not a stale list.
        waitFor { shown().size == kanji().size }
        fragment.tabLayout!!.getTabAt(1)!!.select()
        waitFor { shown().size == 2 }
        assertEquals(setOf("日", "木"), shown().toSet())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_favorites).visibility)
        // The search field is hidden while the favourites tab is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.searchview_layout).visibility)
    }

    @Test
    fun radicalAndJlptFiltersFromTheSheetNarrowAndClear() {
        var sheet = openSheetTab(0)
        // A radical chip stores the radical itself as the filter text, and the grid must equal the
        // kanji whose radical field matches.
        tapChip(sheet, "口")
        val radical = kanji { it.radical == "口" }
        waitFor { shown().toSet() == radical }
        assertEquals(radical, shown().toSet())
        assertTrue(radical.containsAll(listOf("口", "右", "品")) && radical.size < kanji().size)
        assertEquals("口", AppSettings.instance.charactersFilterText)

        sheet = openSheetTab(4)
        // The JLPT chip sets category 4; since 品 passes both filters but the grid must equal the
        // whole N3 set, the new filter replaces the radical one rather than combining with it.
        tapChip(sheet, "JLPT N3")
        val n3 = kanji { it.jlptLevel == 3 }
        waitFor { shown().toSet() == n3 }
        assertEquals(n3, shown().toSet())
        assertTrue(n3.containsAll(listOf("王", "正", "品")))
        assertEquals(4, AppSettings.instance.charactersFilter)

        // Reopened, the sheet shows the chosen chip highlighted and offers to clear it.
        sheet = openSheetTab(4)
        // On reopening, the active chip is drawn in the accent colour.
        assertEquals(activity.getColor(R.color.accent_200), chip(sheet, "JLPT N3").currentTextColor)
        // The clear button is labelled with the active filter; clicking it restores every kanji
        // and empties the stored filter text.
        val clear = sheet.requireView().findViewById<TextView>(R.id.clear_filter)
        assertEquals("JLPT N3", clear.text.toString())
        clear.performClick()
        waitFor { shown().size == kanji().size }
        assertEquals(kanji().size, shown().size)
        assertEquals("", AppSettings.instance.charactersFilterText)
    }

    @Test
    fun browsingSheetTabsKeepsTheSavedFilterCategory() {
        val sheet = openSheetTab(4)
        tapChip(sheet, "JLPT N3")
        // Browsing another sheet tab and dismissing without a chip tap must leave the saved
        // category at 4.
        openSheetTab(1).dismiss()
        assertEquals(4, AppSettings.instance.charactersFilter)
        // A restart rebuilds the JLPT filter from the saved text and category.
        CharactersFragment.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown().toSet() == kanji { it.jlptLevel == 3 } }
        assertEquals(kanji { it.jlptLevel == 3 }, shown().toSet())
    }

    @Test
    fun tappingACellOpensTheDetailsWithTheSource() {
        val list = fragment.recyclerView!!
        // Matching on characterLayout skips header rows, so this is the first kanji cell.
        val cell = (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.characterLayout }
        val character = cell.findViewById<TextView>(R.id.item_character).text.toString()
        tap(cell)
        val intent = shadowOf(activity).nextStartedActivity
        // Either details screen is accepted: the instructions test expects the popup only under a
        // large-screen qualifier.
        assertTrue(intent.component!!.className == CharactersDetailsActivity::class.java.name ||
            intent.component!!.className == CharactersDetailsPopupActivity::class.java.name)
        // The tapped item travels in the "source" extra as a Serializable CharacterItem.
        assertEquals(character, (intent.getSerializableExtra("source") as CharacterItem).character)
    }

    @Test
    fun aRecreatedActivityShowsTheGridInItsOwnViews() {
        // recreate() destroys the activity and builds a new one in the same controller, so the
        // activity field must be read again.
        controller.recreate()
        activity = controller.get()
        waitFor { shown().isNotEmpty() }
        // The button's context being the new activity shows the grid is bound to the new views,
        // not the destroyed ones.
        assertSame(activity, activity.findViewById<View>(R.id.fab).context)
        assertEquals(kanji(), shown().toSet())
    }

    @Test
    fun readingsGroupingFilesAKanjiUnderEachLetterOfItsReadings() {
        // Switches to reading grouping before the list is rebuilt by hand below.
        AppSettings.instance.charactersGroup = 3
        // Replaces this item's kun romaji with two readings separated by a vertical bar, giving
        // groups n and u; the expected c group comes from the readings left as shipped.
        activity.characterRepository.characters.first { it.character == "中" }.kunyomiRomaji = "naka|uchi"
        // applyFilter(true) rebuilds the list so the changed item is grouped again.
        fragment.applyFilter(true)
        settle()
        val groups = (fragment.adapter!!.displayedItems as List<*>).map { it as CharacterItem }
            .filter { !it.isHeader && it.character == "中" }.map { it.group }
        // One grid entry per group letter means 中 appears three times, once under each of n, u and
        // c.
        assertEquals(setOf("n", "u", "c"), groups.toSet())
    }
}
