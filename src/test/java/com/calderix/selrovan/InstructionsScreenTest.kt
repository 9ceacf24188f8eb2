/*
 * Opens the Instructions tab of a freshly built main activity and checks four things: the rows of
 * both tabs, the stored tab choice, the drawing of the example characters, and where tapping an
 * example leads. Rows are read from the fragment's items. The examples are CharacterView children
 * of a bound row, checked by symbol, stroke index and the paint colour of each stroke, which
 * strokeColors() captures by drawing onto a recording Canvas. idle() moves the shadow clock 1.5 s,
 * which also takes later taps past the one-second tap guard.
 */
package com.calderix.selrovan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.AppUtils
import app.strokes.CharacterView
import com.calderix.selrovan.ui.characters.CharactersDetailsActivity
import com.calderix.selrovan.ui.characters.CharactersDetailsPopupActivity
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Issue 8: the instructions screen's two tabs, the saved tab and opening an example's details. */
@RunWith(RobolectricTestRunner::class)
class InstructionsScreenTest {
    private lateinit var activity: MainActivity

    @Before
    fun context() {
        // Set before each test, ahead of the settings writes the tests make.
        MainActivity.appContext = RuntimeEnvironment.getApplication()
    }

    /** Starts the app (a new process: no instructions screen kept) and opens Instructions. */
    private fun startAndOpenInstructions() {
        // Clearing the static fragment makes the new activity create its own, which reads the
        // stored tab choice.
        InstructionsFragment.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_instructions).performClick()
        idle()
    }

    /**
     * Longer than one second, so a tap made after idle() is never ignored by the tap guard.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    private val tabs get() = activity.findViewById<TabLayout>(R.id.instructions_nav_view)

    private fun selectTab(position: Int) {
        tabs.getTabAt(position)!!.select()
        idle()
    }

    /** The rows as shown: headers as "text (count)", other rows by their text. */
    private fun rows() = InstructionsFragment.instance!!.items.map {
        // Headers read as text with their count in brackets, for example "Basic rules (7)".
        if (it.isHeader) it.headerText + " (" + it.count + ")" else it.description
    }

    private fun row(position: Int): View {
        val list = InstructionsFragment.instance!!.recyclerView!!
        // Scrolling and idling binds the row at that position; the holder lookup returns null for
        // an unbound row and !! then throws.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The example views of a row's first (or second) example character. */
    private fun examples(position: Int, layoutId: Int = R.id.order_layout1) =
        row(position).findViewById<ViewGroup>(layoutId).let { l -> (0 until l.childCount).map { l.getChildAt(it) as CharacterView } }

    /** The colour of each stroke a view draws. */
    private fun strokeColors(view: View): List<Int> {
        val colors = ArrayList<Int>()
        // The Canvas subclass records one paint colour per drawPath call and ignores other
        // drawing, so the list follows the order the strokes are drawn in.
        view.draw(object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) {
                colors.add(paint.color)
            }
        })
        return colors
    }

    @Test
    fun bothTabsShowTheirInstructionsWithDrawnExamples() {
        // The tab is set before the start, so the screen opens on the Order tab.
        AppSettings.instance.instructionsSelection = 0
        startAndOpenInstructions()
        assertEquals(listOf("Order", "Difficult"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val rules = rows()
        // 15 rows are two headers plus 7 and 6 rules; the second header sits at index 8, after one
        // header and seven rules.
        assertEquals(15, rules.size)
        assertEquals("Basic rules (7)", rules[0])
        assertEquals(activity.getString(R.string.rule1), rules[1])
        assertEquals("More rules (6)", rules[8])
        assertEquals(activity.getString(R.string.rule13), rules[14])
        // rule 1 shows 三 and 工: each the whole character in the accent colour, then stroke by stroke
        val three = examples(1)
        assertEquals(listOf("三", "三", "三", "三"), three.map { it.strokeData.symbol })
        // Index -1 is the whole-character view; 1, 2 and 3 step through the three strokes of 三.
        assertEquals(listOf(-1, 1, 2, 3), three.map { it.index })
        assertEquals("工", examples(1, R.id.order_layout2)[0].strokeData.symbol)
        val accent = AppUtils.getColor(R.color.accent_200)
        val later = AppUtils.getColor(R.color.separator)
        // The whole-character view draws all three strokes in the accent colour.
        assertEquals(listOf(accent, accent, accent), strokeColors(three[0]))
        // step 2 draws the first stroke as done, the second in the accent colour, the third faintly
        assertEquals(listOf(AppUtils.getColor(R.color.defaultText), accent, later), strokeColors(three[2]))

        selectTab(1)
        val strokes = rows()
        // 33 rows are two headers plus 8 and 23 strokes, which puts the second header at index 9.
        assertEquals(33, strokes.size)
        assertEquals("Basic strokes (8)", strokes[0])
        assertEquals(activity.getString(R.string.stroke2), strokes[2])
        assertEquals("Compound strokes and endings (23)", strokes[9])
        assertEquals(activity.getString(R.string.stroke31), strokes[32])
        // Row 2 has only the whole-character view and step 1, both of 一.
        assertEquals(listOf(-1, 1), examples(2).map { it.index })
        assertEquals("一", examples(2)[0].strokeData.symbol)
    }

    @Test
    fun theChosenTabIsSavedAndRestoredAfterARestart() {
        AppSettings.instance.instructionsSelection = 0
        startAndOpenInstructions()
        selectTab(1)
        // The tab choice is written to preferences as soon as the tab is selected.
        assertEquals(1, AppSettings.instance.preferences.getInt("instructionsSelection", -1))

        // A second start must open on the stored tab and show its rows.
        startAndOpenInstructions()
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("Basic strokes (8)", rows()[0])
    }

    @Test
    fun tappingAnExampleOpensItsDetails() {
        AppSettings.instance.instructionsSelection = 0
        startAndOpenInstructions()
        val rule1 = row(1)
        // On a normal screen, the second example of rule 1 opens the full details screen for 工.
        rule1.findViewById<View>(R.id.order_layout2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CharactersDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("工", (intent.getSerializableExtra("source") as CharacterItem).character)

        // a second tap within a second is ignored
        rule1.findViewById<View>(R.id.order_layout1).performClick()
        // No idle runs between the two taps, so the clock has not moved and the second tap starts
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "large")
    fun onALargeScreenAnExampleOpensInThePopup() {
        // The screen starts on the strokes tab, where the first example of row 3 is 十.
        AppSettings.instance.instructionsSelection = 1
        startAndOpenInstructions()
        row(3).findViewById<View>(R.id.order_layout1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Under the large qualifier, the same tap opens the popup details screen instead.
        assertEquals(CharactersDetailsPopupActivity::class.java.name, intent.component!!.className)
        assertEquals("十", (intent.getSerializableExtra("source") as CharacterItem).character)
    }
}
