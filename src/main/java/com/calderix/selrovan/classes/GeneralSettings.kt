/*
 * Builds a settings panel from one inflated layout with two sections: a characters section, shown
 * at start, and a kana section, hidden at start. The constructor reads the shared AppSettings
 * singleton to set up the radio buttons, check boxes, stroke-count seek bars and the translation
 * switch. The click handlers write the chosen values back into AppSettings and save them; the
 * characters handlers also ask CharactersFragment.instance, when it exists, to reapply its filter.
 * MainActivity.instance must be non-null while the view is constructed and whenever refreshLabels
 * runs, because both dereference it with !!. The close buttons do nothing until
 * setNavigationDrawerClose is called.
 */
package com.calderix.selrovan.classes

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.AppLanguage
import app.base.AppSettings
import app.base.AutoTranslationToggleListener
import app.base.DrawerToggleListener
import app.base.SeekTouchListener
import app.base.StrokeCountSeekBarListener
import app.feedback.ClickListenerHandler
import com.google.android.material.button.MaterialButton
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment

/**
 * Suppresses the lint warning raised because touch listeners are attached to both seek bars while
 * no performClick override exists here.
 */
@SuppressLint("ClickableViewAccessibility")
class GeneralSettings(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Set on the first onLayout pass so the button widths are assigned once per instance, even
     * though layout runs many times.
     */
    private var layoutApplied = false

    /**
     * These six buttons stand for charactersGroup values 0 to 5 in this order, both when init
     * checks one and when onGroupRadioButtonClicked stores one.
     */
    private val filterGroupNoneButton: RadioButton
    private val filterGroupStrokeButton: RadioButton
    private val filterGroupRadicalButton: RadioButton
    private val filterGroupLetterButton: RadioButton
    private val filterGroupJoyoButton: RadioButton
    private val filterGroupHskButton: RadioButton

    /**
     * These buttons stand for charactersOrder values 0 to 3 in this order, in init and in
     * onFilterRadioButtonClicked.
     */
    private val filterOrderOnButton: RadioButton
    private val filterOrderKunButton: RadioButton
    private val filterOrderStrokesButton: RadioButton
    private val filterOrderFrequencyButton: RadioButton

    /**
     * onLevelCheckBoxClicked keeps at least one of the three level boxes checked.
     */
    private val filterLevelOtherBox: CheckBox
    private val filterLevelJoyoBox: CheckBox
    private val filterLevelJinmeyoBox: CheckBox
    private val filterTagStrokeBox: CheckBox
    private val filterTagFrequencyBox: CheckBox
    private val filterTagJoyoBox: CheckBox
    private val filterTagJlptBox: CheckBox

    /**
     * These two buttons stand for charactersTranscription 0 and 1, in init and in
     * onTranscriptionRadioButtonClicked.
     */
    private val filterTranscriptionKanaButton: RadioButton
    private val filterTranscriptionRomajiButton: RadioButton

    private val translationSwitch: SwitchCompat
    private val translationLayout: LinearLayout

    private val titleSettingsText: TextView
    private val titleGroupText: TextView
    private val titleOrdersText: TextView
    private val titleLevelText: TextView
    private val titleTagsText: TextView
    private val titleTranscriptionText: TextView
    private val titleWritingText: TextView
    private val titleTimesText: TextView

    @JvmField
    val strokeCountText: TextView
    private val closeButton: ImageButton


    /**
     * onKanaCheckBoxClicked keeps at least one of the first four boxes checked; filterOtherKanaBox
     * does not count toward that rule.
     */
    private val filterGojuuonBox: CheckBox
    private val filterGojuuonDakutenBox: CheckBox
    private val filterYooonBox: CheckBox
    private val filterYooonDakutenBox: CheckBox
    private val filterOtherKanaBox: CheckBox

    /**
     * Public field for the kana section, filled in init from kanaStrokeCount as text.
     */
    @JvmField
    val strokeCountKanaText: TextView
    private val closeKanaButton: ImageButton

    private val titleSettingsKanaText: TextView
    private val titleWritingKanaText: TextView
    private val titleTimesKanaText: TextView

    /**
     * Public and mutable containers for the two sections; init leaves charactersLayout visible and
     * kanaLayout gone.
     */
    var charactersLayout : FrameLayout
    var kanaLayout : FrameLayout
    private val kanaResetButton: MaterialButton

    init {
        // This must run first, because every findViewById below only finds children once the
        // layout is inflated into this view.
        inflate(context, R.layout.general_settings, this)

        charactersLayout = findViewById(R.id.charactersSettings)

        titleSettingsText = findViewById(R.id.titleSettings)
        titleGroupText = findViewById(R.id.titleGroup)
        titleOrdersText = findViewById(R.id.titleOrders)
        titleLevelText = findViewById(R.id.titleLevel)
        titleTagsText = findViewById(R.id.titleTags)
        titleTranscriptionText = findViewById(R.id.titleTranscription)
        titleWritingText = findViewById(R.id.titleWriting)
        titleTimesText = findViewById(R.id.titleTimes)

        filterGroupNoneButton = findViewById(R.id.filterGroupNone)
        filterGroupStrokeButton = findViewById(R.id.filterGroupStroke)
        filterGroupRadicalButton = findViewById(R.id.filterGroupRadical)
        filterGroupLetterButton = findViewById(R.id.filterGroupLetter)
        filterGroupJoyoButton = findViewById(R.id.filterGroupJoyo)
        filterGroupHskButton = findViewById(R.id.filterGroupHSK)

        filterOrderOnButton = findViewById(R.id.filterOrderOn)
        filterOrderKunButton = findViewById(R.id.filterOrderKun)
        filterOrderStrokesButton = findViewById(R.id.filterOrderStrokes)
        filterOrderFrequencyButton = findViewById(R.id.filterOrderFrequency)

        val levelGroup: MultiLineRadioGroup = findViewById(R.id.filterLevel)

        filterLevelOtherBox = findViewById(R.id.filterLevelOther)
        filterLevelJoyoBox = findViewById(R.id.filterLevelJoyo)
        filterLevelJinmeyoBox = findViewById(R.id.filterLevelJinmeyo)

        filterTagStrokeBox = findViewById(R.id.filterTagStroke)
        filterTagFrequencyBox = findViewById(R.id.filterTagFrequency)
        filterTagJoyoBox = findViewById(R.id.filterTagJoyo)
        filterTagJlptBox = findViewById(R.id.filterTagJLPT)

        filterTranscriptionKanaButton = findViewById(R.id.filterTranscriptionKana)
        filterTranscriptionRomajiButton = findViewById(R.id.filterTranscriptionRomaji)
        val layoutDetails = findViewById<FrameLayout>(R.id.layout_details)
        translationLayout = findViewById(R.id.layout_translation)
        translationSwitch = findViewById(R.id.switch_translation)

        // Both translation rows start hidden and are shown only when the app language is neither
        // Japanese nor English.
        translationLayout.visibility = View.GONE
        layoutDetails.visibility = View.GONE
        when (MainActivity.instance!!.language) {
            AppLanguage.Japanese, AppLanguage.English -> {
            }

            else -> {
                translationLayout.visibility = View.VISIBLE
                layoutDetails.visibility = View.VISIBLE

                // Only the text before the first "-" is kept, and then only the text before the
                // first newline, so a string such as "Auto-translate" becomes "Auto".
                var text = MainActivity.instance!!.getString(R.string.automaticTranslation)
                if (text.contains("-"))
                    text = text.split("-").first()
                if (text.contains("\n"))
                    text = text.split("\n").first()
                translationSwitch.text = text
                translationSwitch.isChecked = AppSettings.instance.detailsAutomaticTranslation
            }
        }
        // The listener is attached after isChecked was set above, so setting up the switch does
        // not trigger it.
        translationSwitch.setOnCheckedChangeListener(AutoTranslationToggleListener())

        strokeCountText = findViewById(R.id.textViewStrokeCount)
        val settings = AppSettings.instance
        strokeCountText.text = settings.drawingStrokeCount.toString()
        val seekBar: SeekBar = findViewById(R.id.seekBarStrokeCount)

        // Progress is the stroke count minus 10, so a stored count of 15 shows as progress 5, and
        // progress 0 stands for a count of 10.
        seekBar.progress = settings.drawingStrokeCount - 10
        // The bars use the same listener classes; the only difference is the 0 passed here and the
        // 1 passed for the kana bar.
        seekBar.setOnSeekBarChangeListener(StrokeCountSeekBarListener(this, 0))
        seekBar.setOnTouchListener(SeekTouchListener(0))

        // A stored value outside 0 to 5 matches no branch, and then no group button is checked.
        when (settings.charactersGroup) {
            0 -> filterGroupNoneButton.isChecked = true
            1 -> filterGroupStrokeButton.isChecked = true
            2 -> filterGroupRadicalButton.isChecked = true
            3 -> filterGroupLetterButton.isChecked = true
            4 -> filterGroupJoyoButton.isChecked = true
            5 -> filterGroupHskButton.isChecked = true
        }

        // A stored value outside 0 to 3 leaves every order button unchecked.
        when (settings.charactersOrder) {
            0 -> filterOrderOnButton.isChecked = true
            1 -> filterOrderKunButton.isChecked = true
            2 -> filterOrderStrokesButton.isChecked = true
            3 -> filterOrderFrequencyButton.isChecked = true
        }

        // Setting isChecked from code is not a click, so none of the click handlers below run
        // during this setup.
        filterLevelOtherBox.isChecked = settings.charactersLevelOther
        filterLevelJoyoBox.isChecked = settings.charactersLevelJoyo
        filterLevelJinmeyoBox.isChecked = settings.charactersLevelJinmeyo

        filterTagStrokeBox.isChecked = settings.charactersTagsStrokes
        filterTagFrequencyBox.isChecked = settings.charactersTagsFrequency
        filterTagJoyoBox.isChecked = settings.charactersTagsJoyo
        filterTagJlptBox.isChecked = settings.charactersTagsJLPT

        // Any value other than 0 or 1 leaves both transcription buttons unchecked.
        when (settings.charactersTranscription) {
            0 -> filterTranscriptionKanaButton.isChecked = true
            1 -> filterTranscriptionRomajiButton.isChecked = true
        }

        // Its click listener is attached later, in setNavigationDrawerClose, not here.
        closeButton = findViewById(R.id.buttonClose)

        kanaLayout = findViewById(R.id.kana_settings)
        titleSettingsKanaText = findViewById(R.id.titleSettingsKana)
        titleWritingKanaText = findViewById(R.id.titleWritingKana)
        titleTimesKanaText = findViewById(R.id.titleTimesKana)

        filterGojuuonBox = findViewById(R.id.filterGojuuon)
        filterGojuuonDakutenBox = findViewById(R.id.filterGojuuonDakuten)
        filterYooonBox = findViewById(R.id.filterYooon)
        filterYooonDakutenBox = findViewById(R.id.filterYooonDakuten)
        filterOtherKanaBox = findViewById(R.id.filterOtherKana)
        kanaResetButton = findViewById(R.id.kana_reset)
        kanaResetButton.setOnClickListener(ClickListenerHandler(2, this))

        strokeCountKanaText = findViewById(R.id.textViewStrokeCountKana)
        strokeCountKanaText.text = settings.kanaStrokeCount.toString()
        val seekBarKana: SeekBar = findViewById(R.id.seekBarStrokeCountKana)

        // Uses the same offset of 10 as the characters bar, so progress 0 stands for a kana stroke
        // count of 10.
        seekBarKana.progress = settings.kanaStrokeCount - 10
        seekBarKana.setOnSeekBarChangeListener(StrokeCountSeekBarListener(this, 1))
        seekBarKana.setOnTouchListener(SeekTouchListener(1))

        filterGojuuonBox.isChecked = settings.kanaGojuuon
        filterGojuuonDakutenBox.isChecked = settings.kanaGojuuonDakuten
        filterYooonBox.isChecked = settings.kanaYooon
        filterYooonDakutenBox.isChecked = settings.kanaYooonDakuten
        filterOtherKanaBox.isChecked = settings.kanaOther

        closeKanaButton = findViewById(R.id.buttonCloseKana)

        // The panel always opens on the characters section; kanaLayout stays gone until its
        // visibility is changed elsewhere.
        charactersLayout.visibility = View.VISIBLE
        kanaLayout.visibility = View.GONE
    }

    /**
     * Reads each label again from MainActivity.instance's resources, so the panel can follow a
     * language change without being rebuilt. Controls not set here keep the text they got from the
     * layout.
     */
    fun refreshLabels() {
        titleSettingsText.text = MainActivity.instance!!.getString(R.string.title_settings)
        closeButton.contentDescription = MainActivity.instance!!.getString(R.string.close)

        titleGroupText.text = MainActivity.instance!!.getString(R.string.filterGroups)
        titleOrdersText.text = MainActivity.instance!!.getString(R.string.filterOrder)
        titleLevelText.text = MainActivity.instance!!.getString(R.string.filterLevel)
        titleTagsText.text = MainActivity.instance!!.getString(R.string.filterTags)
        titleTranscriptionText.text = MainActivity.instance!!.getString(R.string.filterTranscription)
        titleWritingText.text = MainActivity.instance!!.getString(R.string.writing)
        titleTimesText.text = MainActivity.instance!!.getString(R.string.times)

        filterGroupNoneButton.text = MainActivity.instance!!.getString(R.string.filterNone)
        filterGroupStrokeButton.text = MainActivity.instance!!.getString(R.string.filterStroke)
        filterGroupRadicalButton.text = MainActivity.instance!!.getString(R.string.filterRadical)
        filterGroupLetterButton.text = MainActivity.instance!!.getString(R.string.filterLetter)
        filterGroupJoyoButton.text = MainActivity.instance!!.getString(R.string.filterStandard)
        filterGroupHskButton.text = MainActivity.instance!!.getString(R.string.filterHSK)

        filterOrderStrokesButton.text = MainActivity.instance!!.getString(R.string.filterStroke)
        filterOrderFrequencyButton.text = MainActivity.instance!!.getString(R.string.filterFrequency)

        filterLevelJoyoBox.text = MainActivity.instance!!.getString(R.string.filterStandard)
        filterLevelOtherBox.text = MainActivity.instance!!.getString(R.string.filterOther)

        filterTagStrokeBox.text = MainActivity.instance!!.getString(R.string.filterStroke)
        filterTagFrequencyBox.text = MainActivity.instance!!.getString(R.string.filterFrequency)
        filterTagJoyoBox.text = MainActivity.instance!!.getString(R.string.filterStandard)

        filterTranscriptionKanaButton.text = MainActivity.instance!!.getString(R.string.filterPinyin)
        filterTranscriptionRomajiButton.text = MainActivity.instance!!.getString(R.string.filterZhuyin)

        // Uses the same trimming as in init. The switch's listener is already attached at this
        // point, so if the stored value differs from the switch's current state, setting isChecked
        // runs AutoTranslationToggleListener.
        var text = MainActivity.instance!!.getString(R.string.automaticTranslation)
        if (text.contains("-"))
            text = text.split("-").first()
        if (text.contains("\n"))
            text = text.split("\n").first()
        translationSwitch.text = text
        translationSwitch.isChecked = AppSettings.instance.detailsAutomaticTranslation

        // Unlike init, only translationLayout is toggled here; layoutDetails keeps the visibility
        // it was given when the view was built.
        when (MainActivity.instance!!.language) {
            AppLanguage.Japanese, AppLanguage.English -> translationLayout.visibility = View.GONE
            else -> translationLayout.visibility = View.VISIBLE
        }

        titleSettingsKanaText.text = MainActivity.instance!!.getString(R.string.title_settings)
        closeKanaButton.contentDescription = MainActivity.instance!!.getString(R.string.close)

        titleWritingKanaText.text = MainActivity.instance!!.getString(R.string.writing)
        titleTimesKanaText.text = MainActivity.instance!!.getString(R.string.times)

        filterOtherKanaBox.text = MainActivity.instance!!.getString(R.string.filterOther)
        kanaResetButton.text = MainActivity.instance!!.getString(R.string.resetDrawing)
    }

    /**
     * Lets the superclass lay out the children first, then, on the first pass only, gives the
     * option buttons fixed widths. The widths come from a constant width of 320dp, not from the
     * view's measured size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (layoutApplied)
            return

        layoutApplied = true

        // Converts dp to pixels, rounding with +0.5. At density 2.0 this gives m8dp = 16, m4dp = 8
        // and w320dp = 640.
        val scale = context.resources.displayMetrics.density
        val m8dp = (8 * scale + 0.5f).toInt()
        val m4dp = (4 * scale + 0.5f).toInt()
        val w320dp = (320 * scale + 0.5f).toInt()

        // Sizes for three buttons per row: at density 2.0, 640 / 3 = 213 (integer division), minus
        // 16 gives 197 px.
        var width = (w320dp / 3) - m8dp
        filterGroupNoneButton.width = width
        filterGroupStrokeButton.width = width
        filterGroupRadicalButton.width = width
        filterGroupLetterButton.width = width
        filterGroupJoyoButton.width = width
        filterGroupHskButton.width = width

        // Sizes for two buttons per row: at density 2.0, 640 / 2 = 320, minus 24 gives 296 px.
        width = (w320dp / 2) - (m8dp + m4dp)
        filterOrderOnButton.width = width
        filterOrderKunButton.width = width
        filterOrderStrokesButton.width = width
        filterOrderFrequencyButton.width = width

        width = (w320dp / 3) - m8dp

        filterLevelOtherBox.width = width
        filterLevelJoyoBox.width = width
        filterLevelJinmeyoBox.width = width

        width = (w320dp / 2) - (m8dp + m4dp)
        filterTagStrokeBox.width = width
        filterTagFrequencyBox.width = width
        filterTagJoyoBox.width = width
        filterTagJlptBox.width = width

        width = (w320dp / 2) - (m8dp + m4dp)
        filterTranscriptionKanaButton.width = width
        filterTranscriptionRomajiButton.width = width
    }

    /**
     * Maps the clicked view's id to a charactersOrder value. An unrecognised id leaves the value
     * unchanged, but the settings are still saved and the filter reapplied.
     */
    fun onFilterRadioButtonClicked(view: View) {
        when (view.id) {
            R.id.filterOrderOn -> AppSettings.instance.charactersOrder = 0
            R.id.filterOrderKun -> AppSettings.instance.charactersOrder = 1
            R.id.filterOrderStrokes -> AppSettings.instance.charactersOrder = 2
            R.id.filterOrderFrequency -> AppSettings.instance.charactersOrder = 3
        }
        AppSettings.instance.saveSettings()
        // The group, order and level handlers pass true here, while the tags and transcription
        // handlers pass false.
        CharactersFragment.instance?.applyFilter(true)
    }

    /**
     * Maps the clicked view's id to charactersGroup 0 to 5, using the same numbering as the init
     * switch.
     */
    fun onGroupRadioButtonClicked(view: View) {
        when (view.id) {
            R.id.filterGroupNone -> AppSettings.instance.charactersGroup = 0
            R.id.filterGroupStroke -> AppSettings.instance.charactersGroup = 1
            R.id.filterGroupRadical -> AppSettings.instance.charactersGroup = 2
            R.id.filterGroupLetter -> AppSettings.instance.charactersGroup = 3
            R.id.filterGroupJoyo -> AppSettings.instance.charactersGroup = 4
            R.id.filterGroupHSK -> AppSettings.instance.charactersGroup = 5
        }
        AppSettings.instance.saveSettings()
        CharactersFragment.instance?.applyFilter(true)
    }

    /**
     * If the first four kana boxes end up all unchecked, filterGojuuonBox is checked again before
     * saving, so unchecking the last of them leaves Gojuuon on. The kana filter is stored but
     * CharactersFragment is not asked to reapply anything.
     */
    fun onKanaCheckBoxClicked(view: View) {
        val isChecked = filterGojuuonBox.isChecked
        if (!isChecked && !filterGojuuonDakutenBox.isChecked && !filterYooonBox.isChecked && !filterYooonDakutenBox.isChecked) {
            filterGojuuonBox.isChecked = true
        }

        val settings = AppSettings.instance
        settings.kanaGojuuon = filterGojuuonBox.isChecked
        settings.kanaGojuuonDakuten = filterGojuuonDakutenBox.isChecked
        settings.kanaYooon = filterYooonBox.isChecked
        settings.kanaYooonDakuten = filterYooonDakutenBox.isChecked
        settings.kanaOther = filterOtherKanaBox.isChecked
        settings.saveSettings()
    }

    /**
     * If all three level boxes are unchecked, the Joyo box is checked again, so the stored level
     * settings always have at least one true before they are saved.
     */
    fun onLevelCheckBoxClicked(view: View) {
        val isChecked = filterLevelOtherBox.isChecked
        if (!isChecked && !filterLevelJoyoBox.isChecked && !filterLevelJinmeyoBox.isChecked) {
            filterLevelJoyoBox.isChecked = true
        }

        val settings = AppSettings.instance
        settings.charactersLevelOther = filterLevelOtherBox.isChecked
        settings.charactersLevelJoyo = filterLevelJoyoBox.isChecked
        settings.charactersLevelJinmeyo = filterLevelJinmeyoBox.isChecked
        settings.saveSettings()
        CharactersFragment.instance?.applyFilter(true)
    }

    /**
     * Unlike levels and kana, tags have no minimum: all four may be off, and the values are saved
     * exactly as shown.
     */
    fun onTagsCheckBoxClicked(view: View) {
        val settings = AppSettings.instance
        settings.charactersTagsStrokes = filterTagStrokeBox.isChecked
        settings.charactersTagsFrequency = filterTagFrequencyBox.isChecked
        settings.charactersTagsJoyo = filterTagJoyoBox.isChecked
        settings.charactersTagsJLPT = filterTagJlptBox.isChecked
        settings.saveSettings()
        CharactersFragment.instance?.applyFilter(false)
    }

    /**
     * Stores 0 or 1 depending on which of the two transcription buttons was clicked, then saves
     * and reapplies the filter with false.
     */
    fun onTranscriptionRadioButtonClicked(view: View) {
        when (view.id) {
            R.id.filterTranscriptionKana -> AppSettings.instance.charactersTranscription = 0
            R.id.filterTranscriptionRomaji -> AppSettings.instance.charactersTranscription = 1
        }
        AppSettings.instance.saveSettings()
        CharactersFragment.instance?.applyFilter(false)
    }

    /**
     * Must be called once the drawer is known, since before that both close buttons have no click
     * listener. The characters button gets index 0 and the kana button gets index 1.
     */
    fun setNavigationDrawerClose(drawerLayout: DrawerLayout) {
        closeButton.setOnClickListener(DrawerToggleListener(drawerLayout, 0))
        closeKanaButton.setOnClickListener(DrawerToggleListener(drawerLayout, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
