/*
 * Exercises writing practice in DrawingActivity. Each test builds MainActivity and opens the
 * drawing screen with an intent, either made the way the app makes it or taken from a tap on the
 * kana screen, then feeds DrawingView synthetic touches along the character's own medians. open()
 * must come before draw(), because touches are mapped with view.scale, which only a drawn frame
 * sets. Looper time moves only when the test advances it, so delays such as the pause before the
 * next character are covered with idle. The last test calls StrokeData and StrokeMatcher directly
 * to check matching and point cleanup.
 */
package com.calderix.selrovan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageButton
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.AppSettings
import app.characters.WritingFragment
import app.strokes.Stroke
import app.strokes.StrokeData
import app.strokes.StrokeMatcher
import com.calderix.selrovan.ui.characters.DrawingActivity
import com.calderix.selrovan.ui.characters.classes.DrawingView
import com.calderix.selrovan.ui.kana.KanaFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** Issue 6: writing practice — drawing strokes, matching them, progress and the goal dialog. */
@RunWith(RobolectricTestRunner::class)
class WritingTest {
    private lateinit var main: MainActivity
    /**
     * Set by open(); each call replaces it with the new screen's fragment.
     */
    private lateinit var writing: WritingFragment
    /**
     * Read through writing each time, so it always follows the screen opened last.
     */
    private val view: DrawingView get() = writing.drawingView

