/*
 * Hosts the app's main screen: a toolbar, a settings drawer, a bottom navigation bar over four
 * screens, and a Japanese text-to-speech engine. onCreate applies the saved theme before
 * super.onCreate, builds the repository and data source, sets the resource locale from the saved
 * settings, then inflates the layout and wires the navigation. Picking a bottom item swaps a new
 * fragment into nav_host_fragment, and on a fresh start the saved tab picks the first one. Other
 * classes reach the activity through the companion's instance and read shared state such as
 * ttsInitialized. Click handlers named in the layout forward to GeneralSettings.
 */
package com.calderix.selrovan

import ApplicazioniCR0.ApplicazioniCR
import ApplicazioniCR0.hidden.Hidden0

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.calderix.selrovan.classes.GeneralSettings

import androidx.appcompat.app.AppCompatActivity

import storage.Preferences

import data.DataSource

import app.base.AppLanguage
import app.base.AppSettings
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import com.calderix.selrovan.ui.kana.KanaFragment
import com.calderix.selrovan.ui.settings.SettingsFragment
import java.util.Locale

import layout.MainBinding

class MainActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    lateinit var binding: MainBinding
    lateinit var preferences: Preferences
    lateinit var dataSource: DataSource
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var characterRepository: CharacterRepository
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var language: AppLanguage
    lateinit var textViewTitle: TextView
    lateinit var navCharactersItem: MenuItem
    lateinit var navKanaItem: MenuItem
    lateinit var navInstructionsItem: MenuItem
    lateinit var navSettingsItem: MenuItem
    lateinit var drawerLayout: DrawerLayout
    lateinit var generalSettings: GeneralSettings
    lateinit var mainView: View
    /**
     * Filled from the package info in onCreate, and left empty when the package reports no version
     * name.
     */
    @JvmField
    var versionName = ""

    lateinit var textToSpeech: TextToSpeech
    /**
     * Stays false until onInit confirms that the engine started and accepts Japanese.
     */
    @JvmField
    var ttsInitialized = false
    @JvmField
    var currentText = ""

    init {
        // Set at construction, so instance already points at this activity before onCreate runs,
        // and a recreated activity replaces the old reference.
        instance = this
    }

    companion object {
        init {
            // Binds the native implementations of this class's methods.
            ApplicazioniCR.registerNativesForClass(3, MainActivity::class.java)
            Hidden0.special_clinit_3_200(MainActivity::class.java)
        }

        @JvmStatic
        external fun z()

        lateinit var instance: MainActivity

        /** The application context; AppSettings reads it when it is first built. */
        @JvmField
        var appContext: Context? = null

        /** settingsLanguage 1..15 in the order of the language list, and the matching languages. */
        private val LANGUAGE_CODES = listOf("en", "fr", "zh", "es", "it", "de", "ru", "th", "vi", "ko", "hi", "ar", "ja", "in", "pt")
        /**
         * Must keep the same order as LANGUAGE_CODES, because updateLanguage turns a position in
         * one list into the entry at the same position in the other.
         */
        private val LANGUAGE_ENUMS = listOf(
            AppLanguage.English, AppLanguage.French, AppLanguage.Chinese, AppLanguage.Spanish,
            AppLanguage.Italian, AppLanguage.German, AppLanguage.Russian, AppLanguage.Thai,
            AppLanguage.Vietnamese, AppLanguage.Korean, AppLanguage.Hindi, AppLanguage.Arabic,
            AppLanguage.Japanese, AppLanguage.Indonesian, AppLanguage.Portuguese
        )
    }

    /** Re-titles the four bottom-navigation destinations in the current language. */
    fun refreshScreen() {
        navCharactersItem.title = getString(R.string.title_characters)
        navKanaItem.title = getString(R.string.title_kana)
        navInstructionsItem.title = getString(R.string.title_instructions)
        navSettingsItem.title = getString(R.string.title_settings)
    }

    /**
     * Takes the language from settingsLanguage (0 = the system's) into `language` and the
     * resources, so texts fetched afterwards are in it; `refresh` re-titles what is on screen.
     */
    fun updateLanguage(refresh: Boolean) {
        val index = AppSettings.instance.settingsLanguage
        // For example, settingsLanguage 3 gives "zh" and then Chinese. With 0, the system language
        // code is looked up instead: "ja" is found at position 12 and gives Japanese, while a code
        // not in the list makes indexOf return -1, so the fallback is English.
        val code = if (index in 1..LANGUAGE_CODES.size) LANGUAGE_CODES[index - 1] else Locale.getDefault().language
        language = LANGUAGE_ENUMS.getOrElse(LANGUAGE_CODES.indexOf(code)) { AppLanguage.English }
        // With 0, the full system locale is used, keeping its country, instead of a locale built
        // from the language code alone.
        val locale = if (index in 1..LANGUAGE_CODES.size) Locale(code) else Locale.getDefault()
        // Both the activity's and the application's resources are changed, so strings fetched
        // through either context come out in the chosen locale.
        for (res in listOf(resources, applicationContext.resources)) {
            val configuration = Configuration(res.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        // Must be false while onCreate has not yet bound the menu items and generalSettings,
        // because reading those lateinit fields earlier would throw.
        if (refresh) {
            refreshScreen()
            generalSettings.refreshLabels()
        }
    }

    fun getRepository(): CharacterRepository = characterRepository

    fun repository(): CharacterRepository = characterRepository

    fun getBottomNavigation(): BottomNavigationView = bottomNavigationView

    fun getDictionary(): DataSource = dataSource

    fun getStore(): Preferences = preferences

    /**
     * Any id that is not kana, instructions or settings shows CharactersFragment. A new fragment
     * is built on every selection, and returning true lets the bar mark the item as selected.
     */
    private fun showDestination(itemId: Int): Boolean {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_kana -> KanaFragment()
            R.id.navigation_instructions -> InstructionsFragment()
            R.id.navigation_settings -> SettingsFragment()
            else -> CharactersFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the character grid's column count after a rotation or size change; nothing
        // happens when no characters screen instance exists.
        CharactersFragment.instance?.updateGridSpanCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appContext = applicationContext
        // Set before super.onCreate so the activity is created in the chosen theme: 1 forces
        // light, 2 forces dark, and any other value follows the system.
        AppCompatDelegate.setDefaultNightMode(
            when (AppSettings.instance.settingsTheme) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        super.onCreate(savedInstanceState)
        versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        characterRepository = CharacterRepository(this)
        dataSource = DataSource(this)
        // The activity and the repository share one Preferences object, so changes made through
        // either are seen by both.
        preferences = characterRepository.store
        // The drawer panel reads the language while it is inflated.
        updateLanguage(false)
        binding = MainBinding.inflate(layoutInflater)
        mainView = binding.root
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The screen's title is shown in toolbar_title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        textViewTitle = binding.toolbarTitle
        drawerLayout = binding.drawerLayout
        generalSettings = binding.generalSettings
        bottomNavigationView = binding.bottomNavView
        navCharactersItem = bottomNavigationView.menu.findItem(R.id.navigation_characters)
        navKanaItem = bottomNavigationView.menu.findItem(R.id.navigation_kana)
        navInstructionsItem = bottomNavigationView.menu.findItem(R.id.navigation_instructions)
        navSettingsItem = bottomNavigationView.menu.findItem(R.id.navigation_settings)
        refreshScreen()
        generalSettings.setNavigationDrawerClose(drawerLayout)
        bottomNavigationView.setOnItemSelectedListener { showDestination(it.itemId) }
        // The engine starts asynchronously and reports back through this activity's onInit, so
        // speech is not usable right after this line.
        textToSpeech = TextToSpeech(this, this)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // screen that was shown. Setting selectedItemId fires the listener above, so tabSelection
        // 1 opens kana and any other value opens characters.
        if (savedInstanceState == null) {
            bottomNavigationView.selectedItemId =
                if (AppSettings.instance.tabSelection == 1) R.id.navigation_kana else R.id.navigation_characters
        }
    }

    /**
     * Stops any speech in progress and releases the engine before the activity is torn down.
     */
    override fun onDestroy() {
        textToSpeech.stop()
        textToSpeech.shutdown()
        super.onDestroy()
    }

    /**
     * These handlers sit on the activity because android:onClick in a layout looks its method up
     * on the hosting activity; each one passes the view to GeneralSettings.
     */
    fun onFilterRadioButtonClicked(view: View) = generalSettings.onFilterRadioButtonClicked(view)

    fun onGroupRadioButtonClicked(view: View) = generalSettings.onGroupRadioButtonClicked(view)

    /** Speech is enabled once the engine is up and takes Japanese. */
    override fun onInit(status: Int) {
        // setLanguage returns LANG_AVAILABLE or a higher country or variant match on success, and
        // a negative code when data is missing or the language is not supported, so speech then
        // stays off.
        ttsInitialized = status == TextToSpeech.SUCCESS &&
                textToSpeech.setLanguage(Locale.JAPANESE) >= TextToSpeech.LANG_AVAILABLE
    }

    fun onKanaCheckBoxClicked(view: View) = generalSettings.onKanaCheckBoxClicked(view)

    fun onLevelCheckBoxClicked(view: View) = generalSettings.onLevelCheckBoxClicked(view)

    /** The home button opens the settings drawer; the screens handle their own items. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button is routed to onSupportNavigateUp, which opens the drawer
        // rather than navigating back.
        if (item.itemId == android.R.id.home) return onSupportNavigateUp()
        return super.onOptionsItemSelected(item)
    }

    fun onTagsCheckBoxClicked(view: View) = generalSettings.onTagsCheckBoxClicked(view)

    fun onTranscriptionRadioButtonClicked(view: View) = generalSettings.onTranscriptionRadioButtonClicked(view)

    override fun onSupportNavigateUp(): Boolean {
        // The drawer opens only when it is unlocked; when it is locked, the tap is still reported
        // as handled but has no effect.
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        return true
    }

    external fun v()

    fun w(): CharacterRepository = characterRepository

    fun x(): BottomNavigationView = bottomNavigationView

    fun y(): AppLanguage = language
}
