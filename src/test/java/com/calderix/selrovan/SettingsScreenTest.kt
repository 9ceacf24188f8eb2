/*
 * Opens MainActivity on the Settings destination and drives the RecyclerView of SettingsFragment.
 * Rows are found in the adapter's items by title or action, their view holders are bound by laying
 * the list out tall, and taps go to each row's cellLayout. start() and reset() restore theme,
 * language and night mode around every test, and every activity built by openSettings is kept in
 * started so reset() can destroy it. A theme change recreates the activity, so checks made after
 * one go through MainActivity.instance and SettingsFragment.instance instead of the activity
 * field.
 */
package com.calderix.selrovan

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.SettingsItem
import app.feedback.HeaderItemDecoration
import app.feedback.ItemViewHolder
import com.calderix.selrovan.ui.settings.MessageActivity
import com.calderix.selrovan.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 9: the Settings screen's list, theme, language and links. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var activity: MainActivity
    /**
     * Holds every controller built by openSettings, including the one from before a restart in the
     * language test; reset() destroys them all.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    @Before
    fun start() {
        // Set only if no earlier test has done so already.
        if (MainActivity.appContext == null) MainActivity.appContext = RuntimeEnvironment.getApplication()
        // Saving theme 0, language 0 and a fixed charactersGroup makes each test start on the
        // System theme and the first language.
        AppSettings.instance.apply { settingsTheme = 0; settingsLanguage = 0; charactersGroup = 5; saveSettings() }
        // Activities that earlier tests left running would be recreated by a night-mode change too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // Runs after the delegate list is cleared, so only this test's activity is registered.
        openSettings()
    }

    @After
    fun reset() {
        // Saved again so the stored theme and language do not carry into the next test.
        AppSettings.instance.apply { settingsTheme = 0; settingsLanguage = 0; saveSettings() }
        // Cleared so a later openSettings reads the new fragment instead of this one.
        SettingsFragment.instance = null
        started.forEach { it.pause().stop().destroy() }
        // The default night mode is process-wide, so a Dark or Light tap would otherwise carry
        // over into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Runs everything already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings() {
        // Cleared first, so that once the instance is set again, list() and items() read the new
        // activity's fragment.
        SettingsFragment.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        // Selecting the settings item shows SettingsFragment; idle() lets the switch finish.
        activity.bottomNavigationView.selectedItemId = R.id.navigation_settings
        idle()
    }

    /** Lays the list out tall enough for every row and returns it. */
    private fun list(): RecyclerView {
        // At 3000 px tall, the 480 px wide list binds a holder for every row, so
        // findViewHolderForAdapterPosition does not return null for rows lower down.
        val list = SettingsFragment.instance!!.recyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 3000)
        return list
    }

    private fun items() = SettingsFragment.instance!!.adapter!!.items

    private fun holder(title: String, action: SettingsItem? = null): ItemViewHolder {
        // Takes the first non-header row whose title matches, or whose action matches; the
        // language row is looked up by action because its title is the name of the current
        // language.
        val position = items().indexOfFirst { !it.isHeader && (it.title == title || it.action == action) }
        // On failure, the message lists every row title.
        assertTrue("no row $title in ${items().map { it.title }}", position >= 0)
        return list().findViewHolderForAdapterPosition(position) as ItemViewHolder
    }

    private fun tap(title: String, action: SettingsItem? = null) {
        // Clicks the row's cellLayout, which carries the click handler, then runs the work the
        // click posted.
        holder(title, action).cellLayout.performClick()
        idle()
    }

    /**
     * Removes and returns the next started intent from the application's record; the non-null
     * return type makes a missing start fail at once.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun listShowsSectionsWithStickyHeaderChecksTheThemeAndShowsTheVersion() {
        // Header rows carry headerText in place of a title.
        val headers = items().filter { it.isHeader }.map { it.headerText }
        assertEquals(listOf("Contact", "Appearance", "Language", "Kanji, Kana"), headers)
        // With settingsTheme 0, only the System row shows its check mark.
        assertEquals(View.VISIBLE, holder("System").imageViewChecked.visibility)
        assertEquals(View.GONE, holder("Dark").imageViewChecked.visibility)
        assertEquals("Your rating helps the app grow", holder("Rate the app").textViewDescripton.text.toString())
        // The final row is the info row, which shows the version name.
        val info = list().findViewHolderForAdapterPosition(items().size - 1) as ItemViewHolder
        assertEquals(View.VISIBLE, info.infoLayout.visibility)
        assertEquals(activity.versionName, info.textViewVersion.text.toString())

        // Scrolled into the appearance section, its header is drawn pinned at the top.
        val list = SettingsFragment.instance!!.recyclerView!!
        (list.layoutManager as GridLayoutManager).scrollToPositionWithOffset(items().indexOfFirst { it.title == "Light" }, 0)
        // Shrunk to 300 px so the list is shorter than its content and the scroll takes effect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 300)
        // Cleared so the rootView read below can only have been set by onDrawOver while it builds
        // the pinned header.
        SettingsFragment.instance!!.rootView = null
        val decoration = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<HeaderItemDecoration>().last()
        // A bare Canvas is enough, since only the header that the decoration prepares and measures
        // is checked.
        decoration.onDrawOver(Canvas(), list, RecyclerView.State())
        assertTrue(decoration.headerHeight > 0)
        assertEquals("Appearance", SettingsFragment.instance!!.rootView!!.findViewById<TextView>(R.id.characterHeaderTextView).text.toString())
    }

    /**
     * Reads MainActivity.instance, because a theme change recreates the activity and leaves the
     * activity field pointing at the old one.
     */
    private fun isNight() = (MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun darkAndLightApplyAtOnceAndAreKept() {
        // Tapping Dark sets MODE_NIGHT_YES and recreates the activity; the second idle runs the
        // work posted by the recreation.
        tap("Dark")
        idle()
        // The recreated screen shows its title once, in toolbar_title.
        assertEquals(0, MainActivity.instance.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Dark is stored as 2 and Light as 1 below, while 0, the starting value, goes with the
        // System row.
        assertEquals(2, AppSettings.instance.preferences.getInt("settingsTheme", -1))
        assertTrue(isNight())
        // holder() goes through SettingsFragment.instance, which is now the recreated screen's
        // fragment.
        assertEquals(View.VISIBLE, holder("Dark").imageViewChecked.visibility)

        tap("Light")
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, AppSettings.instance.preferences.getInt("settingsTheme", -1))
        assertTrue(!isNight())
        assertEquals(View.VISIBLE, holder("Light").imageViewChecked.visibility)
        assertEquals(View.GONE, holder("Dark").imageViewChecked.visibility)
    }

    @Test
    fun languageChoiceChangesTheTextsAndSurvivesARestart() {
        // The language row's title is the current language's name, so it is found by its action
        // with an empty title.
        tap("", SettingsItem.Language)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val languages: ListView = dialog.listView
        // The chooser offers 16 languages, and position 2 is French.
        assertEquals(16, languages.adapter.count)
        // performItemClick needs a row view, built here with the adapter's getView.
        languages.performItemClick(languages.adapter.getView(2, null, languages), 2, 2L)
        idle()

        assertEquals(2, AppSettings.instance.settingsLanguage)
        assertEquals(app.base.AppLanguage.French, activity.language)
        // The navigation item and the toolbar title switch without a restart.
        assertEquals("Réglages", activity.navSettingsItem.title.toString())
        assertEquals("Réglages", activity.textViewTitle.text.toString())
        assertTrue(items().any { it.title == "Sombre" })
        assertEquals("Français", items().first { it.action == SettingsItem.Language }.title)
        // The drawer's automatic-translation switch shows at once.
        val row = generateSequence(activity.findViewById<View>(R.id.switch_translation)) { it.parent as? View }
            .takeWhile { it.id != R.id.charactersSettings }
        assertTrue(row.all { it.visibility == View.VISIBLE })
        // Tapping it turns automatic translation off, and a second tap turns it on again.
        val switch = activity.findViewById<View>(R.id.switch_translation)
        assertTrue(AppSettings.instance.detailsAutomaticTranslation)
        switch.performClick()
        assertTrue(!AppSettings.instance.detailsAutomaticTranslation)
        switch.performClick()
        assertTrue(AppSettings.instance.detailsAutomaticTranslation)

        // The choice is stored, and a new start reads it back.
        assertEquals(2, AppSettings.instance.preferences.getInt("settingsLanguage", -1))
        activity.finish()
        // A new activity, built after the first one finishes, shows the French labels straight
        // away.
        openSettings()
        assertEquals("Réglages", activity.navSettingsItem.title.toString())
        assertEquals("Consignes", activity.navInstructionsItem.title.toString())
        assertTrue(items().any { it.title == "Envoyer un message" })
    }

    @Test
    fun eachLinkStartsItsIntent() {
        tap("Rate the app")
        // Rating opens the store's market URI for the app's package.
        assertEquals("market://details?id=com.acmeapps.selrovan", nextStarted().dataString)

        tap("Share the app")
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the store page
        // link.
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.acmeapps.selrovan", share.getStringExtra(Intent.EXTRA_TEXT))

        tap("Website")
        assertEquals("https://www.acmeapps.example", nextStarted().dataString)
        tap("Facebook")
        assertEquals("https://www.facebook.com/acmeapps.official", nextStarted().dataString)
        tap("Instagram")
        assertEquals("https://www.instagram.com/acmeapps_official/", nextStarted().dataString)

        tap("Send an e-mail")
        // E-mail also goes through a chooser: a SENDTO with a bare mailto: data URI and the
        // address in EXTRA_EMAIL.
        val mail = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The body holds a line with the app name and versionName, between "---" and CRLF line
        // ends.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("---\r\nKanji, Kana " + activity.versionName + "\r\n"))

        tap("Send a message")
        // Send a message opens MessageActivity inside the app.
        assertEquals(MessageActivity::class.java.name, nextStarted().component!!.className)

        val info = list().findViewHolderForAdapterPosition(items().size - 1) as ItemViewHolder
        // The info row's sources button opens a web page with ACTION_VIEW.
        info.buttonSourcesJMDICT.performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted().also { assertTrue(it.dataString!!.contains("jmdict")) }.action)

        // The options menu item opens the system's details page for this package.
        shadowOf(activity).clickMenuItem(R.id.action_app_settings)
        val details = nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:" + activity.packageName, details.dataString)
    }
}