    @Before
    fun start() {
        // Cleared so later kana-screen steps use this test's fragment.
        KanaFragment.instance = null
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A full second for start-up work before the settings are changed.
        idle(1000)
        // With both goals at 10, each finished kanji adds 10 to the progress bar, and ten
        // completions raise a kana's level.
        AppSettings.instance.apply { kanaSelection = 0; drawingStrokeCount = 10; kanaStrokeCount = 10 }
        // Emptied so every character starts without a saved level.
        main.characterRepository.progressMap.clear()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the writing screen with the intent the app built, lays it out and draws one frame. */
    private fun open(intent: Intent) {
        // setup() runs the full start-up of the activity the intent names.
        val activity = Robolectric.buildActivity(DrawingActivity::class.java, intent).setup().get()
        writing = activity.fragment as WritingFragment
        // 500 ms for the fragment's layout and posted work.
        idle(500)
        frame()
    }

    /** One frame of the view: onDraw sets the scale that touches are mapped with. */
    private fun frame() = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** Touches along a polyline given in the character's 1024 box, mapped as DrawingView maps them. */
    private fun draw(points: List<PointF>) {
        // s converts the 1024 box units into view pixels.
        val s = view.scale
        // Each segment gives four touches, at 0, 1/4, 2/4 and 3/4 of its length, and the last
        // point is added once, so n points make 4(n-1)+1 touches; (0,0)-(100,0) gives x = 0, 25,
        // 50, 75, 100.
        val touches = points.zipWithNext().flatMap { (a, b) ->
            (0 until 4).map { PointF(a.x + (b.x - a.x) * it / 4, a.y + (b.y - a.y) * it / 4) }
        } + points.last()
        // One time base, with each event stamped 10 ms after the one before.
        val t = SystemClock.uptimeMillis()
        touches.forEachIndexed { i, p ->
            val y = if (view.kana) (p.y + view.yOffset) * s else view.height - (p.y + view.yOffset) * s
            // The first touch is DOWN, the last is UP and the rest are MOVE; a one-point list
            // sends only DOWN.
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; touches.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, p.x * s, y, 0))
        }
        // 400 ms for the verdict and any follow-up work, then a frame so the view redraws.
        idle(400)
        frame()
    }

    /**
     * Points of median i of the character shown now; character must be set.
     */
    private fun median(i: Int): List<PointF> = view.character!!.medians[i].points

    /** Draws every stroke of the current character; each one must be accepted in turn. */
    private fun writeCharacter() {
        // Counted on each call, so it follows whichever character is current, such as ト and then
        // ゥ.
        val count = view.character!!.medians.size
        for (i in 0 until count) {
            draw(median(i))
            // Each correct stroke adds exactly one to completedStrokes.
            assertEquals("stroke $i accepted", i + 1, view.completedStrokes.size)
        }
    }

    private fun kanjiIntent(kanji: String): Intent {
        // Takes the first search result, which must exist.
        val item = main.characterRepository.findCharacters(kanji, false)[0]
        // As the details page's practise button builds it (ClickActionListener case 2).
        return Intent(main, DrawingActivity::class.java).putExtra("source", item)
    }

    @Test
    fun kanjiStrokesAreAcceptedAndTheGoalDialogRestarts() {
        open(kanjiIntent("十"))
        assertEquals("十", view.character!!.symbol)
        // The panel shows the translation and a reading line that is not empty.
        assertEquals("ten", writing.currentView.findViewById<TextView>(R.id.translations_text).text.toString())
        assertTrue(writing.currentView.findViewById<TextView>(R.id.readings_text).text.isNotEmpty())
        // The view is shown and laid out square.
        assertTrue(view.visibility == View.VISIBLE && view.width > 0 && view.width == view.height)
        writeCharacter()
        idle(250)
        // 250 ms after the last stroke, the active colour is the success colour.
        assertEquals(view.successColor, view.activeColor)
        idle(1000)
        // After another second the character counts: 10 of 100 with a goal of 10, the strokes are
        // cleared and the title ends in (1/10).
        assertEquals(10, writing.progressBar.progress)
        assertEquals(0, view.completedStrokes.size)
        assertTrue(writing.toolbar.title.toString().endsWith("(1/10)"))
        // Nine more rounds reach the goal, and 1300 ms covers the pause before each new round.
        repeat(9) { writeCharacter(); idle(1300) }
        assertEquals(100, writing.progressBar.progress)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button of the goal dialog starts over from 0.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1000)
        assertEquals(0, writing.progressBar.progress)
    }

    @Test
    fun wrongStrokesAreRefusedAndCounted() {
        open(kanjiIntent("十"))
        draw(median(0).reversed())                          // wrong direction
        draw(median(1))                                     // the second stroke first: wrong place
        // Neither wrong stroke is kept as a user stroke, and each one raises hintStep.
        assertEquals(0, view.userStrokes.size)
        assertEquals(2, view.hintStep)
        // Two refusals raise hintStep to 2 but leave errors at 0; the next two take hintStep to 4
        // and errors to 1.
        assertEquals(0, view.errors)
        draw(median(0).reversed()); draw(median(0).reversed())
        assertEquals(4, view.hintStep)
        assertEquals(1, view.errors)
        // progressErrors shows 40 after that single error.
        assertEquals(40, writing.progressErrors.progress)
        writeCharacter()
        // A correct character resets hintStep to 0.
        assertEquals(0, view.hintStep)
        idle(250)
        // Written with an error, the character ends in errorColor and adds nothing to progressBar.
        assertEquals(view.errorColor, view.activeColor)
        idle(1000)
        assertEquals(0, writing.progressBar.progress)
    }

    @Test
    fun menuShowsStrokesResetsAndCloses() {
        open(kanjiIntent("十"))
        val menu = writing.toolbar.menu
        assertTrue(menu.findItem(R.id.action_see_drawing).isVisible)
        // The audio item is hidden for a kanji.
        assertFalse(menu.findItem(R.id.action_audio_drawing).isVisible)
        draw(median(0))
        // Turned off by hand so the menu item's effect on showWriting can be seen.
        writing.drawingView.showWriting = false
        shadowOf(writing.requireActivity()).clickMenuItem(R.id.action_see_drawing)
        assertTrue(view.showWriting)
        // Showing the strokes counts as an error.
        assertEquals(1, view.errors)
        shadowOf(writing.requireActivity()).clickMenuItem(R.id.action_reset_drawing)
        // Reset clears completed strokes, user strokes and errors together.
        assertEquals(0, view.completedStrokes.size + view.userStrokes.size + view.errors)
        val close = (0 until writing.toolbar.childCount).map { writing.toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable != null }
        close.performClick()
        assertTrue(writing.requireActivity().isFinishing)
    }

    private fun showKanaTab(position: Int) {
        main.findViewById<View>(R.id.navigation_kana).performClick()
        // Two seconds for the kana screen to be built, then one second for the tab switch.
        idle(2000)
        KanaFragment.instance!!.tabLayout!!.getTabAt(position)!!.select()
        idle(1000)
    }

    @Test
    fun katakanaFromTheKanaScreenCompletesAndSavesItsLevel() {
        showKanaTab(1)
        val grid = KanaFragment.instance!!.rootView4!!.findViewById<GridLayout>(R.id.layout_grid_katakana)
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<LinearLayout>()
            .first { (it.getChildAt(0) as TextView).text.toString() == "トゥ" }
        cell.performClick()
        open(shadowOf(main).nextStartedActivity)
        // A katakana item sets both view.kana and writing.katakana.
        assertTrue(view.kana && writing.katakana)
        assertTrue(writing.toolbar.menu.findItem(R.id.action_audio_drawing).isVisible)
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN)
        // Japanese is marked available and init is reported as successful, so the audio item
        // speaks.
        shadowOf(writing.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(writing.requireActivity()).clickMenuItem(R.id.action_audio_drawing)
        assertEquals("トゥ", shadowOf(writing.tts).lastSpokenText)
        // A single refusal gives hintStep 1.
        draw(median(1).reversed())
        assertEquals(1, view.hintStep)
        // ト, then the small ゥ, whose strokes are short.
        repeat(10) { writeCharacter(); idle(1300); assertEquals("ゥ", view.character!!.symbol); writeCharacter(); idle(1300) }
        val progress = main.characterRepository.progressMap["トゥ"]!!
        // トゥ reaches level 1 and is stored as katakana in the map, as well as in an entry in
        // kanaProgress.
        assertEquals(1, progress.level)
        assertTrue(progress.katakana)
        assertTrue(AppSettings.instance.kanaProgress.any { it.toString().startsWith("トゥ") })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The goal dialog's negative button closes the writing screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(100)
        assertTrue(writing.requireActivity().isFinishing)
    }

    /** Table-order practice of the chosen table, from the kana screen's button. */
    private fun startListPractice(katakana: Int) {
        // Only these two flags are set; the other groups keep whatever values they already had.
        AppSettings.instance.apply { kanaGojuuon = true; kanaOther = true }
        showKanaTab(katakana)
        // fab opens the order dialog, where item 0 is table order.
        KanaFragment.instance!!.rootView4!!.findViewById<View>(R.id.fab).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The drawing screen opens with the intent that the choice started.
        open(shadowOf(main).nextStartedActivity)
    }

    /**
     * Text of a TextView, found by id in the current screen's layout.
     */
    private fun panelText(id: Int) = writing.currentView.findViewById<TextView>(id).text.toString()

    @Test
    fun listPracticeWritesEachKanaAndPromptsWithTheOtherScript() {
        startListPractice(0)
        // For hiragana あ, the panel prompts with ア and the romaji a.
        assertEquals("ア", panelText(R.id.translations_text))
        assertEquals("a", panelText(R.id.readings_text))
        // The panel lies under the drawing, across the screen.
        val panel = writing.currentView.findViewById<View>(R.id.information_layout)
        // Screen positions of the drawing and of the panel.
        val (drawing, shown) = IntArray(2).also { view.getLocationOnScreen(it) } to IntArray(2).also { panel.getLocationOnScreen(it) }
        assertEquals(0, shown[0])
        assertEquals(writing.currentView.width, panel.width)
        // The panel starts at x 0, spans the screen's width, and its top is at or below the
        // drawing's bottom edge.
        assertTrue(shown[1] >= drawing[1] + view.height)
        writeCharacter()
        idle(1300)
        // After the pause the list moves to index 1, い.
        assertEquals(1, writing.itemIndex)
        assertEquals("い", view.character!!.symbol)
        // Finished so the next startListPractice opens a fresh screen.
        writing.requireActivity().finish()

        startListPractice(1)
        // The katakana list starts with ア and prompts with あ.
        assertEquals("ア", writing.items[0])
        assertEquals("あ", panelText(R.id.translations_text))
    }

    @Test
    fun matcherRules() {
        val json = JSONObject(main.characterRepository.findCharacters("十", false)[0].json)
        // Built straight from the JSON of the first search result; the boolean is false for this
        // kanji and true for い below.
        val ten = StrokeData("十", json, false)
        // Medians are numbered from 0.
        assertEquals(0, ten.medians[0].index)
        // Hiragana are matched with the kana rules (adjustForCharacter).
        val i = StrokeData("い", JSONObject(main.characterRepository.findCharacters("い", false)[0].json), true)
        // い's first median is accepted when the kana flag is true.
        assertEquals(1, StrokeMatcher.pickVariant(Stroke(0, "", i.medians[0].points), i, 0, false, true))
        val first = ArrayList(ten.medians[0].points)
        val second = ArrayList(ten.medians[1].points)
        fun shifted(points: List<PointF>, dx: Float, dy: Float) = Stroke(0, "", ArrayList(points.map { PointF(it.x + dx, it.y + dy) }))
        // The result is 1 for a stroke on its median, 0 for the same stroke reversed and null for
        // a lone point.
        assertEquals(1, StrokeMatcher.pickVariant(Stroke(0, "", first), ten, 0, false, false))
        assertEquals(0, StrokeMatcher.pickVariant(Stroke(0, "", ArrayList(first.reversed())), ten, 0, false, false))
        assertNull(StrokeMatcher.pickVariant(Stroke(0, "", arrayListOf(first[0])), ten, 0, false, false))
        // The first stroke has the full distance allowance (350), later strokes half of it.
        assertEquals(1, StrokeMatcher.pickVariant(shifted(first, 0f, 200f), ten, 0, false, false))
        assertEquals(0, StrokeMatcher.pickVariant(shifted(second, 200f, 0f), ten, 1, false, false))
        // A closed stroke drops its repeated end point and keeps its start.
        val closed = StrokeData("口", JSONObject("""{"strokes":["M 0 0 Z"],"medians":[[[0,0],[100,0],[100,100],[0,0]]]}"""), false)
        // The repeated start point at the end is gone, leaving three points.
        assertEquals(listOf(PointF(0f, 0f), PointF(100f, 0f), PointF(100f, 100f)), closed.medians[0].points)
        // A median with a single point keeps that one point.
        assertEquals(1, StrokeData("丶", JSONObject("""{"strokes":["M 5 5"],"medians":[[[5,5]]]}"""), false).medians[0].points.size)
        // A JSON object without medians yields an empty list.
        assertTrue(StrokeData("", JSONObject(), false).medians.isEmpty())
        // Subdivision ends each segment on its end point.
        val resampled = StrokeMatcher.resample(listOf(PointF(0f, 0f), PointF(1f, 0f)))
        // A segment from x 0 to x 1 becomes 41 points, and the last one lies on x 1 within 1e-4.
        assertEquals(41, resampled.size)
        assertEquals(1f, (resampled.last() as PointF).x, 1e-4f)
    }
}
