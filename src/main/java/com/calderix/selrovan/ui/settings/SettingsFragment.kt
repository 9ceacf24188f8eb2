/*
 * Builds the settings list. onCreateView first adjusts the shared MainActivity chrome: it locks
 * the drawer closed, hides the home button and hides the tab bars of other fragments. It then
 * inflates the layout, adds the dividers, forces a single span and calls populateItems.
 * populateItems fills a SettingsMenuAdapter with sections whose states come from AppSettings. The
 * theme index checks one of three choice rows, and the language index sets the text shown beside
 * the language row. The fragment reaches its activity only through MainActivity.instance.
 */
package com.calderix.selrovan.ui.settings

import app.feedback.HeaderItemDecoration
import app.feedback.SettingsMenuAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.AppUtils
import app.base.SettingsItem
import app.base.TitledBaseFragment
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.SettingsMenuItem
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import com.calderix.selrovan.ui.kana.KanaFragment
import decoration.DividerDecoration
import java.util.Locale

/**
 * Settings list screen. One fragment is kept in the companion instance, and its built view is
 * reused while the night mode stays the same and its activity is the current one.
 */
class SettingsFragment : TitledBaseFragment() {
    /**
     * The inflated root is held here so the companion instance can return it later; populateItems
     * passes it to the adapter, so it must be set before that call.
     */
    var rootView5: View? = null
    /**
     * onCreateView looks this up in rootView5; populateItems attaches the adapter and the header
     * decoration to it.
     */
    var recyclerView: RecyclerView? = null
    var adapter: SettingsMenuAdapter? = null

    /**
     * These theme rows are created only on API 29 and above, so on older systems all three stay
     * null.
     */
    var themeSystemItem: SettingsMenuItem? = null
    var themeLightItem: SettingsMenuItem? = null
    var themeDarkItem: SettingsMenuItem? = null
    /**
     * The language row, whose value text comes from the saved language index.
     */
    var languageItem: SettingsMenuItem? = null

    // Night mode in effect when this fragment was created
    val isNightMode: Boolean =
        (MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Returns true for every item, so each selection counts as handled; only action_app_settings
     * acts, by opening the system application-details page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_app_settings) {
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme with this app's package name tells the details page which app
            // to show.
            val uri: Uri = Uri.fromParts("package", MainActivity.instance!!.packageName, null)
            settingsIntent.setData(uri)
            startActivity(settingsIntent)
        }

