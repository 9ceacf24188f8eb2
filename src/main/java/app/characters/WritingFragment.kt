/*
 * Runs one drawing-practice screen for either a single character or a list of strings, with the
 * current string chosen as described in the class comment. onCreateView reads the arguments and
 * binds the views, then calls loadCharacters, which fetches one stroke record per character into
 * kanjiList, builds StrokeData for charIndex, fills the tag, translation and reading panels, and
 * hooks completion callbacks onto DrawingView. layoutDrawingView sizes the square canvas and hands
 * off to a posted TaskRunnable. restartDrawing rewinds the progress bar and reloads. The
 * companion's updateLearnedLevel turns drawingView.errors into a stored level between 0 and 10.
 * itemIndex, charIndex, kanjiList and drawingView.errors are state shared across these steps.
 */
package app.characters

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.AppLanguage
import app.base.AppSettings
import app.base.AppUtils
import app.base.CharacterHostActivity
import app.base.TitledBaseFragment
import app.base.TranslationCallback
import app.callbacks.CompletedKanaCallback
import app.feedback.ClickListenerHandler
import app.feedback.TaskRunnable
import app.menu.MenuHelper
import app.progress.CharacterProgress
import app.romaji.RomajiConverter
import app.strokes.StrokeData
import app.characters.CharacterRoundAction as CompletionCallback
import app.selrovan.tasks.DeferredRunnable
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.classes.DrawingView
import com.calderix.selrovan.ui.kana.KanaFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.Locale

/**
 * Writing practice for one character (source) or for a list of strings (items). Every lookup uses
 * items[itemIndex] when the list is non-empty and source.character otherwise.
 */
class WritingFragment : TitledBaseFragment(), TextToSpeech.OnInitListener {

    /**
     * Set from the "source" argument; its isKana flag picks the kana or kanji branch in most
     * methods below.
     */
    lateinit var source: CharacterItem
    /**
     * Rebuilt from kanjiList[charIndex] on every load; methods declare a local String also named
     * character, so they reach this field as this.character.
     */
    lateinit var character: StrokeData
    /**
     * Read from the "items" argument and empty when absent; when non-empty, the title and progress
     * bar count items instead of strokes.
     */
    lateinit var items: ArrayList<String>
    /**
     * Cast in onCreateView, so a host that is not a CharacterHostActivity throws
     * ClassCastException.
     */
    private lateinit var activity: CharacterHostActivity
    lateinit var toolbar: Toolbar
    lateinit var drawingViewLayout: FrameLayout
    lateinit var drawingView: DrawingView
    lateinit var progressBar: ProgressBar
    lateinit var progressErrors: ProgressBar
    lateinit var completedTextView: TextView
    /**
     * Root view inflated in onCreateView; used for view lookups and, in layoutDrawingView, for the
     * available width and height.
     */
    lateinit var currentView: View

    /**
     * Index into items; restartDrawing(true) resets it to 0, and restartDrawing falls back to the
     * last item when it has run past the end.
     */
    @JvmField var itemIndex: Int = 0
    /**
     * Indexes both the current string and kanjiList, so kanjiList must hold the records in the
     * same order as the string's characters.
     */
    @JvmField var charIndex: Int = 0
    var katakana: Boolean = false
    var tts: TextToSpeech? = null
    /**
     * Set in onInit; the audio menu action speaks only when this is true and shows a snackbar
     * otherwise.
     */
    var ttsReady: Boolean = false
    /**
     * Stroke records for the current string, one repository lookup per character.
     */
    var kanjiList: ArrayList<CharacterItem> = arrayListOf()
    var romaji: String = ""
    var opposite: String = ""


