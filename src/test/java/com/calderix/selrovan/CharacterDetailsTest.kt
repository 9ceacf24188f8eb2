/*
 * Each test resets AppSettings to a known state, starts MainActivity, filters the characters grid
 * down to one kanji, taps its cell and builds CharactersDetailsActivity from the intent that tap
 * started. page() always returns the activity's last fragment, which is the page on top: after a
 * component opens it is the new page, and after back it is the earlier one again. tap() and
 * touch() let two seconds pass before acting and drain the looper after it, so each action and its
 * posted results finish before the assertions. texts() flattens a view subtree into its strings,
 * which most assertions search.
 */
package com.calderix.selrovan

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.AppSettings
import app.characters.CharacterDetailsFragment
import comparators.WordEntryComparator
import com.calderix.selrovan.ui.characters.CharactersDetailsActivity
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.characters.DrawingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** Issue 5: the character details screen, opened from the characters grid. */
@RunWith(RobolectricTestRunner::class)
class CharacterDetailsTest {
    /**
     * Set by each openFromGrid, whose cell click records its started intent on this activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // Only filled when empty, so a context already set in this process is kept.
        if (MainActivity.appContext == null) MainActivity.appContext = RuntimeEnvironment.getApplication()
        AppSettings.instance.apply {
            // charactersSelection 0 opens the list tab, and an empty charactersSearch lets the
            // grid show every character.
            charactersGroup = 5; charactersOrder = 3; charactersSelection = 0; charactersTranscription = 0
            charactersFilterText = ""; charactersFilter = 0; charactersSearch = ""; charactersFavorites = ""
            tabSelection = 0; settingsLanguage = 0; detailsAutomaticTranslation = true
        }
        CharactersFragment.instance = null
    }

    /**
     * Runs after every test, including those that changed the language or toggled a favourite.
     */
    @After
    fun restore() {
        // The settings object outlives the test: leave the language, search and favourites as found.
        AppSettings.instance.apply { settingsLanguage = 0; charactersSearch = ""; charactersFavorites = "" }
    }

