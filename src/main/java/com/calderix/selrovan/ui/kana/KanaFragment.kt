/*
 * Shows hiragana and katakana tables in two tabs of the main activity's kana bar, shows how many
 * characters are mastered in small circular progress bars, and starts a drawing screen for
 * practice. onCreateView either reuses the view of the fragment held in the companion instance or
 * inflates a new layout. setupTabs builds the two tabs and attaches the tab listener, and showTab
 * builds each grid from kanaList the first time it is shown, through a delayed KanaGridLoader.
 * updateProgress counts mastered characters in the repository's progress map, first filling that
 * map from saved settings when it is empty. startWriting filters kanaList by the group switches in
 * AppSettings and passes the chosen characters to DrawingActivity.
 */
package com.calderix.selrovan.ui.kana

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.characters.DrawingActivity
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import app.base.AppSettings
import app.base.AppUtils
import app.base.TitledBaseFragment
import app.romaji.RomajiConverter
import kana.KanaClickListener
import app.kana.grid.KanaGridLoader
import app.kana.grid.KanaLayoutUpdater
import app.kana.grid.KanaTabListener
import app.progress.CharacterProgress

class KanaFragment : TitledBaseFragment() {
    /**
     * Root of the inflated fragment_kana layout. When a previous instance's view is reused in
     * onCreateView, this stays null on the new fragment, and the return value comes from the old
     * one.
     */
    @JvmField var rootView4: View? = null
    @JvmField var tabLayout: TabLayout? = null
    var kanaList: MutableList<String> = ArrayList()
    @JvmField var lastTime: Long = 0
    /**
     * Set as soon as showTab asks populateGrid to build the grid, so each grid is requested at
     * most once per view, even though the actual loading runs later on a posted KanaGridLoader.
     */
    var hiraganaGridBuilt = false
    var katakanaGridBuilt = false

    private val ctx: Context
        /** Returns a safe non-null context from the views we have. */
        get() {
            // Falls back to requireContext, which throws IllegalStateException when the fragment
            // is not attached and has no view.
            rootView4?.context?.let { return it }
            return requireContext()
        }

