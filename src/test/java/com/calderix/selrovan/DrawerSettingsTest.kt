/*
 * Checks each drawer-panel control twice: against the live characters grid, and against what a new
 * start would load. start() resets the shared settings and builds a fresh activity through
 * restart(). saved() builds a second AppSettings over the same preferences object to read back
 * what was stored. A later restart() confirms that the control states and the grid come back.
 * Controls are clicked by view id, and the grid is read from the fragment's adapter items, headers
 * included.
 */
package com.calderix.selrovan

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.AppSettings
import com.calderix.selrovan.ui.characters.CharactersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10: the drawer settings panel changes the characters grid, and each choice is kept. */
@RunWith(RobolectricTestRunner::class)
class DrawerSettingsTest {
    /**
     * Replaced by every restart(), so helpers always read the newest activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        MainActivity.appContext = RuntimeEnvironment.getApplication()
        // Tag boxes on, a stroke goal of 10, language 0 and translation on are the baselines the
        // tests change.
        AppSettings.instance.apply {
            charactersGroup = 5; charactersOrder = 3; charactersSelection = 0; charactersTranscription = 0
            charactersLevelJoyo = true; charactersLevelJinmeyo = true; charactersLevelOther = true
            charactersTagsStrokes = true; charactersTagsFrequency = true; charactersTagsJoyo = true; charactersTagsJLPT = true
            charactersFilterText = ""; charactersSearch = ""; charactersFavorites = ""; tabSelection = 0
            drawingStrokeCount = 10; settingsLanguage = 0; detailsAutomaticTranslation = true
        }
        // The activity is built after the settings reset, so it reads the baseline values.
        restart()
    }

    private fun restart() {
        // Clearing the static fragment makes items() wait for the new activity's grid rather than
        // read the old one.
        CharactersFragment.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { items().isNotEmpty() }
    }

    /**
     * Empty while the fragment or its adapter is null, so waits can start before the grid is
     * loaded.
     */
    private fun items(): List<CharacterItem> =
        ((CharactersFragment.instance?.adapter?.displayedItems ?: emptyList<CharacterItem>()) as List<*>).map { it as CharacterItem }