    /**
     * Every action resolves the current string first. Reset logs an analytics event and restarts
     * without moving itemIndex, see reveals the model strokes, and audio speaks the whole string.
     * It returns true for any item id, including unknown ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var character: String = source.character

        if (items.isNotEmpty()) {
            character = items[itemIndex]
        }

        if (item.itemId == R.id.action_reset_drawing) {
            val params = Bundle()
            params.putString("reset", character)
            MainActivity.instance!!.firebaseAnalytics.logEvent("character_writing", params)

            restartDrawing(false)
        } else if (item.itemId == R.id.action_see_drawing) {
            val params = Bundle()
            params.putString("see_character", character)
            MainActivity.instance!!.firebaseAnalytics.logEvent("character_writing", params)

            drawingView.showWriting = true
            drawingView.invalidate()
            // A peek counts as a mistake, so updateLearnedLevel lowers the level for this round
            // instead of raising it.
            drawingView.errors++
        } else if (item.itemId == R.id.action_audio_drawing) {
            if (ttsReady) {
                // QUEUE_FLUSH drops any utterance still playing before this one starts.
                tts?.speak(character, TextToSpeech.QUEUE_FLUSH, null, "")
            } else {
                AppUtils.showSnackbar(requireView(), getString(R.string.downloadAudio))
            }
        }

        return true
    }

    /**
     * Moves to the next character of a multi-character string without querying the repository
     * again, so kanjiList must already have been filled by loadCharacters.
     */
    fun loadCurrentCharacter() {
        var character: String = source.character

        if (items.isNotEmpty()) {
            character = items[itemIndex]
        }

        if (character.length > 1) {
            if (charIndex == 0) {
                completedTextView.visibility = View.VISIBLE
                completedTextView.text = "_ _"
            }
        }

        // Throws IndexOutOfBoundsException if the lookups returned fewer records than charIndex
        // needs.
        this.character =
            StrokeData(character[charIndex].toString(), JSONObject(kanjiList[charIndex].json), source.isKana)

        // A sizing failure is swallowed, which leaves the previous canvas layout in place.
        try {
            layoutDrawingView(this.character)
        } catch (ignored: Exception) {
        }
    }