    /**
     * Read once when the fragment object is built. onCreateView compares this value on the stored
     * instance with the current mode and reuses the old view only when both match, so a day/night
     * switch forces a fresh inflate.
     */
    val nightMode: Boolean = (MainActivity.instance!!.resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

    var hiraganaProgress: CircularProgressBar? = null
    var katakanaProgress: CircularProgressBar? = null
    /**
     * Per-script lists of grid cells, kept apart so each tab's state can be reset on its own.
     * populateGrid clears some of them before a grid is rebuilt.
     */
    @JvmField val hiraganaSelected: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaSelected: ArrayList<TextView> = ArrayList()
    @JvmField val hiraganaPending: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaPending: ArrayList<TextView> = ArrayList()
    @JvmField val hiraganaCorrect: ArrayList<TextView> = ArrayList()
    @JvmField val hiraganaWrong: ArrayList<TextView> = ArrayList()
    @JvmField val hiraganaReviewed: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaCorrect: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaWrong: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaReviewed: ArrayList<TextView> = ArrayList()
    @JvmField val hiraganaRomaji: ArrayList<TextView> = ArrayList()
    @JvmField val katakanaRomaji: ArrayList<TextView> = ArrayList()

    /**
     * Works in two steps. It first resets the cell lists of the chosen script and then defers the
     * build by 100 ms. A fragment without a view returns at once and builds nothing.
     */
    fun populateGrid(list: List<String>, layout: GridLayout, katakana: Boolean) {
        val ctx = rootView4?.context ?: return
        if (!katakana) {
            hiraganaSelected.clear()
            hiraganaCorrect.clear()
            hiraganaWrong.clear()
        } else {
            katakanaSelected.clear()
            katakanaWrong.clear()
            katakanaReviewed.clear()
        }
        // Runs on the view's message queue, so the cells are created after the current layout
        // pass. KanaGridLoader receives this fragment so it can fill the lists above.
        rootView4?.postDelayed(KanaGridLoader(ctx, katakana, layout, list, this), 100)
    }

    /**
     * Tab 0 is hiragana and tab 1 is katakana. Both containers are hidden first, so any other
     * position leaves neither table visible. If the root view or either container is missing,
     * nothing changes.
     */
    fun showTab(tabPosition: Int) {
        val layoutHiragana = rootView4?.findViewById<LinearLayout>(R.id.layout_hiragana)
        val layoutKatakana = rootView4?.findViewById<LinearLayout>(R.id.layout_katakana)
        if (layoutHiragana == null || layoutKatakana == null) return
        layoutHiragana.visibility = View.GONE
        layoutKatakana.visibility = View.GONE
        when (tabPosition) {
            0 -> {
                if (!hiraganaGridBuilt) {
                    val hiraganaGridLayout =
                        rootView4?.findViewById<GridLayout>(R.id.layout_grid_hiragana)
                    if (hiraganaGridLayout != null) {
                        // Both scripts are built from the same kanaList; the boolean alone tells
                        // the loader which script the grid is for.
                        populateGrid(kanaList, hiraganaGridLayout, false)
                        hiraganaGridBuilt = true
                    }
                }
                layoutHiragana.visibility = View.VISIBLE
            }

            1 -> {
                if (!katakanaGridBuilt) {
                    val katakanaGridLayout =
                        rootView4?.findViewById<GridLayout>(R.id.layout_grid_katakana)
                    if (katakanaGridLayout != null) {
                        populateGrid(kanaList, katakanaGridLayout, true)
                        katakanaGridBuilt = true
                    }
                }
                layoutKatakana.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds 59 entries. An entry starting with "-" is a group header: a title, a CRLF, then a
     * subtitle. Every other entry is a row of five cells split by the full-width separator, where
     * "*" marks an empty cell and "" is a blank row. Headers sit at indices 0, 12, 18, 26 and 32,
     * which are the index bounds startWriting uses. The last header comes from a string resource,
     * so getString needs an attached fragment.
     */
    fun loadKanaList() {
        kanaList.clear()
        kanaList = mutableListOf(
            "-\u4e94\u5341\u97f3\r\n\u3054\u3058\u3085\u3046\u304a\u3093",
            "\u3042\u3000\u3044\u3000\u3046\u3000\u3048\u3000\u304a",
            "\u304b\u3000\u304d\u3000\u304f\u3000\u3051\u3000\u3053",
            "\u3055\u3000\u3057\u3000\u3059\u3000\u305b\u3000\u305d",
            "\u305f\u3000\u3061\u3000\u3064\u3000\u3066\u3000\u3068",
            "\u306a\u3000\u306b\u3000\u306c\u3000\u306d\u3000\u306e",
            "\u306f\u3000\u3072\u3000\u3075\u3000\u3078\u3000\u307b",
            "\u307e\u3000\u307f\u3000\u3080\u3000\u3081\u3000\u3082",
            "\u3084\u3000*\u3000\u3086\u3000*\u3000\u3088",
            "\u3089\u3000\u308a\u3000\u308b\u3000\u308c\u3000\u308d",
            "\u308f\u3000\u3090\u3000*\u3000\u3091\u3000\u3092",
            "",
            "-\u4e94\u5341\u97f3 - (\u534a)\u6fc1\u70b9\r\n\u3054\u3058\u3085\u3046\u304a\u3093 - (\u306f\u3093)\u3060\u304f\u3066\u3093",
            "\u304c\u3000\u304e\u3000\u3050\u3000\u3052\u3000\u3054",
            "\u3056\u3000\u3058\u3000\u305a\u3000\u305c\u3000\u305e",
            "\u3060\u3000\u3062\u3000\u3065\u3000\u3067\u3000\u3069",
            "\u3070\u3000\u3073\u3000\u3076\u3000\u3079\u3000\u307c",
            "\u3071\u3000\u3074\u3000\u3077\u3000\u307a\u3000\u307d",
            "-\u62d7\u97f3\r\n(\u3088\u3046\u304a\u3093)",
            "\u304d\u3083\u3000*\u3000\u304d\u3085\u3000*\u3000\u304d\u3087",
            "\u3057\u3083\u3000*\u3000\u3057\u3085\u3000*\u3000\u3057\u3087",
            "\u3061\u3083\u3000*\u3000\u3061\u3085\u3000*\u3000\u3061\u3087",
            "\u306b\u3083\u3000*\u3000\u306b\u3085\u3000*\u3000\u306b\u3087",
            "\u3072\u3083\u3000*\u3000\u3072\u3085\u3000*\u3000\u3072\u3087",
            "\u307f\u3083\u3000*\u3000\u307f\u3085\u3000*\u3000\u307f\u3087",
            "\u308a\u3083\u3000*\u3000\u308a\u3085\u3000*\u3000\u308a\u3087",
            "-\u62d7\u97f3 - (\u534a)\u6fc1\u70b9\r\n\u3088\u3046\u304a\u3093 - (\u306f\u3093)\u3060\u304f\u3066\u3093",
            "\u304e\u3083\u3000*\u3000\u304e\u3085\u3000*\u3000\u304e\u3087",
            "\u3058\u3083\u3000*\u3000\u3058\u3085\u3000*\u3000\u3058\u3087",
            "\u3062\u3083\u3000*\u3000\u3062\u3085\u3000*\u3000\u3062\u3087",
            "\u3073\u3083\u3000*\u3000\u3073\u3085\u3000*\u3000\u3073\u3087",
            "\u3074\u3083\u3000*\u3000\u3074\u3085\u3000*\u3000\u3074\u3087",
            "-${getString(R.string.filterOther)}",
            "\u30af\u30ee\u3000\u30af\u30a3\u3000*\u3000\u30af\u30a7\u3000\u30af\u30a9",
            "\u30b0\u30ee\u3000\u30b0\u30a3\u3000*\u3000\u30b0\u30a7\u3000\u30b0\u30a9",
            "*\u3000\u30b9\u30a3\u3000*\u3000*\u3000*",
            "*\u3000\u30ba\u30a3\u3000*\u3000*\u3000*",
            "*\u3000\u30c6\u30a3\u3000\u30c8\u30a5\u3000*\u3000*",
            "\u30c4\u30a1\u3000\u30c4\u30a3\u3000*\u3000\u30c4\u30a7\u3000\u30c4\u30a9",
            "*\u3000\u30c7\u30a3\u3000\u30c9\u30a5\u3000*\u3000*",
            "*\u3000*\u3000\u30db\u30a5\u3000*\u3000*",
            "\u3075\u3041\u3000\u3075\u3043\u3000*\u3000\u3075\u3047\u3000\u3075\u3049",
            "\u3046\u3041\u3000\u3046\u3043\u3000*\u3000\u3046\u3047\u3000\u3046\u3049",
            "\u30f4\u30a1\u3000\u30f4\u30a3\u3000\u30f4\u3000\u30f4\u30a7\u3000\u30f4\u30a9",
            "*\u3000*\u3000*\u3000\u30ad\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30ae\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30b7\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30b8\u30a7\u3000*",
            "*\u3000*\u3000\u30c6\u30e5\u3000\u30c1\u30a7\u3000*",
            "*\u3000*\u3000\u30c7\u30e5\u3000*\u3000*",
            "*\u3000*\u3000*\u3000\u30cb\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30d2\u30a7\u3000*",
            "\u30d5\u30e3\u3000*\u3000\u30d5\u30e5\u3000*\u3000\u30d5\u30e7",
            "*\u3000*\u3000*\u3000\u30d3\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30d4\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30df\u30a7\u3000*",
            "*\u3000*\u3000*\u3000\u30ea\u30a7\u3000*",
            "*\u3000*\u3000\u30a6\u30e5\u3000*\u3000*",
            "\u30f4\u30e3\u3000*\u3000\u30f4\u30e5\u3000*\u3000\u30f4\u30e7"
        )
    }

    /**
     * Rebuilds the two tabs from scratch every time it runs. The saved listener is removed first,
     * and the new one is attached only after the saved selection is applied, so the selection made
     * here is never reported to KanaTabListener.
     */
    fun setupTabs() {
        val mainActivity = MainActivity.instance
        mainActivity!!.binding!!.kanaBar!!.first.visibility = View.GONE
        mainActivity.binding!!.kanaBar!!.second.visibility = View.GONE
        tabLayout = mainActivity.binding!!.kanaBar.tabLayout
        tabLayout!!.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout?.removeAllTabs()
        tabLayout?.visibility = View.VISIBLE

        // Built once and shared by both tabs. progressLayoutParams is likewise shared by both
        // progress bars, so changing one of them changes both.
        val tabLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tabLayoutParams.gravity = Gravity.CENTER
        val titleLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleLayoutParams.gravity = Gravity.CENTER
        val progressLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Example: on a 2.0 density screen, 7 dp gives a 14 px margin and 20 dp gives a 40 px
        // square ring.
        val margin = AppUtils.dpToPx(ctx, 7f).toInt()
        progressLayoutParams.setMargins(margin, margin, margin, margin)
        progressLayoutParams.width = AppUtils.dpToPx(ctx, 20f).toInt()
        progressLayoutParams.height = AppUtils.dpToPx(ctx, 20f).toInt()
        progressLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL

        tabLayout!!.newTab().also { newTab ->
            tabLayout!!.addTab(newTab)
            val tabLayoutData = LinearLayout(ctx)
            tabLayoutData.orientation = LinearLayout.HORIZONTAL
            tabLayoutData.layoutParams = tabLayoutParams

            val title = TextView(ctx)
            title.text = "ひらがな"
            title.gravity = Gravity.CENTER
            title.setTextColor(AppUtils.getColor(R.color.white))
            title.setTypeface(null, Typeface.BOLD)
            title.layoutParams = titleLayoutParams
            tabLayoutData.addView(title)

            hiraganaProgress =
                CircularProgressBar(ctx, null).apply {
                    backgroundProgressBarColor = AppUtils.getColor(R.color.grayText)
                    progressBarWidth = AppUtils.dpToPx(ctx, 1f)
                    backgroundProgressBarWidth = AppUtils.dpToPx(ctx, 1f)
                    progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
                    progressBarColor = AppUtils.getColor(R.color.writing)
                    roundBorder = true
                    // A 0–100 scale, so updateProgress can assign a percentage directly.
                    progressMax = 100f
                    progress = 0f
                    layoutParams = progressLayoutParams

                }
            tabLayoutData.addView(hiraganaProgress)

            newTab.setCustomView(tabLayoutData)
        }

        tabLayout!!.newTab().also { newTab ->
            tabLayout!!.addTab(newTab)
            val tabLayoutData = LinearLayout(ctx)
            tabLayoutData.orientation = LinearLayout.HORIZONTAL
            tabLayoutData.layoutParams = tabLayoutParams

            val title = TextView(ctx)
            title.text = "カタカナ"
            title.gravity = Gravity.CENTER
            title.setTextColor(AppUtils.getColor(R.color.white))
            title.setTypeface(null, Typeface.BOLD)
            title.layoutParams = titleLayoutParams
            tabLayoutData.addView(title)

            katakanaProgress =
                CircularProgressBar(ctx, null).apply {
                    backgroundProgressBarColor = AppUtils.getColor(R.color.grayText)
                    progressBarWidth = AppUtils.dpToPx(ctx, 1f)
                    backgroundProgressBarWidth = AppUtils.dpToPx(ctx, 1f)
                    progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
                    progressBarColor = AppUtils.getColor(R.color.writing)
                    roundBorder = true
                    progressMax = 100f
                    progress = 0f
                    layoutParams = progressLayoutParams

                }
            tabLayoutData.addView(katakanaProgress)

            newTab.setCustomView(tabLayoutData)
        }

        // kanaSelection 0 selects the hiragana tab and 1 the katakana tab. Any other value leaves
        // the tab layout's default selection.
        when (AppSettings.instance.kanaSelection) {
            0 -> tabLayout?.selectTab(tabLayout?.getTabAt(0))
            1 -> tabLayout?.selectTab(tabLayout?.getTabAt(1))
        }

        tabSelectedListener = KanaTabListener(this)

        tabLayout?.addOnTabSelectedListener(
            tabSelectedListener!!
        )
    }

    /**
     * A character counts as passed at level 10 or above and is counted under the script its
     * progress entry records. Example: 47 passed hiragana entries give 47 / 94 × 100 = 50 on the
     * hiragana ring.
     */
    fun updateProgress() {
        var hiraganaPassedCount = 0
        var katakanaPassedCount = 0
        val characterProgressMap: MutableMap<String?, CharacterProgress?> =
            MainActivity.instance!!.characterRepository.progressMap
        // Restores progress only when the repository map is empty. Each stored entry is split on
        // the same separator as the kana rows: character, level, then "1" for katakana. Entries
        // with fewer than three parts are skipped, and a non-numeric level throws
        // NumberFormatException.
        if (characterProgressMap.isEmpty()) {
            for (characterProgress in AppSettings.instance.kanaProgress) {
                val characterProgressVal = characterProgress!!.toString().split('\u3000')
                if (characterProgressVal.size > 2) {
                    val progress = CharacterProgress()
                    progress.level = characterProgressVal[1].toInt()
                    progress.katakana = "1" == characterProgressVal[2]
                    characterProgressMap[characterProgressVal[0]] = progress
                }
            }
        }
        // The map is read back through MainActivity, which is the same map that may have just been
        // filled above.
        for (item in MainActivity.instance!!.characterRepository.progressMap.keys) {
            val progress = MainActivity.instance!!.characterRepository.progressMap[item]
            if (!progress!!.katakana) {
                if (progress.level >= 10) hiraganaPassedCount++
                continue
            }
            if (progress.katakana && progress.level >= 10) katakanaPassedCount++
        }
        hiraganaProgress?.progress = hiraganaPassedCount / 94f * 100
        katakanaProgress?.progress = katakanaPassedCount / 161f * 100
    }

    /**
     * Index ranges start at each group's header in kanaList. For example, with kanaYooon off,
     * indices 18 to 26 are dropped. A header row adds nothing even when its group is enabled,
     * because of the "-" check. When random is true, the chosen characters are shuffled into a new
     * list.
     */
    fun startWriting(random: Boolean) {
        val appSettings = AppSettings.instance
        val characters: MutableList<String> =
            ArrayList()

        for ((count, key) in kanaList.withIndex()) {
            var other = true
            if (!appSettings.kanaGojuuon && count in 0..12) other = false
            if (!appSettings.kanaGojuuonDakuten && count in 12..18) other = false
            if (!appSettings.kanaYooon && count in 18..26) other = false
            if (!appSettings.kanaYooonDakuten && count in 26..32) other = false
            if (!appSettings.kanaOther && count in 32..kanaList.size) other = false
            if (other && !key.startsWith("-")) {
                for (kana in key.split('\u3000')) {
                    // Skips blank cells, "*" placeholders and the two characters named here. Every
                    // other cell in an enabled row is added once per occurrence.
                    if (kana.isNotEmpty() && kana != "*" && kana != "ゐ" && kana != "ゑ") {
                        when (appSettings.kanaSelection) {
                            0 -> {
                                Log.i(
                                    "Sinograms - TEST",
                                    "----------------------------------------- $kana"
                                )
                                characters.add(kana)
                            }

                            else -> {
                                // For the katakana selection each cell goes through
                                // RomajiConverter.toKatakana, so the rows shared with hiragana are
                                // sent in katakana form.
                                val romaji =
                                    RomajiConverter(24).toKatakana(kana)
                                Log.i(
                                    "Sinograms - TEST",
                                    "----------------------------------------- $romaji"
                                )
                                characters.add(romaji)
                            }
                        }
                    }
                }
            }
            // With hiragana selected, the loop ends after index 31 (31 + 1 >= 32), so the group
            // from index 32 on is never used for hiragana.
            if (appSettings.kanaSelection == 0 && count + 1 >= 32) break
        }
        val characterList: ArrayList<String> =
            ArrayList()

        if (random) {
            val newItems = characters.toMutableList()
            newItems.shuffle()
            characterList.addAll(newItems)
        } else {
            characterList.addAll(characters)
        }
        // The item is an empty kana marker. DrawingActivity gets its actual work from the "items"
        // list and the "katakana" flag.
        val context = MainActivity.instance!!
        val drawIntent = Intent(context, DrawingActivity::class.java)
        val item = CharacterItem()
        item.character = ""
        item.reading = ""
        item.isKana = true
        drawIntent.putExtra("source", item)
        drawIntent.putExtra("romaji", "")
        drawIntent.putExtra("opposite", "")
        drawIntent.putExtra("katakana", appSettings.kanaSelection == 1)
        drawIntent.putStringArrayListExtra("items", characterList)
        context.startActivity(drawIntent)

        val type = if (appSettings.kanaSelection == 0) "hiragana" else "katakana"
        val bundle = Bundle()
        bundle.putString("character", type)
        // Logs a "kana_writing" event whose "character" value is the script name.
        MainActivity.instance!!.firebaseAnalytics!!.logEvent("kana_writing", bundle)
    }

    /**
     * Clears any items so this screen shows an empty options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val settings = AppSettings.instance
        run {
            // Saves 1 as the tab selection each time this view is created.
            settings!!.tabSelection = 1
            settings.saveSettings()
        }
        MainActivity.instance!!.generalSettings?.charactersLayout?.visibility = View.GONE
        MainActivity.instance!!.generalSettings?.kanaLayout?.visibility = View.VISIBLE
        val drawerLayout = MainActivity.instance!!.drawerLayout
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        val actionBar = MainActivity.instance!!.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        setScreenTitle("")
        setRetainInstance(false)
        setHasOptionsMenu(true)
        // Reuse path: taken when a previous instance exists, the night mode has not changed, its
        // root view has no parent and was created with the current MainActivity. The new fragment
        // then copies the list and build flags, rebuilds the tabs and returns the old view. Any
        // exception falls through to a fresh inflate.
        instance?.let {
            val nightMode = (MainActivity.instance!!.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
            if (it.nightMode == nightMode) {
                try {
                    if (instance?.rootView4?.parent == null && instance?.rootView4?.context === MainActivity.instance) {
                        kanaList = instance?.kanaList ?: ArrayList()
                        hiraganaGridBuilt = instance?.hiraganaGridBuilt ?: false
                        katakanaGridBuilt = instance?.katakanaGridBuilt ?: false
                        tabLayout = instance?.tabLayout
                        tabLayout?.visibility = View.VISIBLE
                        InstructionsFragment.instance?.tabLayout?.visibility = View.GONE
                        CharactersFragment.instance?.tabLayout?.visibility = View.GONE
                        instance?.setupTabs()
                        // An empty list means the grids were never filled, so the list is loaded
                        // and the selected tab is built now.
                        if (kanaList.isEmpty()) {
                            loadKanaList()
                            val tabPosition = tabLayout?.selectedTabPosition!!
                            // Fails without this fragment's own view, so the catch below inflates a new one
                            rootView4!!
                            showTab(tabPosition)
                        }
                        return instance?.rootView4
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        // From here on this fragment becomes the stored instance, so the next onCreateView can try
        // to reuse this view.
        instance = this
        rootView4 = inflater.inflate(R.layout.fragment_kana, container, false)
        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The two floating buttons share one listener type and differ only in their mode argument,
        // 0 or 1.
        rootView4?.findViewById<FloatingActionButton>(R.id.fab)?.setOnClickListener(
            KanaClickListener(this, 0)
        )

        rootView4?.findViewById<FloatingActionButton>(R.id.fab_view)?.setOnClickListener(
            KanaClickListener(this, 1)
        )

        if (MainActivity.instance!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val screenWidthDp = rootView4!!.context.resources.configuration.screenWidthDp
            val screenHeightDp = rootView4!!.context.resources.configuration.screenHeightDp
        } else {
            val screenWidthDp = rootView4!!.context.resources.configuration.screenWidthDp
            val screenHeightDp = rootView4!!.context.resources.configuration.screenHeightDp
        }

        // Posted so KanaLayoutUpdater runs after the new view has been attached and laid out.
        rootView4?.post(KanaLayoutUpdater(this, 0))
        setRetainInstance(false)
        setHasOptionsMenu(true)

        return rootView4
    }

    companion object {
        /**
         * Last fragment that inflated its own view. Only onCreateView sets it, and it reads it to
         * decide whether the old view can be reused.
         */
        @JvmField
        var instance: KanaFragment? = null
    }
}
