package app.characters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.AppLanguage
import app.base.AppSettings
import app.base.AppUtils
import app.kana.grid.ClickActionListener
import app.kana.grid.DialogClickListener
import app.kana.grid.KanaClickHandler
import com.calderix.selrovan.AppResourceIds
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

/**
 * The details page of one character, the "source" argument: the character, its tags, readings and
 * meanings (machine-translated into the app's language when that is neither Japanese nor English),
 * its main component and radical, the characters built on it, and its example words by reading.
 * Buttons listen to it, copy it, keep it as a favourite and practise writing it.
 *
 * Characters opened from a page are stacked on top of it by CharacterHostActivity.showWithPrevious;
 * previousCharacters holds the characters of the pages underneath, oldest first.
 */
class CharacterDetailsFragment() : Fragment(), TextToSpeech.OnInitListener {
    @JvmField
    var previousCharacters: String = ""

    /** True for a page stacked on another one; its toolbar offers closing the whole screen. */
    @JvmField
    var stacked: Boolean = false

    /** Time of the last accepted tap; the page's buttons ignore taps within a second of it. */
    @JvmField
    var lastUpdateTime: Long = 0

    /** The database records of the characters the page links to (main component, radical). */
    @JvmField
    var items: ArrayList<CharacterItem> = ArrayList()

    @JvmField
    var wordDialog: Dialog? = null

    /** Translations received for a view, and the original texts of the translated views. */
    @JvmField
    val pendingTranslations = LinkedHashMap<TextView, MutableList<String>>()
    @JvmField
    val translationViews = LinkedHashMap<TextView, MutableList<String>>()

    @JvmField
    var ttsReady: Boolean = false
    @JvmField
    var textToSpeech: TextToSpeech? = null

    private lateinit var source: CharacterItem
    private lateinit var currentCharacter: CharacterItem
    private lateinit var rootView: View

    /** A page opened from another details page, on top of it. */
    constructor(previousCharacters: String, stacked: Boolean) : this() {
        this.previousCharacters = previousCharacters
        this.stacked = stacked
    }

    /** The first page of a details screen; nothing lies underneath. */
    constructor(@Suppress("UNUSED_PARAMETER") first: Int) : this()

    /** The character as the caller passed it. */
    fun getSource(): CharacterItem = source

    /** The full database record of the character (the source when the database lacks it). */
    fun getCurrentCharacter(): CharacterItem = currentCharacter

    fun getActivityHost(): Activity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        source = requireArguments().getSerializable("source") as CharacterItem
        val repository = MainActivity.instance.getRepository()
        currentCharacter = repository.findCharacters(source.character, false).firstOrNull() ?: source
        val links = currentCharacter.structure + currentCharacter.radical
        items = if (links.isEmpty()) ArrayList() else repository.findCharacters(links, false)
        textToSpeech = TextToSpeech(requireContext(), this)

        val view = inflater.inflate(AppResourceIds.layout.fragment_characters_details, container, false)
        rootView = view
        val item = currentCharacter

        val characterText = view.findViewById<TextView>(AppResourceIds.id.item_character)
        characterText.text = item.character
        characterText.setOnClickListener(SpeakOnClickListener(this, 1))
        val clipboardButton = view.findViewById<ImageButton>(AppResourceIds.id.button_clipboard)
        clipboardButton.setOnClickListener(ClickActionListener(this, 4, clipboardButton))
        view.findViewById<TextView>(AppResourceIds.id.tags_text).text =
            AppUtils.fromHtml(AppUtils.formatItemInfo(item, false))

        loadReadings(view, false)
        loadMeanings(view)

        val decompositionText = view.findViewById<TextView>(AppResourceIds.id.decomposition_text)
        if (item.structure != item.character && items.any { it.character == item.structure }) {
            decompositionText.text = getString(AppResourceIds.string.decomposition) + " : " + item.structure
            decompositionText.setOnTouchListener(CharacterTouchListener(this, 0))
        } else {
            decompositionText.visibility = View.GONE
        }
        val radicalText = view.findViewById<TextView>(AppResourceIds.id.radical_text)
        if (item.radical.isNotEmpty()) {
            radicalText.text = getString(AppResourceIds.string.radical) + " : " + item.radical
            radicalText.setOnTouchListener(CharacterTouchListener(this, 1))
        } else {
            radicalText.visibility = View.GONE
        }
        loadComponents(view, false)
        loadWords(view, false)

        val listenButton = view.findViewById<FloatingActionButton>(AppResourceIds.id.fab_view)
        listenButton.setOnClickListener(ClickActionListener(this, 3, item))
        val favoriteButton = view.findViewById<FloatingActionButton>(AppResourceIds.id.fab_favorite)
        favoriteButton.setOnClickListener(CharacterClickListener(this, favoriteButton, favoriteButton, 2))
        updateFavoriteState(favoriteButton)
        val practiseButton = view.findViewById<FloatingActionButton>(AppResourceIds.id.fab_start)
        practiseButton.setOnClickListener(ClickActionListener(this, 2, practiseButton))

