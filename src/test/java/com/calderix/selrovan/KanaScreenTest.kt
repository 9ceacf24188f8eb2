/*
 * Drives the kana screen of a freshly started MainActivity under Robolectric, with every test
 * starting from the same AppSettings values: all five kana groups on, no saved progress and a
 * stroke goal of 10. The helpers read the hiragana or katakana GridLayout from
 * KanaFragment.instance and split it into header FrameLayouts and cell LinearLayouts of three
 * TextViews. The tests then tap cells, headers, filters and buttons, and check the grids, the
 * DrawingActivity intents that get started, the progress rings and the stored settings. The main
 * looper only moves when the test advances it, so each interaction is followed by idle() before
 * its effects are checked.
 */
package com.calderix.selrovan

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.AppSettings
import app.characters.WritingFragment
import com.calderix.selrovan.ui.characters.DrawingActivity
import com.calderix.selrovan.ui.kana.KanaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** Issue 7: the kana screen's tables, practice, progress rings and the drawer's kana part. */
@RunWith(RobolectricTestRunner::class)
class KanaScreenTest {
    /**
     * Rebuilt in start() before every test; savedProgressIsCountedPerScript replaces it with a
     * second activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Set before the activity is built, so it is already in place while setup() runs.
        MainActivity.appContext = RuntimeEnvironment.getApplication()
        AppSettings.instance.apply {
            // kanaSelection 0 opens the hiragana tab, and kanaView 3 is the mode the view button
            // wraps from: one tap turns it into 0.
            tabSelection = 1; kanaSelection = 0; kanaView = 3; kanaStrokeCount = 10
            kanaGojuuon = true; kanaGojuuonDakuten = true; kanaYooon = true; kanaYooonDakuten = true; kanaOther = true
            // A new, empty list, so both progress rings start at zero.
            kanaProgress = ArrayList<String>()
        }
        // Cleared so the getter below finds the fragment of this test's activity, not one left
        // over from an earlier test.
        KanaFragment.instance = null
        // The app starts on the kana screen, the last one shown.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 300 ms of looper time lets delayed work posted during start-up run before the grids are
        // read.
        idle(300)
    }

    /**
     * Throws a NullPointerException if the kana fragment has not been created.
     */
    private val fragment get() = KanaFragment.instance!!

    /**
     * Moves the main looper's clock on by ms and runs everything due in that time; with 0 it runs
     * only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks the grid up by id inside rootView4.
     */
    private fun grid(katakana: Boolean): GridLayout =
        fragment.rootView4!!.findViewById(if (katakana) R.id.layout_grid_katakana else R.id.layout_grid_hiragana)

    /**
     * Section headers are the grid's FrameLayout children, in grid order; the first child of each
     * holds the title text.
     */
    private fun headers(grid: GridLayout) = (0 until grid.childCount).map { grid.getChildAt(it) }
        .filterIsInstance<FrameLayout>().map { ((it.getChildAt(0)) as TextView).text.toString() }

    /** Each cell as its three lines: kana, other script, romaji. */
    private fun cells(grid: GridLayout) = (0 until grid.childCount).map { grid.getChildAt(it) }
        .filterIsInstance<LinearLayout>().map { cell -> (0..2).map { (cell.getChildAt(it) as TextView) } }

    /** Taps a kana cell a second after any earlier tap (quicker taps are ignored). */
    private fun tap(grid: GridLayout, kana: String) {
        // The click goes to the cell's LinearLayout, the parent of its kana TextView, since that
        // view carries the listener; first() throws if no cell shows that kana.
        idle(1000)
        (cells(grid).first { it[0].text.toString() == kana }[0].parent as View).performClick()
    }

    /**
     * Selecting a tab also stores the choice in AppSettings.kanaSelection; 300 ms lets the switch
     * settle.
     */
    private fun showTab(position: Int) {
        fragment.tabLayout!!.getTabAt(position)!!.select()
        idle(300)
    }