    fun loadCharacters(animate: Boolean) {
        var character: String = source.character

        if (items.isNotEmpty()) {
            character = items[itemIndex]
        }

        // For a multi-character string the per-character results are appended in order; for "あい",
        // あ's records come first, then い's, so charIndex 1 reaches い's record when each lookup
        // yields exactly one.
        if (character.length == 1) {
            kanjiList = ArrayList(MainActivity.instance!!.characterRepository.findCharacters(character, false))
        } else {
            kanjiList = arrayListOf()

            for (ch in character.toCharArray()) {
                kanjiList.addAll(MainActivity.instance!!.characterRepository.findCharacters(ch.toString(), false))
            }
        }

        this.character =
            StrokeData(character[charIndex].toString(), JSONObject(kanjiList[charIndex].json), source.isKana)

        // The animated path is taken from onCreateView, before Android has measured the view and
        // while its width and height are still 0. Layout is therefore posted through a
        // DeferredRunnable with a 100 ms delay instead of running now.
        if (animate) {
            currentView.postDelayed(DeferredRunnable(10, this), 100)
        } else {
            try {
                this.layoutDrawingView(this.character)
            } catch (ignored: Exception) {
            }
        }

        // Every load starts the round with no errors, which is the count updateLearnedLevel later
        // reads.
        drawingView.errors = 0

        val characterHolder = Ref.ObjectRef<Any?>()
        characterHolder.element = source.character
        if (items.isNotEmpty()) {
            characterHolder.element = items[itemIndex]
        }

        // The holder carries the current string into the stroke-completion callback.
        drawingView.completedKana = CompletedKanaCallback(characterHolder, 19, this)
        drawingView.completed = CompletionCallback(this)

        var view = currentView
        // The info panels always describe kanjiList[0], so a multi-character string shows its
        // first character's data.
        var item = kanjiList[0]

        val tagsText: TextView = view.findViewById<View>(R.id.tags_text) as TextView
        if (!source.isKana) {
            tagsText.text = AppUtils.fromHtml(AppUtils.formatItemInfo(item, false))
        } else {
            tagsText.visibility = View.GONE
        }

        val translationsText: TextView = view.findViewById<View>(R.id.translations_text) as TextView
        val writingHolder = Ref.ObjectRef<Any?>()
        writingHolder.element = source.translations()

        // The kana branch shows the romaji at 26sp in the default text color.
        // Context.getColor(int) needs API 23, so older devices use Resources.getColor.
        if (source.isKana) {
            var value = romaji

            if (items.isNotEmpty()) {
                value = RomajiConverter(24).convert(items[itemIndex])
                if (this.character.symbol == "フィエ") {
                    romaji = "fye"
                } else if (this.character.symbol == "ヴイエ") {
                    romaji = "vye"
                }
            }

            translationsText.text = value
            translationsText.textSize = 26f
            val color = if (Build.VERSION.SDK_INT >= 23) {
                MainActivity.instance!!.getColor(R.color.defaultText)
            } else {
                MainActivity.instance!!.resources.getColor(R.color.defaultText)
            }

            translationsText.setTextColor(color)

            if (source.character.length > 1) {
                completedTextView.visibility = View.VISIBLE
                completedTextView.text = "_ _"
            }
        } else {
            // Each occurrence of the record's own character in the translation text is replaced by
            // a small 🚫 before the HTML is rendered.
            translationsText.text = AppUtils.fromHtml((writingHolder.element as String).replace(item.character, "<small>🚫</small>"))
        }

        // classifier is the same object as source, so the writing edits below stay on source.
        var classifier: CharacterItem = source

        if (classifier.writing == null) classifier.writing = ""

        // Drop the ① marker when there is no ② variant
        try {
            if (classifier.writing!!.contains('\u2460') && !classifier.writing!!.contains('\u2461')) {
                val color = if (Build.VERSION.SDK_INT >= 23) {
                    MainActivity.instance!!.getColor(R.color.writing)
                } else {
                    MainActivity.instance!!.resources.getColor(R.color.writing)
                }

                // The span is matched by exact markup. The color is written as #RRGGBB after
                // masking off alpha, so 0xFF3366CC becomes "#3366CC". If the stored markup
                // differs, nothing is removed.
                classifier.writing = classifier.writing!!.replace(
                    "<font color='" + String.format("#%06X", 0xFFFFFF and color) + "' size='20em'>① </font>",
                    ""
                )
            }
        } catch (ex: Exception) {
            // A failure here is only logged, and loading carries on.
            Log.i("Sinograms - TEST", "----------------------------------------- " + classifier.character + "/" + ex)
        }

        if (classifier.writing!!.trim().contains('\u2460')) {
            translationsText.gravity = Gravity.START
        }

        // Automatic translation runs only for non-kana items, with the setting on, a UI language
        // other than Japanese or English, and romajiAlt equal to romaji. Its result arrives later
        // through TranslationCallback, which holds writingHolder, item and translationsText.
        if (!source.isKana) {
            if (AppSettings.instance.detailsAutomaticTranslation) {
                if (MainActivity.instance!!.language != AppLanguage.Japanese) {
                    if (MainActivity.instance!!.language != AppLanguage.English) {
                        if (item.romajiAlt == item.romaji) {
                            val text1 = source.translations()
                            val langCode = AppUtils.languageCode

                            AppUtils.translate(
                                AppUtils.localizeClassifier(text1),
                                langCode,
                                TranslationCallback(writingHolder, item, translationsText)
                            )
                        }
                    }
                }
            }
        }

        // With kanaView 0 the kana readings are shown, with commas turned into 、, and any other
        // value shows the romaji fields. The two readings are joined by CRLF, and the panel hides
        // when both are blank after trimming.
        var readingsText: String

        if (!source.isKana) {
            if (!item.firstReading.isEmpty() || !item.secondReading.isEmpty()) {
                readingsText = "";

                if (item.firstReading.trim().length > 0) {
                    readingsText = if (AppSettings.instance.kanaView == 0) {
                        item.firstReading.trim().replace(",", "、")
                    } else {
                        item.onyomiRomaji.trim()
                    }
                }

                if (item.secondReading.trim().length > 0) {
                    if (readingsText.isNotEmpty()) {
                        readingsText += "\r\n"
                    }

                    if (AppSettings.instance.kanaView == 0) {
                        readingsText = readingsText + item.secondReading.trim().replace(",", "、")
                    } else {
                        readingsText = readingsText + item.kunyomiRomaji.trim()
                    }
                }

                if (readingsText.trim().length > 0) {
                    view.findViewById<LinearLayout>(R.id.readingsLayout).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.readings_text).text = readingsText
                } else {
                    view.findViewById<LinearLayout>(R.id.readingsLayout).visibility = View.GONE
                }
            } else {
                view.findViewById<LinearLayout>(R.id.readingsLayout).visibility = View.GONE
            }
        } else {
            // For kana, the reading comes from the opposite argument or, for list items, from
            // RomajiConverter. Hiragana uses reading(). Katakana tries the special mapping, then
            // the katakana-special table, and otherwise shows the string unchanged.
            if (opposite.isNotEmpty() || items.isNotEmpty()) {
                var readings = opposite

                if (items.isNotEmpty()) {
                    if (!katakana) {
                        readings = RomajiConverter(24).reading(items[itemIndex])
                    } else {
                        val converter = RomajiConverter(24)
                        var character: String = items[itemIndex]

                        readings = if (converter.hasSpecial(character)) {
                            converter.specialRomaji(character)
                        } else if (RomajiConverter.isKatakanaSpecial(character)) {
                            RomajiConverter.katakanaRomaji(character)
                        } else {
                            character
                        }
                    }
                }

                view.findViewById<LinearLayout>(R.id.readingsLayout).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.readings_text).text = readings
                view.findViewById<TextView>(R.id.readings_text).textSize = 26f
            } else {
                view.findViewById<LinearLayout>(R.id.readingsLayout).visibility = View.GONE
            }
        }

        if (source.isKana) {
            var progress = MainActivity.instance!!.characterRepository.progressMap[character]

            if (items.isNotEmpty()) {
                // Hints depend on the stored level: 0 shows the full strokes, 1 shows help only,
                // and above 1 shows neither. A missing record shows the strokes. This applies only
                // in list mode.
                when {
                    progress != null -> {
                        when (val level = progress.level) {
                            0 -> {
                                drawingView.showWriting = true
                            }
                            1 -> {
                                drawingView.showWriting = false
                                drawingView.showHelp = true
                            }
                            else -> {
                                if (level > 1) {
                                    drawingView.showWriting = false
                                    drawingView.showHelp = false
                                }
                            }
                        }
                    }
                    else -> drawingView.showWriting = true
                }
            }

            val progressBar = currentView.findViewById<CircularProgressBar>(R.id.item_progress)
            progressBar.visibility = View.VISIBLE
            // The ring shows the stored level, or 0 when no progress record exists.
            progressBar.progress = progress?.level?.toFloat() ?: 0F
        }

        val params = Bundle()
        params.putString("character", character)
        MainActivity.instance!!.firebaseAnalytics.logEvent("character_writing", params)
    }

    /**
     * Animates the stroke progress bar back to 0 over 300 ms and resets the title to zero strokes.
     * first = true restarts the list from its first item, and false redraws the current item.
     */
    fun restartDrawing(first: Boolean) {
        val animation =
            ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, 0);
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = 300
        animation.start()
        updateTitle(0)
        drawingView.showWriting = true
        var character = source.character

        if (items.isNotEmpty()) {
            character = if (itemIndex < items.size) {
                items[itemIndex]
            } else {
                items.last()
            }
        }

        // In single mode only a multi-character source is reloaded. In list mode
        // loadCharacters(false) runs again, which repeats the lookups and clears errors.
        if (items.isEmpty()) {
            if (source.isKana) {
                var progress = MainActivity.instance!!.characterRepository.progressMap[character]
                val progressBar1 = currentView.findViewById<CircularProgressBar>(R.id.item_progress)
                progressBar1.visibility = View.VISIBLE
                progressBar1.progress = progress?.level?.toFloat() ?: 0F
            }

            if (source.character.length > 1) {
                charIndex = 0
                loadCurrentCharacter()
            }
        } else {
            if (first) {
                itemIndex = 0
            }
            charIndex = 0
            loadCharacters(false)
        }

        // The second argument is true for strings longer than one character.
        drawingView.resetState(false, character.length > 1)
    }

    /**
     * Portrait shows the action bar and the info panel. Landscape hides the info panel, and on
     * screens smaller than large (size bits small or normal) it also hides the action bar and
     * switches to fullscreen.
     */
    fun applyOrientation(newConfig: Configuration) {
        val actionBar = activity.supportActionBar;

        actionBar?.show();

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val mainLayout: GridLayout = currentView.findViewById(R.id.main_layout)
            val infoLayout: ScrollView = currentView.findViewById(R.id.information_layout)
            infoLayout.visibility = View.VISIBLE
        } else {
            if ((MainActivity.instance!!.resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
            ) {
                val actionBar = activity.supportActionBar;

                actionBar?.hide();
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            val infoLayout: ScrollView = currentView.findViewById(R.id.information_layout)
            infoLayout.visibility = View.GONE
        }
    }

    /**
     * Sizes a square canvas. Padding is 16dp rounded to px, so density 2.0 gives 32. Example: a
     * 1080×1920 view with a 168px toolbar has height 1752. Width is smaller, so side = 1080 − 32 =
     * 1048, capped to 1024, and the info panel also gets width 1024. Because height is over 1024,
     * the panel's params are left as they are.
     */
    fun layoutDrawingView(item: StrokeData?) {
        if (item == null) {
            return
        }

        val viewParams = drawingViewLayout.layoutParams
        var drawingWidth = currentView.width
        var drawingHeight = currentView.height - toolbar.height
        val padding =
            ((16 * requireContext().resources.displayMetrics.density) + 0.5f).toInt()
        if (drawingWidth > drawingHeight) {
            drawingWidth = drawingHeight - padding
        } else {
            drawingWidth -= padding
        }
        val informationLayout = currentView.findViewById<View>(R.id.information_layout) as ScrollView
        if (drawingWidth > 1024) {
            informationLayout.layoutParams.width = 1024
            drawingWidth = 1024
        }
        // On short screens the info panel gets new GridLayout params with weight 1 on both axes, a
        // fixed height of 300px and its current width.
        if (drawingHeight <= 1024) {
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            params.width = informationLayout.layoutParams.width
            params.height = 300
            informationLayout.layoutParams = params
        }
        viewParams.width = drawingWidth
        viewParams.height = drawingWidth
        // The computed params are applied later through a TaskRunnable posted on drawingView.
        drawingView.post(TaskRunnable(this, viewParams, item, 8))
    }

    /**
     * newIndex is in tenths of a stroke, matching progressBar.max = strokeCount * 10. With
     * strokeCount 5, newIndex 3 shows "(1/5)", 20 shows "(2/5)" and 0 shows "(0/5)". List mode
     * shows the item position, such as "(2/4)". An IllegalStateException from requireContext once
     * detached is swallowed along with any other exception.
     */
    fun updateTitle(newIndex: Int) {
        try {
            val strokeCount = if (source.isKana) {
                AppSettings.instance.kanaStrokeCount
            } else {
                AppSettings.instance.drawingStrokeCount
            }

            val title = if (items.isEmpty()) {
                if (newIndex in 1..strokeCount - 1) {
                    requireContext().resources.getString(R.string.writing) + " (" + ((newIndex / 10) + 1) + "/" + strokeCount + ")"
                } else {
                    requireContext().resources.getString(R.string.writing) + " (" + (newIndex / 10) + "/" + strokeCount + ")"
                }
            } else {
                requireContext().resources.getString(R.string.writing) + " (" + (itemIndex + 1) + "/" + items.size + ")"
            }

            toolbar.title = title
            activity.title = title
        } catch (ignored: Exception) {
        }
    }

    /**
     * Readiness requires an initialization status of SUCCESS and a Japanese locale whose result is
     * not LANG_MISSING_DATA or LANG_NOT_SUPPORTED.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            var result: Int? = tts?.setLanguage(Locale.JAPAN)

            ttsReady = if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                false
            } else {
                true
            }
        } else {
            ttsReady = false
        }
    }

    /**
     * stop and shutdown release the speech engine. The kana screen's progress rings are refreshed
     * so they show the updated levels.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts?.stop()
            tts?.shutdown()
        }
        // No refresh happens when KanaFragment.instance is null.
        val kanaFragment = KanaFragment.instance
        kanaFragment?.updateProgress();
        super.onDestroy()
    }

    /**
     * Rebuilds the menu from drawing_menu, hiding "see" for kana and "audio" for everything else,
     * before MenuHelper.apply runs.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.drawing_menu, menu)

        val seeItem = menu.findItem(R.id.action_see_drawing)
        val hearItem = menu.findItem(R.id.action_audio_drawing)

        if (source.isKana) {
            seeItem.isVisible = false
        } else {
            hearItem.isVisible = false
        }

        MenuHelper.apply(menu)
    }

    companion object {
        /**
         * Keyed by the current string. A first visit creates a level-0 record carrying the
         * katakana flag. Any errors lower the level by 1 down to 0, and zero errors raise it by 1
         * up to 10, so level 4 becomes 5 after a clean round and 3 after a failed one. A negative
         * error count leaves the level unchanged. saveProgress stores the map afterwards.
         */
        @JvmStatic fun updateLearnedLevel(fragment: WritingFragment) {
            var character: String = fragment.source.character

            if (fragment.items.isNotEmpty()) {
                character = fragment.items[fragment.itemIndex]
            }

            var item = MainActivity.instance!!.characterRepository.progressMap[character]

            if (item == null) {
                item = CharacterProgress()
                item.level = 0
                item.katakana = fragment.katakana
                MainActivity.instance!!.characterRepository.progressMap[character] = item
            }

            if (fragment.drawingView.errors > 0) {
                if (item.level > 0) {
                    item.level = item.level - 1
                }
            } else if (fragment.drawingView.errors == 0) {
                if (item.level < 10) {
                    item.level = item.level + 1
                }
            }

            MainActivity.instance!!.characterRepository.saveProgress()
        }
    }

    /**
     * Order matters: the arguments are read first because every later step uses source and items.
     * The views are bound before loadCharacters(true), which writes into drawingView and
     * completedTextView, and applyOrientation runs last. The TextToSpeech engine reports back
     * through onInit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        tts = TextToSpeech(requireContext(), this)
        // Missing arguments or a missing "source" make this non-null cast throw.
        source = arguments?.getSerializable("source") as CharacterItem
        romaji = arguments?.getString("romaji") ?: ""
        opposite = arguments?.getString("opposite") ?: ""
        items = arguments?.getStringArrayList("items") ?: arrayListOf()
        katakana = arguments?.getBoolean("katakana") ?: false
        var view = inflater.inflate(R.layout.fragment_drawing, container, false)
        currentView = view
        activity = requireActivity() as CharacterHostActivity
        activity.setSupportActionBar(view.findViewById<View>(R.id.toolbar) as Toolbar)
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar
        val strokeCount = if (source.isKana) AppSettings.instance.kanaStrokeCount else AppSettings.instance.drawingStrokeCount
        toolbar.title =
            requireContext().resources.getString(R.string.writing) + " (0/" + strokeCount + ")"

        val actionBar = activity.supportActionBar;
        actionBar?.setDisplayHomeAsUpEnabled(true);

        activity.title = toolbar.title
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener(ClickListenerHandler(3, this@WritingFragment))
        drawingViewLayout = view.findViewById(R.id.drawing_view_layout)
        drawingView = view.findViewById(R.id.drawing_view)
        completedTextView = view.findViewById(R.id.completed_text)
        progressBar = view.findViewById(R.id.progress)

        if (items.isEmpty()) {
            // Single mode counts tenths of strokes, in line with updateTitle, and list mode counts
            // items.
            progressBar.max = strokeCount * 10
        } else {
            progressBar.max = items.size
        }

        progressErrors = view.findViewById(R.id.progress_errors)
        loadCharacters(true)
        val newConfig = activity.resources.configuration
        applyOrientation(newConfig)
        setHasOptionsMenu(true)

        return view
    }
}