        val toolbar = view.findViewById<Toolbar>(AppResourceIds.id.toolbar)
        toolbar.title = getString(AppResourceIds.string.details)
        toolbar.setNavigationIcon(AppResourceIds.drawable.ic_navigate_back)
        toolbar.setNavigationOnClickListener(SpeakOnClickListener(this, 0))
        // A stacked page also offers closing the whole screen; back leaves only the page.
        if (stacked) {
            toolbar.inflateMenu(AppResourceIds.menu.characters_details_menu)
            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == AppResourceIds.id.action_close) getActivityHost().finish()
                true
            }
        }
        return view
    }

    /**
     * The meanings, in translations_text. When the app's language is neither Japanese nor English
     * they also go to the translator; the translation is shown instead while automatic translation
     * is on (switch_translation), and kept for when it is turned on.
     */
    private fun loadMeanings(view: View) {
        val meaningsText = view.findViewById<TextView>(AppResourceIds.id.translations_text)
        val meanings = currentCharacter.translations()
        meaningsText.text = meanings
        translationViews[meaningsText] = mutableListOf(meanings)

        val language = MainActivity.instance.language
        val translated = meanings.isNotEmpty() && language != AppLanguage.Japanese && language != AppLanguage.English
        val translationSwitch = view.findViewById<SwitchCompat>(AppResourceIds.id.switch_translation)
        view.findViewById<View>(AppResourceIds.id.image_translation).visibility = if (translated) View.VISIBLE else View.GONE
        translationSwitch.visibility = if (translated) View.VISIBLE else View.GONE
        if (translated) {
            translationSwitch.isChecked = AppSettings.instance.detailsAutomaticTranslation
            translationSwitch.setOnCheckedChangeListener(ReadingToggleListener(this))
            val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            result.element = meanings
            AppUtils.translate(
                AppUtils.localizeClassifier(meanings),
                AppUtils.languageCode,
                TextAppendFunction(result, meaningsText, this, 0)
            )
        }
    }

    /**
     * The on and kun readings (kana or romaji, as the characters screen shows them), one line each;
     * a tap speaks them. Unless `all`, a line shows at most READINGS_SHOWN readings and a button
     * reveals the rest.
     */
    fun loadReadings(view: View, all: Boolean) {
        val layout = view.findViewById<LinearLayout>(AppResourceIds.id.readingsLayout)
        layout.removeAllViews()
        val item = currentCharacter
        val kana = AppSettings.instance.charactersTranscription == 0
        var hidden = false
        val lines = listOf(
            Triple("音", if (kana) item.firstReading else item.onyomiRomaji, 3),
            Triple("訓", if (kana) item.secondReading else item.kunyomiRomaji, 4)
        )
        for ((label, readings, action) in lines) {
            val parts = readings.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (parts.isEmpty()) continue
            if (!all && parts.size > READINGS_SHOWN) hidden = true
            val line = TextView(view.context)
            line.text = AppUtils.toStyledText(
                "<b>$label</b>  " + parts.take(if (all) parts.size else READINGS_SHOWN)
                    .joinToString("、") { AppUtils.formatReading(it) }
            )
            line.textSize = 20f
            line.setTextColor(AppUtils.getColor(AppResourceIds.color.defaultText))
            line.setOnClickListener(SpeakOnClickListener(this, action))
            layout.addView(line)
        }
        if (hidden) {
            addShowMore(view, layout, AppResourceIds.string.see, 1)
        }
    }

    /**
     * Buttons for the characters whose main component is this character. Unless `all`, at most
     * COMPONENTS_SHOWN of them, and a button reveals the rest. The title and row hide when there
     * are none.
     */
    fun loadComponents(view: View, all: Boolean) {
        val layout = view.findViewById<LinearLayout>(AppResourceIds.id.componentsLayout)
        layout.removeAllViews()
        val character = currentCharacter.character
        val characters = MainActivity.instance.getRepository().characters
            .filter { it.structure == character && it.character != character }
            .map { it.character }
            .distinct()
        view.findViewById<View>(AppResourceIds.id.components_title_text).visibility =
            if (characters.isEmpty()) View.GONE else View.VISIBLE
        for (symbol in characters.take(if (all) characters.size else COMPONENTS_SHOWN)) {
            val button = characterButton(view.context, symbol)
            button.setOnClickListener(ComponentButtonClickListener(this, symbol[0], button))
            layout.addView(button)
        }
        if (!all && characters.size > COMPONENTS_SHOWN) {
            addShowMore(view, layout, AppResourceIds.string.showMoreCharacters, 0)
        }
    }

    /**
     * The example words by reading in kunLayout and onLayout, built by WordRowBuilder once the
     * layout has run (every reading gets at most 11 cards).
     */
    fun loadWords(view: View, all: Boolean) {
        val kunLayout = view.findViewById<LinearLayout>(AppResourceIds.id.kunLayout)
        val onLayout = view.findViewById<LinearLayout>(AppResourceIds.id.onLayout)
        // Each layout keeps its first child, the reading header.
        if (all) {
            kunLayout.removeViews(1, kunLayout.childCount - 1)
            onLayout.removeViews(1, onLayout.childCount - 1)
        }
        val context = view.context
        val margin = AppUtils.dpToPx(context, 4f).toInt()
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val headerParams = LinearLayout.LayoutParams(wrap, ViewGroup.LayoutParams.MATCH_PARENT)
        headerParams.setMargins(0, 0, margin * 2, 0)
        val rowParams = LinearLayout.LayoutParams(wrap, wrap)
        rowParams.setMargins(margin * 2, margin, margin * 2, margin)
        val smallTextParams = LinearLayout.LayoutParams(wrap, wrap)
        val kanjiTextParams = LinearLayout.LayoutParams(wrap, wrap)
        val cardParams = LinearLayout.LayoutParams(wrap, wrap)
        cardParams.setMargins(margin, margin, margin, margin)
        view.post(WordRowBuilder(view, this, context, headerParams, rowParams, smallTextParams, kanjiTextParams, cardParams))
    }

    /**
     * The word dialog: the word, its reading (a tap speaks it) and a button per character of it
     * that the database knows; a button opens that character's page, or for this page's character
     * scrolls back to its top.
     */
    fun showWordDialog(context: Context, word: String, reading: String) {
        val view = LayoutInflater.from(context).inflate(AppResourceIds.layout.fragment_characters_writing_dialog, null)
        view.findViewById<TextView>(AppResourceIds.id.title_text).text = word
        val readingText = view.findViewById<TextView>(AppResourceIds.id.readings_text)
        readingText.text = reading
        readingText.setOnClickListener(SyllableSpeakClickListener(this, reading, 0))
        val buttons = view.findViewById<LinearLayout>(AppResourceIds.id.layout)
        val repository = MainActivity.instance.getRepository()
        for (symbol in word.map { it.toString() }.distinct()) {
            val item = repository.findCharacters(symbol, false).firstOrNull() ?: continue
            val button = characterButton(context, symbol)
            if (symbol == currentCharacter.character) {
                button.setOnClickListener(KanaClickHandler(this, button, item, rootView, 1))
            } else {
                button.setOnClickListener(WordCharacterClickListener(this, button, symbol[0], item))
            }
            buttons.addView(button)
        }
        wordDialog?.dismiss()
        wordDialog = MaterialAlertDialogBuilder(context, AppResourceIds.style.MaterialAlertDialog_rounded)
            .setView(view)
            .setPositiveButton(AppResourceIds.string.close, DialogClickListener(2, this))
            .create()
        wordDialog?.show()
    }

    /** The favourite button shows whether the character is among the favourites. */
    fun updateFavoriteState(view: View) {
        val favorite = AppSettings.instance.charactersFavorites.contains(source.character)
        val button = view as FloatingActionButton
        button.setImageResource(if (favorite) AppResourceIds.drawable.remove_favorite else AppResourceIds.drawable.add_favorite)
        button.contentDescription =
            getString(if (favorite) AppResourceIds.string.removeFavorite else AppResourceIds.string.addFavorite)
    }

    private fun characterButton(context: Context, symbol: String): MaterialButton {
        val button = MaterialButton(context)
        button.text = symbol
        button.textSize = 22f
        button.isAllCaps = false
        return button
    }

    /**
     * A "show more" button at the end of `layout`, with the progress bar shown while the loader
     * (ViewRevealRunnable kind `kind`) runs.
     */
    private fun addShowMore(view: View, layout: LinearLayout, textId: Int, kind: Int) {
        val context = view.context
        val progressBar = ProgressBar(context)
        progressBar.visibility = View.GONE
        val button = MaterialButton(context)
        button.text = getString(textId)
        button.isAllCaps = false
        layout.addView(button)
        layout.addView(progressBar)
        button.setOnClickListener(ShowMoreClickListener(this, button, progressBar, layout, button, view, kind))
    }

    /** Speech is ready only with Japanese voice data present and supported. */
    override fun onInit(status: Int) {
        ttsReady = if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.JAPAN)
            result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED
        } else {
            false
        }
    }

    override fun onDestroy() {
        wordDialog?.dismiss()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    companion object {
        const val READINGS_SHOWN = 4
        const val COMPONENTS_SHOWN = 10
    }
}