    /**
     * Takes the most recently shown dialog, which must be an appcompat AlertDialog or the cast
     * throws.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun bothTabsShowTheirTables() {
        val hiragana = grid(false)
        // The hiragana table has four section headers; the katakana table checked below has five.
        assertEquals(4, headers(hiragana).size)
        assertTrue(headers(hiragana)[0].startsWith("五十音"))
        // cells keeps grid order, so index 0 is the top-left cell: kana, the other script's form,
        // then romaji.
        val first = cells(hiragana)[0].map { it.text.toString() }
        assertEquals(listOf("あ", "ア", "a"), first)
        assertTrue(cells(hiragana).any { it[0].text.toString() == "きゃ" && it[2].text.toString() == "kya" })
        // Blank cells keep their place in the grid with empty text.
        assertTrue(cells(hiragana).any { it[0].text.isEmpty() })
        // The obsolete ゐ is shown without romaji and cannot be practised.
        val wi = cells(hiragana).first { it[0].text.toString() == "ゐ" }
        assertEquals("", wi[2].text.toString())
        // ゐ has no click listener at all, so tapping it cannot start practice.
        assertFalse((wi[0].parent as View).hasOnClickListeners())
        // progress_bar_hiragana is GONE once the screen has loaded.
        assertEquals(View.GONE, fragment.rootView4!!.findViewById<View>(R.id.progress_bar_hiragana).visibility)

        // Leaving and coming back shows the same tables again, with both tabs.
        activity.findViewById<View>(R.id.navigation_characters).performClick()
        idle(300)
        activity.findViewById<View>(R.id.navigation_kana).performClick()
        idle(300)
        assertTrue(fragment.rootView4!!.isAttachedToWindow)
        // Views compare by identity, so this checks that the fragment kept the same grid instance
        // instead of building a new one.
        assertEquals(hiragana, grid(false))
        // After the round trip both tabs are still present and the tab bar is visible.
        assertEquals(2, fragment.tabLayout!!.tabCount)
        assertEquals(View.VISIBLE, fragment.tabLayout!!.visibility)

        showTab(1)
        // Selecting the second tab writes 1 to kanaSelection.
        assertEquals(1, AppSettings.instance.kanaSelection)
        val katakana = grid(true)
        assertEquals(5, headers(katakana).size)
        // In katakana cells the order flips: katakana first, hiragana second.
        assertEquals(listOf("ア", "あ", "a"), cells(katakana)[0].map { it.text.toString() })
        assertTrue(cells(katakana).any { it[0].text.toString() == "ヴァ" && it[2].text.toString() == "va" })
    }

    @Test
    fun viewButtonSwitchesLinesAndRespaces() {
        // か's row is an even row of the table, which has the row padding.
        val kaCell = cells(grid(false))[5]
        // Each tap steps kanaView, and from 3 it wraps to 0, which hides both the other-script
        // line and the romaji line.
        fragment.rootView4!!.findViewById<View>(R.id.fab_view).performClick()
        idle()
        assertEquals(0, AppSettings.instance.kanaView)
        assertEquals(View.GONE, kaCell[1].visibility)
        assertEquals(View.GONE, kaCell[2].visibility)
        // With only the kana shown, the cell gets bottom padding and a bottom margin of 5 dp
        // converted by display density, for example 5 px at density 1.0 and 10 px at 2.0.
        assertTrue(kaCell[0].paddingBottom > 0)
        assertEquals(
            (5 * activity.resources.displayMetrics.density).toInt(),
            (kaCell[0].layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        )
        // The next mode shows the romaji line again and drops the extra padding.
        fragment.rootView4!!.findViewById<View>(R.id.fab_view).performClick()
        idle()
        assertEquals(View.GONE, kaCell[1].visibility)
        assertEquals(View.VISIBLE, kaCell[2].visibility)
        assertEquals(0, kaCell[0].paddingBottom)
    }

    @Test
    fun headerTapSpeaksTheSectionName() {
        // Marks Japanese as available and fires the engine's init callback by hand with SUCCESS.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE)
        shadowOf(activity.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        val header = (0 until grid(false).childCount).map { grid(false).getChildAt(it) }.filterIsInstance<FrameLayout>()
        // Index 2 is the third section header, and its name is spoken in hiragana.
        header[2].performClick()
        assertEquals("ようおん", shadowOf(activity.textToSpeech).lastSpokenText)
    }

    @Test
    fun cellOpensWritingInItsScript() {
        tap(grid(false), "か")
        // nextStartedActivity removes the intent from the queue, so each call returns a newer
        // intent or null.
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(DrawingActivity::class.java.name, intent.component!!.className)
        // source carries the CharacterItem, romaji carries the reading, opposite carries the other
        // script's form and katakana carries the script flag.
        assertEquals("か", (intent.getSerializableExtra("source") as CharacterItem).character)
        assertEquals("ka", intent.getCharSequenceExtra("romaji").toString())
        assertEquals("カ", intent.getCharSequenceExtra("opposite").toString())
        assertFalse(intent.getBooleanExtra("katakana", true))
        (cells(grid(false)).first { it[0].text.toString() == "さ" }[0].parent as View).performClick()
        // The さ click comes without the one-second wait, so it is ignored and nothing is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        showTab(1)
        tap(grid(true), "カ")
        intent = shadowOf(activity).nextStartedActivity
        assertEquals("カ", (intent.getSerializableExtra("source") as CharacterItem).character)
        assertEquals("か", intent.getCharSequenceExtra("opposite").toString())
        // From the katakana tab, opposite holds the hiragana form and the flag is true.
        assertTrue(intent.getBooleanExtra("katakana", false))
    }

    @Test
    fun randomOrderGivesTheChosenSections() {
        // Every group starts checked, so each click turns one off; filterGojuuon comes last, when
        // it is the only group still on.
        for (id in listOf(R.id.filterGojuuonDakuten, R.id.filterYooon, R.id.filterYooonDakuten, R.id.filterOtherKana, R.id.filterGojuuon)) {
            activity.findViewById<CheckBox>(id).performClick()
        }
        // The last group on cannot be cleared.
        assertTrue(activity.findViewById<CheckBox>(R.id.filterGojuuon).isChecked)
        assertTrue(AppSettings.instance.kanaGojuuon)
        assertFalse(AppSettings.instance.kanaYooon)

        // fab opens a dialog of practice orders; picking list item 1 here yields a shuffled list
        // in the items extra.
        fragment.rootView4!!.findViewById<View>(R.id.fab).performClick()
        dialog().listView.performItemClick(null, 1, 1)
        val items = shadowOf(activity).nextStartedActivity.getStringArrayListExtra("items")!!
        // The expected set is rows 1 to 10 of kanaList (subList's end index is exclusive), each
        // row split on ideographic spaces (U+3000), without the "*" entries or ゐ and ゑ.
        val table = fragment.kanaList.subList(1, 11).flatMap { it.split('\u3000') }
            .filter { it != "*" && it != "ゐ" && it != "ゑ" }
        assertEquals(45, items.size)
        assertEquals(table.toSet(), items.toSet())
        // The same members in a different order show that the list was shuffled.
        assertNotEquals(table, items)
    }

    @Test
    fun writingRaisesThePercentageAndResetClearsIt() {
        tap(grid(false), "あ")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        // The writing screen is built from the exact intent the cell tap produced.
        val drawing = Robolectric.buildActivity(DrawingActivity::class.java, intent).setup()
        val writing = drawing.get().fragment as WritingFragment
        // Ten level updates match kanaStrokeCount = 10, and the ring is read only after the
        // drawing activity has been torn down.
        repeat(10) { WritingFragment.updateLearnedLevel(writing) }
        drawing.pause().stop().destroy()
        // The hiragana ring must show 100/94 within 0.01, while the katakana ring stays at zero.
        assertEquals(100f / 94, fragment.hiraganaProgress!!.progress, 0.01f)
        assertEquals(0f, fragment.katakanaProgress!!.progress, 0.01f)

        activity.findViewById<View>(R.id.kana_reset).performClick()
        // The negative button cancels the reset and keeps the progress.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(100f / 94, fragment.hiraganaProgress!!.progress, 0.01f)
        activity.findViewById<View>(R.id.kana_reset).performClick()
        // Only the positive button clears both the ring and the stored kanaProgress list.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0f, fragment.hiraganaProgress!!.progress, 0.01f)
        assertTrue(AppSettings.instance.kanaProgress.isEmpty())
    }

    @Test
    fun savedProgressIsCountedPerScript() {
        // Each entry is a character, a level and a flag, joined by ideographic spaces; the flag is
        // 1 only on the katakana entry.
        AppSettings.instance.kanaProgress = arrayListOf("あ\u300010\u30000", "い\u30009\u30000", "カ\u300010\u30001")
        // Cleared and rebuilt so the new activity reads the list just stored.
        KanaFragment.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        // い at level 9 is below the goal of 10, so the hiragana ring shows the same 100/94 as
        // after writing あ alone, and カ alone moves the katakana ring.
        assertEquals(100f / 94, fragment.hiraganaProgress!!.progress, 0.01f)
        assertEquals(100f / 161, fragment.katakanaProgress!!.progress, 0.01f)

        // Setting the seek bar's progress to 5 fires its listener, and the goal reads back as 15,
        // both in settings and in the label beside the bar.
        activity.findViewById<SeekBar>(R.id.seekBarStrokeCountKana).progress = 5
        assertEquals(15, AppSettings.instance.kanaStrokeCount)
        assertEquals("15", activity.findViewById<TextView>(R.id.textViewStrokeCountKana).text.toString())
    }
}