        return true
    }

    /**
     * Rebuilds the whole list and replaces any previous adapter. It dereferences rootView5 and
     * recyclerView, so it may run only after onCreateView has inflated the layout and found the
     * list. Rows made from a title string alone open each section.
     */
    fun populateItems() {
        val items: ArrayList<SettingsMenuItem> = ArrayList()
        var item: SettingsMenuItem
        var title: String

        title = MainActivity.instance!!.getString(R.string.settingsMessageTitle)
        items.add(SettingsMenuItem(title))

        item = SettingsMenuItem(
            SettingsItem.SendMessage,
            R.drawable.message,
            MainActivity.instance!!.getString(R.string.settingsSendMessage), R.color.writing
        )
        items.add(item)

        item = SettingsMenuItem(
            SettingsItem.SendMail,
            R.drawable.mail,
            MainActivity.instance!!.getString(R.string.settingsSendMail), R.color.writing
        )
        items.add(item)



        // The appearance section is added only on API 29 and above; below that, the theme fields
        // are never assigned.
        if (Build.VERSION.SDK_INT >= 29) {
            title = MainActivity.instance!!.getString(R.string.settingsAppearance)
            items.add(SettingsMenuItem(title))
            themeSystemItem = SettingsMenuItem(
                SettingsItem.ThemeSystem,
                R.drawable.theme_system,
                MainActivity.instance!!.getString(R.string.settingsSystem),
                R.color.redText
            ).apply { isChoice = true }
            items.add(themeSystemItem!!)
            themeLightItem = SettingsMenuItem(
                SettingsItem.ThemeLight,
                R.drawable.theme_light,
                MainActivity.instance!!
                    .getString(R.string.settingsAppearanceLight),
                R.color.yellow
            ).apply { isChoice = true }
            items.add(themeLightItem!!)
            themeDarkItem = SettingsMenuItem(
                SettingsItem.ThemeDark,
                R.drawable.theme_dark,
                MainActivity.instance!!.getString(R.string.settingsAppearanceDark),
                R.color.grayText
            ).apply { isChoice = true }
            items.add(themeDarkItem!!)

            // All three are cleared first so that only one is checked: index 0 checks system, 1
            // light and 2 dark. Any other stored index leaves none checked.
            themeSystemItem!!.isChecked = false
            themeLightItem!!.isChecked = false
            themeDarkItem!!.isChecked = false

            val themeIndex: Int = AppSettings.instance.settingsTheme
            when (themeIndex) {
                0 -> themeSystemItem!!.isChecked = true
                1 -> themeLightItem!!.isChecked = true
                2 -> themeDarkItem!!.isChecked = true
            }
        }

        title = MainActivity.instance!!.getString(R.string.settingsLanguage)
        items.add(SettingsMenuItem(title))
        // The row is titled with the settingsSystem string; the when below only sets its value
        // text.
        languageItem = SettingsMenuItem(
            SettingsItem.Language,
            R.drawable.item_language,
            MainActivity.instance!!.getString(R.string.settingsSystem),
            R.color.accent_200
        )
        items.add(languageItem!!)
        // Index 0 shows the localized settingsSystem label, and 1 to 15 show each language's own
        // name; for example 3 gives 汉语 and 13 gives 日本語. Any other index leaves valueText
        // unchanged.
        when (AppSettings.instance.settingsLanguage) {
            0 -> languageItem!!.valueText =
                MainActivity.instance!!.getString(R.string.settingsSystem)

            1 -> languageItem!!.valueText = "English"
            2 -> languageItem!!.valueText = "Français"
            3 -> languageItem!!.valueText = "汉语"
            4 -> languageItem!!.valueText = "Español"
            5 -> languageItem!!.valueText = "Italiano"
            6 -> languageItem!!.valueText = "Deutsch"
            7 ->
                languageItem!!.valueText = "Русский язык"
            8 -> languageItem!!.valueText = "ภาษาไทย"
            9 -> languageItem!!.valueText = "Tiếng Việt"
            10 -> languageItem!!.valueText = "한국어"
            11 -> languageItem!!.valueText = "हिन्दी"
            12 -> languageItem!!.valueText = "العربية"
            13 -> languageItem!!.valueText = "日本語"
            14 -> languageItem!!.valueText = "Bahasa Indonesia"
            15 -> languageItem!!.valueText = "Português"
        }

        title = MainActivity.instance!!.getString(R.string.settingsSinogramsTitle)
        items.add(SettingsMenuItem(title))
        // The store name only picks the title string of the rate row. Since the value is fixed to
        // "google", the first branch runs and uses settingsRateApp, the same string as the else
        // branch.
        val marketPlace: String = "google".lowercase(Locale.ROOT)
        when (marketPlace) {
            "google" -> {
                item = SettingsMenuItem(
                    SettingsItem.RateApp,
                    R.drawable.knownelements,
                    MainActivity.instance!!.getString(R.string.settingsRateApp),
                    MainActivity.instance!!.getString(R.string.settingsRateAppDescription),
                    R.color.green
                )
                items.add(item)
            }

            "amazon" -> {
                item = SettingsMenuItem(
                    SettingsItem.RateApp,
                    R.drawable.knownelements,
                    MainActivity.instance!!.getString(R.string.settingsRateAppAmazon),
                    MainActivity.instance!!.getString(R.string.settingsRateAppDescription),
                    R.color.green
                )
                items.add(item)
            }

            "huawei" -> {
                item = SettingsMenuItem(
                    SettingsItem.RateApp,
                    R.drawable.knownelements,
                    MainActivity.instance!!.getString(R.string.settingsRateAppGallery),
                    MainActivity.instance!!.getString(R.string.settingsRateAppDescription),
                    R.color.green
                )
                items.add(item)
            }

            "samsung" -> {
                item = SettingsMenuItem(
                    SettingsItem.RateApp,
                    R.drawable.knownelements,
                    MainActivity.instance!!.getString(R.string.settingsRateAppGalaxy),
                    MainActivity.instance!!.getString(R.string.settingsRateAppDescription),
                    R.color.green
                )
                items.add(item)
            }

            else -> {
                item = SettingsMenuItem(
                    SettingsItem.RateApp,
                    R.drawable.knownelements,
                    MainActivity.instance!!.getString(R.string.settingsRateApp),
                    MainActivity.instance!!.getString(R.string.settingsRateAppDescription),
                    R.color.green
                )
                items.add(item)
            }
        }

        item = SettingsMenuItem(
            SettingsItem.ShareApp,
            R.drawable.appshare,
            MainActivity.instance!!.getString(R.string.settingsShareApp), R.color.green
        )
        items.add(item)
        item = SettingsMenuItem(
            SettingsItem.VisitWebsite,
            R.drawable.website,
            MainActivity.instance!!.getString(R.string.settingsWebsite),
            MainActivity.instance!!.getString(R.string.settingsWebsiteDescription),
            R.color.green
        )
        items.add(item)

        item = SettingsMenuItem(
            SettingsItem.Facebook,
            R.drawable.facebook,
            MainActivity.instance!!.getString(R.string.settingsFacebook), R.color.green
        )
        items.add(item)
        item = SettingsMenuItem(
            SettingsItem.Instagram,
            R.drawable.instagram,
            MainActivity.instance!!.getString(R.string.settingsInstagram), R.color.green
        )
        items.add(item)
        // The Informations row comes last and is given an empty title string.
        item = SettingsMenuItem(SettingsItem.Informations, R.drawable.icon, "", -1)
        items.add(item)

        // The adapter also receives this fragment and the root view. Assigning it replaces
        // whatever adapter the list had before.
        adapter = SettingsMenuAdapter(this, rootView5!!, items)
        if (recyclerView != null) {
            recyclerView!!.adapter = adapter
        }

        // The header decoration is built from the adapter just created, so it has to follow the
        // adapter assignment.
        val headerDecoration = HeaderItemDecoration(recyclerView!!, adapter!!)
        if (recyclerView != null) {
            recyclerView!!.addItemDecoration(headerDecoration)
        }
    }

    /**
     * The menu is cleared first so that entries already present are not doubled when settings_menu
     * is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.settings_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // While settings is showing, the drawer cannot be opened and the home/up button is hidden
        // and disabled.
        MainActivity.instance!!.drawerLayout?.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        MainActivity.instance!!.supportActionBar?.setHomeButtonEnabled(false)
        setHasOptionsMenu(true)

        // The characters, kana and instructions fragments have their tab bars hidden through their
        // static instances, but only if those fragments exist.
        CharactersFragment.instance?.let { fragment ->
            fragment.tabLayout?.visibility = View.GONE
        }
        KanaFragment.instance?.let { fragment ->
            fragment.tabLayout?.visibility = View.GONE
        }

        InstructionsFragment.instance?.let { fragment ->
            fragment.tabLayout?.visibility = View.GONE
        }

        // Any exception thrown by refreshScreen is ignored, so building the view continues.
        try {
            MainActivity.instance!!.refreshScreen()
        } catch (e: Exception) {
        }

        setScreenTitle(MainActivity.instance!!.getString(R.string.title_settings))

        // Reuse the previously built view while the night mode is unchanged, in the same activity
        if (instance != null && instance?.isNightMode ==
            ((MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        ) {
            try {
                // A cached view is returned only if it has no parent, because a view still
                // attached elsewhere cannot be added again. Its context must also be the current
                // MainActivity, so a view built under an earlier activity is never handed back. On
                // reuse, instance is left unchanged and this fragment keeps a null rootView5.
                if (instance?.rootView5?.parent == null && instance?.rootView5?.context === MainActivity.instance) {
                    val fragment = instance
                    fragment?.setScreenTitle(MainActivity.instance!!.getString(R.string.title_settings))
                    return instance?.rootView5
                }
            } catch (e: Exception) {
            }
        }

        // Getting here means no view could be reused, so this fragment becomes the cached instance
        // before it inflates its own layout.
        instance = this
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView5 = inflater.inflate(R.layout.fragment_settings, container, false)
        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        if (AppUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            val screenWidthDp: Int = rootView5!!.context.resources.configuration.screenWidthDp
            val screenHeightDp: Int = rootView5!!.context.resources.configuration.screenHeightDp
        } else {
            val screenWidthDp: Int = rootView5!!.context.resources.configuration.screenWidthDp
            val screenHeightDp: Int = rootView5!!.context.resources.configuration.screenHeightDp
        }

        // The layout must provide recycler_view with a GridLayoutManager, because the cast below
        // throws for any other layout manager or for none.
        recyclerView = rootView5?.findViewById(R.id.recycler_view)
        // Two dividers in the separator colour are added, one created with argument 1 and one with
        // argument 0.
        val itemDecoration1 = DividerDecoration(recyclerView?.context, 1)
        itemDecoration1.divider = ColorDrawable(AppUtils.getColor(R.color.separator))
        recyclerView?.addItemDecoration(itemDecoration1)

        val itemDecoration = DividerDecoration(recyclerView?.context, 0)
        itemDecoration.divider = ColorDrawable(AppUtils.getColor(R.color.separator))
        recyclerView?.addItemDecoration(itemDecoration)

        (recyclerView?.layoutManager as GridLayoutManager).spanCount = 1


        // A span count of 1 gives one item per row. The list is filled only after the view, the
        // list and the decorations exist.
        populateItems()
        setHasOptionsMenu(true)

        return rootView5
    }

    /**
     * instance holds the fragment whose view may be reused, and with it that view and its context.
     * onCreateView sets it only when it builds a new view, and it checks the view's context before
     * reusing it.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: SettingsFragment? = null
    }
}