    private fun shown() = items().filter { !it.isHeader }.map { it.character }
    private fun kanji(which: (CharacterItem) -> Boolean) =
        activity.characterRepository.characters.filter(which).map { it.character }.toSet()
    private fun headers() = items().filter { it.isHeader }.map { it.headerText }


    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // A short real-time pause before settle(), so the change a click starts can finish before
        // the grid is read.
        Thread.sleep(100)
        settle()
    }

    /** The settings as a new start reads them back from storage. */
    private fun saved(): AppSettings {
        val app = RuntimeEnvironment.getApplication()
        // The wrapper hands the live instance's preferences object to whatever file name the
        // constructor asks for. A new AppSettings() therefore reads exactly what was written so
        // far.
        MainActivity.appContext = object : ContextWrapper(app) {
            override fun getSharedPreferences(name: String?, mode: Int) = AppSettings.instance.preferences
        }
        try {
            return AppSettings()
        } finally {
            // Restored in finally, so later code never keeps the wrapper even when the constructor
            // throws.
            MainActivity.appContext = app
        }
    }

    /** The text of the first kanji cell the grid shows. */
    private fun firstCell(id: Int): String {
        val list = CharactersFragment.instance!!.recyclerView!!
        // The grid must be measured and laid out before it has child views; matching on
        // characterLayout then skips headers.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        val cell = (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.characterLayout }
        return cell.findViewById<TextView>(id).text.toString()
    }

    /** Runs the drawer's slide, which the window would drive frame by frame while drawing. */
    private fun slide(drawer: DrawerLayout) = repeat(50) {
        // Fifty 20 ms steps give one second of animation time, and computeScroll() moves the
        // drawer's slide on at each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    @Test
    fun drawerOpensFromToolbarClosesByItsButtonAndIsLockedOnInstructions() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        click(R.id.buttonClose)
        slide(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Selecting the instructions tab must lock the drawer closed.
        activity.bottomNavigationView.selectedItemId = R.id.navigation_instructions
        settle()
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun groupAndOrderRegroupTheGridAndSurviveARestart() {
        click(R.id.filterGroupStroke)
        // Stroke grouping gives one header per distinct stroke count, ascending and followed by "
        // 画"; counts 1, 2 and 3 give "1 画", "2 画" and "3 画".
        val strokeGroups = activity.characterRepository.characters.map { it.strokeCount }.distinct().sorted().map { "$it 画" }
        waitFor { headers() == strokeGroups }
        assertEquals(strokeGroups, headers())
        // More than three headers shows the grid was regrouped, not left with a single group.
        assertTrue(strokeGroups.size > 3)
        // Without groups the whole grid is one run, so the order checks below cover every item.
        click(R.id.filterGroupNone)
        waitFor { headers().isEmpty() }
        click(R.id.filterOrderKun)
        val kun = { items().filter { !it.isHeader }.map { it.readingKunPlain } }
        waitFor { kun() == kun().sorted() }
        assertEquals(kun().sorted(), kun())
        // Kun-reading order is stored as 1.
        assertEquals(1, saved().charactersOrder)
        click(R.id.filterOrderStrokes)
        val strokes = { items().filter { !it.isHeader }.map { it.strokeCount } }
        waitFor { strokes() == strokes().sorted() }
        assertEquals(strokes().sorted(), strokes())
        // Under stroke order, 一 comes first.
        assertEquals("一", shown().first())
        assertEquals(0, saved().charactersGroup)
        assertEquals(2, saved().charactersOrder)
        // A new start must restore both radio buttons and the stroke order.
        restart()
        assertTrue(activity.findViewById<android.widget.RadioButton>(R.id.filterGroupNone).isChecked)
        assertTrue(activity.findViewById<android.widget.RadioButton>(R.id.filterOrderStrokes).isChecked)
        assertEquals("一", shown().first())
    }

    @Test
    fun levelBoxesNarrowTheGridAndTheLastOneIsKept() {
        click(R.id.filterLevelJoyo)
        // With Joyo unchecked, the grid keeps only kanji whose grade is outside 1..7.
        val notJoyo = kanji { it.grade !in 1..7 }
        waitFor { shown().toSet() == notJoyo }
        assertEquals(notJoyo, shown().toSet())
        assertTrue(notJoyo.containsAll(listOf("亘", "丑", "卅", "廿")))
        click(R.id.filterLevelJinmeyo)
        // With Jinmeyo also unchecked, only items of grade 10000 remain.
        waitFor { shown().toSet() == kanji { it.grade == 10000 } }
        assertEquals(kanji { it.grade == 10000 }, shown().toSet())
        click(R.id.filterLevelOther)
        // Unchecking the last box is refused: Joyo comes back on.
        assertTrue(activity.findViewById<CheckBox>(R.id.filterLevelJoyo).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.filterLevelOther).isChecked)
        val joyo = kanji { it.grade in 1..7 }
        waitFor { shown().toSet() == joyo }
        // Joyo comes back on, but Other is stored as unchecked, and a new start keeps it that way.
        assertFalse(saved().charactersLevelOther)
        restart()
        assertEquals(joyo, shown().toSet())
        assertFalse(activity.findViewById<CheckBox>(R.id.filterLevelOther).isChecked)
    }

    @Test
    fun tagBoxesAndTranscriptionChangeTheCellsAndSurviveARestart() {
        // No groups and stroke order make 一 the first cell, so firstCell() reads a known kanji.
        click(R.id.filterGroupNone)
        click(R.id.filterOrderStrokes)
        waitFor { shown().firstOrNull() == "一" }
        // Transcription 0 shows on readings in katakana, and the stroke tag "1画" is shown.
        assertEquals("イチ, イツ", firstCell(R.id.item_on))
        assertTrue(firstCell(R.id.item_tags).contains("1画"))
        // Unchecking the stroke tag box removes the stroke count from the cell's tags.
        click(R.id.filterTagStroke)
        waitFor { !firstCell(R.id.item_tags).contains("1画") }
        assertFalse(firstCell(R.id.item_tags).contains("1画"))
        // Romaji transcription changes the on readings to lower-case romaji and is stored as 1.
        click(R.id.filterTranscriptionRomaji)
        waitFor { firstCell(R.id.item_on) == "ichi, itsu" }
        assertEquals("ichi, itsu", firstCell(R.id.item_on))
        assertFalse(saved().charactersTagsStrokes)
        assertEquals(1, saved().charactersTranscription)
        restart()
        assertEquals("ichi, itsu", firstCell(R.id.item_on))
        assertFalse(activity.findViewById<CheckBox>(R.id.filterTagStroke).isChecked)
    }

    @Test
    fun strokesBarSavesTheWritingGoal() {
        // Setting progress from code still fires the bar's change listener, which updates the
        // label, the live setting and storage together; bar position 5 gives a goal of 15.
        activity.findViewById<SeekBar>(R.id.seekBarStrokeCount).progress = 5
        assertEquals("15", activity.findViewById<TextView>(R.id.textViewStrokeCount).text.toString())
        assertEquals(15, AppSettings.instance.drawingStrokeCount)
        assertEquals(15, saved().drawingStrokeCount)
    }

    @Test
    fun translationSwitchShowsOnlyForOtherLanguagesAndIsSaved() {
        // With language 0 the translation row is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_translation).visibility)
        AppSettings.instance.settingsLanguage = 2 // French
        // The row's visibility is read when the activity starts, so a restart is needed after
        // changing the language.
        restart()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_translation).visibility)
        // performClick() flips the switch from on to off.
        activity.findViewById<SwitchCompat>(R.id.switch_translation).performClick()
        assertFalse(AppSettings.instance.detailsAutomaticTranslation)
        assertFalse(saved().detailsAutomaticTranslation)
    }
}