    /**
     * idleFor moves the clock forward and runs what falls due; idle() then runs anything those
     * tasks posted. With the default 0 it only drains the queue.
     */
    private fun idle(seconds: Long = 0) {
        // The page's buttons ignore taps within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the app, finds the kanji's cell in the grid, taps it and starts the activity it asks for. */
    private fun openFromGrid(kanji: String): CharactersDetailsActivity {
        // Cleared again here because a test may open two characters; otherwise grid() could read
        // the first activity's list and pass the wait on stale cells.
        CharactersFragment.instance = null
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = { CharactersFragment.instance?.recyclerView }
        waitFor { grid()?.let { cells(it).isNotEmpty() } == true }
        // Search the grid for the kanji so that its cell is laid out.
        CharactersFragment.instance!!.searchView!!.setQuery(kanji, false)
        // The wait requires the grid to show exactly one cell, the searched kanji, so the click
        // below cannot land on another character.
        waitFor { cells(grid()!!).map { it.second } == listOf(kanji) }
        idle(2)
        cells(grid()!!).first { it.second == kanji }.first.performClick()
        // The cell click does not start the activity under Robolectric; it only records the
        // intent, which is taken here and used to build the details screen.
        val intent = shadowOf(main).nextStartedActivity
        val details = Robolectric.buildActivity(CharactersDetailsActivity::class.java, intent).setup().get()
        idle(2)
        return details
    }

    /**
     * Only attached children are listed, so a cell scrolled out of view is not found.
     */
    private fun cells(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.id == R.id.characterLayout }
        .map { it to it.findViewById<TextView>(R.id.item_character).text.toString() }

    /**
     * The cast fails if the top fragment is not a CharacterDetailsFragment.
     */
    private fun page(activity: CharactersDetailsActivity) =
        activity.supportFragmentManager.fragments.last() as CharacterDetailsFragment

    /**
     * Depth first in child order; a ViewGroup adds only its children's texts, and any TextView
     * subclass counts.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()

    private fun tap(view: View) {
        idle(2)
        view.performClick()
        idle()
    }

    /**
     * Sends a real down and up pair 100 ms apart instead of performClick, for views that handle
     * touch events. The point (60, 10) is in the view's own coordinates.
     */
    private fun touch(view: View) {
        idle(2)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 60f, 10f, 0))
        idle()
    }

    @Test
    fun twoKanjiShowTheirOwnReadingsMeaningsAndWords() {
        val sun = page(openFromGrid("日")).requireView()
        assertEquals("日", sun.findViewById<TextView>(R.id.item_character).text.toString())
        val sunReadings = texts(sun.findViewById(R.id.readingsLayout)).joinToString()
        // The joined readings are the failure message, so a failing run shows what was found.
        assertTrue(sunReadings, sunReadings.contains("ニチ、ジツ") && sunReadings.contains("ひ"))
        assertEquals("day, sun, Japan", sun.findViewById<TextView>(R.id.translations_text).text.toString())
        val sunWords = texts(sun.findViewById(R.id.onLayout)) + texts(sun.findViewById(R.id.kunLayout))
        assertTrue(sunWords.toString(), sunWords.containsAll(listOf("日曜日", "毎日", "本日", "にちようび")))
        // The tags line carries the stroke count, 4画 for 日.
        assertTrue(sun.findViewById<TextView>(R.id.tags_text).text.toString().contains("4画"))

        val tree = page(openFromGrid("木")).requireView()
        assertEquals("木", tree.findViewById<TextView>(R.id.item_character).text.toString())
        assertTrue(texts(tree.findViewById(R.id.readingsLayout)).joinToString().contains("ボク、モク"))
        assertEquals("tree, wood", tree.findViewById<TextView>(R.id.translations_text).text.toString())
        val treeWords = texts(tree.findViewById(R.id.onLayout)) + texts(tree.findViewById(R.id.kunLayout))
        // 日曜日 missing from 木's words shows the word blocks were rebuilt for the new character.
        assertTrue(treeWords.toString(), treeWords.contains("木曜日") && !treeWords.contains("日曜日"))
    }

    @Test
    fun componentsAndWordCharactersOpenOnTopAndBackReturns() {
        val activity = openFromGrid("日")
        val sun = page(activity)
        // The main component, 口, from the decomposition line.
        touch(sun.requireView().findViewById(R.id.decomposition_text))
        // Opening the component pushed one back-stack entry, and the new page records 日 as where
        // it came from.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertEquals("口", page(activity).getCurrentCharacter().character)
        assertEquals("日", page(activity).previousCharacters)
        // Back pops that entry, so the count returns to 0 and the 日 page is on top again.
        activity.onBackPressed()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals("日", page(activity).getCurrentCharacter().character)

        // A kanji built on 日, from the components row.
        val components = sun.requireView().findViewById<LinearLayout>(R.id.componentsLayout)
        // first throws if no TextView in the row reads 目, which fails the test.
        tap((0 until components.childCount).map { components.getChildAt(it) as TextView }.first { it.text == "目" })
        assertEquals("目", page(activity).getCurrentCharacter().character)
        // Its page's back button returns.
        val toolbar = page(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's navigation button is its ImageButton child; tapping it returns from 目 to
        // 日.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        assertEquals("日", page(activity).getCurrentCharacter().character)

        // A word card opens the word dialog, and its close button hides it.
        tap(wordCard(sun.requireView(), "毎日"))
        // sun is the 日 page kept from above; its dialog is cast to the AppCompat type to reach its
        // buttons.
        val dialog = sun.wordDialog as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // rootView gives the dialog's whole window, so the search covers every text in it.
        assertTrue(texts(dialog.findViewById<View>(R.id.title_text)!!.rootView).containsAll(listOf("毎日", "まいにち")))
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
    }

    /**
     * Searches depth first and tests a view before its children, so the outermost CardView holding
     * the word wins; the !! fails if none does.
     */
    private fun wordCard(root: View, word: String): View {
        fun find(view: View): View? = when {
            view is androidx.cardview.widget.CardView && texts(view).contains(word) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(root)!!
    }

    @Test
    fun favouriteToggleReachesTheFavouritesTabAndCopyFillsTheClipboard() {
        val activity = openFromGrid("木")
        val view = page(activity).requireView()
        // The first toggle stores 木 as the only favourite, and the second below empties the list
        // again.
        tap(view.findViewById(R.id.fab_favorite))
        assertEquals("木", AppSettings.instance.charactersFavorites)
        val fragment = CharactersFragment.instance!!
        // Tab 1 is the favourites tab; its list fills asynchronously, so the test waits for
        // exactly one non-header item.
        fragment.tabLayout!!.getTabAt(1)!!.select()
        waitFor { (fragment.adapter!!.displayedItems as List<*>).map { it as CharacterItem }.filter { !it.isHeader }.size == 1 }
        assertEquals(listOf("木"), (fragment.adapter!!.displayedItems as List<*>)
            .map { it as CharacterItem }.filter { !it.isHeader }.map { it.character })
        tap(view.findViewById(R.id.fab_favorite))
        assertEquals("", AppSettings.instance.charactersFavorites)

        tap(view.findViewById(R.id.button_clipboard))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("木", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun speakButtonsReachTextToSpeechOnlyWhenJapaneseSpeechIsReady() {
        val activity = openFromGrid("日")
        val page = page(activity)
        // The shadow lets the test call the init listener by hand and read the last spoken text.
        val tts = shadowOf(page.textToSpeech)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Init succeeded but no Japanese voice is known yet, so the page is not ready and the
        // speak button shows the download message instead.
        assertFalse(page.ttsReady)
        tap(page.requireView().findViewById(R.id.fab_view))
        assertEquals(activity.getString(R.string.downloadAudio),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        // With Japanese marked available, a second init makes the page ready.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(page.ttsReady)
        val onLine = page.requireView().findViewById<LinearLayout>(R.id.readingsLayout).getChildAt(0)
        tap(onLine)
        // The spoken text joins the on readings with ", " while the screen shows them joined by
        // "、" (see the first test).
        assertEquals("ニチ, ジツ", tts.lastSpokenText)
        tap(page.requireView().findViewById(R.id.item_character))
        assertEquals("日", tts.lastSpokenText)
    }

    @Test
    fun withFrenchTheMeaningsGoThroughTheTranslatorAndTheSwitchRestoresThem() {
        // Language 2 is French here; restore() sets it back to 0.
        AppSettings.instance.settingsLanguage = 2
        val page = page(openFromGrid("山"))
        // pendingTranslations maps each text view to the strings sent for translation; it fills
        // after the page opens, hence the wait.
        waitFor { page.pendingTranslations.isNotEmpty() }
        val meanings = page.requireView().findViewById<TextView>(R.id.translations_text)
        assertEquals(listOf("mountain"), page.pendingTranslations[meanings])
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.switch_translation).visibility)
        val switch = page.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_translation)
        // Turning the switch off clears the saved setting and puts the English meanings back.
        switch.isChecked = false
        assertFalse(AppSettings.instance.detailsAutomaticTranslation)
        assertEquals("mountain", meanings.text.toString())
    }

    @Test
    fun englishLeavesTheMeaningsUntranslated() {
        val page = page(openFromGrid("山"))
        // One second of idling gives any posted translation work time to appear before checking
        // that none did.
        idle(1)
        assertTrue(page.pendingTranslations.isEmpty())
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.switch_translation).visibility)
    }

    @Test
    fun practiseButtonStartsWritingWithTheSource() {
        val activity = openFromGrid("山")
        tap(page(activity).requireView().findViewById(R.id.fab_start))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DrawingActivity::class.java.name, intent.component!!.className)
        // The writing screen receives the whole character item as a serializable extra named
        // source.
        assertEquals("山", (intent.getSerializableExtra("source") as CharacterItem).character)
        // The writing screen shows the character's meanings under the drawing.
        val writing = Robolectric.buildActivity(DrawingActivity::class.java, intent).setup().get()
        idle(1)
        assertEquals("mountain", writing.findViewById<TextView>(R.id.translations_text).text.toString())
    }

    @Test
    fun longReadingListsFoldAndEmptyWordBlocksHideTheirHeader() {
        val up = page(openFromGrid("上")).requireView()
        val readings = up.findViewById<LinearLayout>(R.id.readingsLayout)
        // 上 has more readings than the folded list shows; のぼ appears only after the "see" entry is
        // tapped.
        assertFalse(texts(readings).joinToString().contains("のぼ"))
        tap((0 until readings.childCount).map { readings.getChildAt(it) }.first { it is TextView && it.text == up.context.getString(R.string.see) })
        assertTrue(texts(readings).joinToString().contains("のぼ"))

        // 王 has on words and no kun reading: the kun header goes with its hidden block.
        val king = page(openFromGrid("王")).requireView()
        assertFalse(king.findViewById<View>(R.id.kun_text).isShown)
        assertTrue(king.findViewById<View>(R.id.on_text).isShown)
    }

    @Test
    fun highlightedAndShorterWordsComeFirst() {
        // Trace: 日#ひ&1 is the only highlighted entry, so it leads. The rest have flag 0 and sort
        // by word length: 毎日 2, 本日 2, 日曜日 3. sortedWith is stable, so 毎日 stays before 本日.
        val sorted = listOf("毎日#まいにち&0", "日曜日#にちようび&0", "日#ひ&1", "本日&0")
            .sortedWith(WordEntryComparator(20))
        assertEquals(listOf("日#ひ&1", "毎日#まいにち&0", "本日&0", "日曜日#にちようび&0"), sorted)
    }
}
