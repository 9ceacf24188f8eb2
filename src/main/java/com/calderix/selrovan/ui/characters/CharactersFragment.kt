/*
 * Hosts the characters grid, which is made of a RecyclerView fed by CharactersAdapter, a search
 * field, two floating buttons and two tabs in the activity's shared TabLayout. The companion
 * instance holds the fragment that last inflated a root view. onCreateView either hands back that
 * fragment's detached view, copying its widgets over, or inflates a new view and becomes the
 * instance. Filter state lives in AppSettings: setFilter stores the chosen item, saves settings
 * and calls applyFilter, which re-runs the adapter's filter with the current search text. Reading
 * titleForFilter also sets the screen title.
 */
package com.calderix.selrovan.ui.characters

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.TitledBaseFragment
import app.characters.CharactersAdapter
import app.characters.CharactersUpdater
import app.characters.ClearFilterListener
import app.characters.FabClickListener
import app.characters.TabSelectedListener
import app.feedback.ResultFilter
import app.selrovan.tasks.TaskRunnable
import app.selrovan.tasks.CharactersTabsRunnable
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.calderix.selrovan.AppResourceIds
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import com.calderix.selrovan.ui.kana.KanaFragment
import tabs.TabSetupRunnable
import app.filter.CharacterFilterItem

class CharactersFragment : TitledBaseFragment() {
    companion object {
        /**
         * Holds the fragment that last inflated a root view; onCreateView reads it to reuse an
         * earlier view, and other classes reach it as a static field.
         */
        @JvmField
        var instance: CharactersFragment? = null
    }

    var searchView: SearchView? = null
    lateinit var floatingActionButton: FloatingActionButton
    lateinit var floatingActionButtonTop: FloatingActionButton
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    var lastRefreshTime: Long = 0
    @JvmField
    var tabLayout: TabLayout? = null
    @JvmField
    var adapter: CharactersAdapter? = null
    var recyclerView: RecyclerView? = null
    /**
     * This is captured once when the fragment is constructed. onCreateView compares an earlier
     * instance's value with the current configuration to decide whether that instance's view can
     * be reused.
     */
    val nightMode: Boolean =
        (MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    var headerText: TextView? = null
    var selectedTabIndex = -1
    var emptyFavoritesText: TextView? = null
    var noResultsLayout: LinearLayout? = null
    var clearFilterButton: MaterialButton? = null
    var rootView2: View? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The first tab is the filter tab that setupTabs adds; it is null when there are no tabs.
        val tab: TabLayout.Tab? = if (tabLayout != null && tabLayout!!.tabCount > 0) {
                tabLayout!!.getTabAt(0)!!
            } else {
                null
            }

        // For a menu item this first branch runs. The first tab gets the current filter title,
        // which also resets the screen title, and returning false leaves the item unconsumed for
        // other handlers.
        return if (!item.equals(null) && !item.equals(null) && !item.equals(null)) {
            val s: String = titleForFilter
            tab?.setText(s)
            false
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MainActivity.instance!!.getColor(AppResourceIds.color.defaultText)
            } else {
                @Suppress("DEPRECATION")
                MainActivity.instance!!.resources.getColor(AppResourceIds.color.defaultText)
            }
            throw NullPointerException()
        }
    }

    /**
     * Picks the grid's column count from contentWidth and contentHeight and applies it to the
     * recycler's GridLayoutManager; a missing or non-grid layout manager makes the cast throw.
     */
    fun updateGridSpanCount(): Int {
        var width: Int = contentWidth
        var height: Int = contentHeight

        // In landscape the two measurements are swapped before they are compared.
        if (MainActivity.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = contentHeight
            height = contentWidth
        }

        // For example, width 700 and height 1200 start at 4 columns, and 4 × 160 = 640 fits, so 4
        // stay. Width 500 drops to 3, because 3 × 160 = 480 fits.
        var spanCount: Int = if (width < height) {
            4
        } else {
            6
        }

        // Each column needs at least 160 pixels
        while (spanCount * 160 > width) {
            spanCount--
        }
        // Content narrower than 320 px still gets 2 columns, even though each is then under 160
        // px.
        if (spanCount < 2) {
            spanCount = 2
        }
        val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
        (layoutManager as GridLayoutManager).spanCount = spanCount
        return spanCount
    }

    /**
     * Rebuilds the tabs in the activity's shared TabLayout: tab 0 shows the filter title and tab 1
     * shows the favourites.
     */
    fun setupTabs() {
        MainActivity.instance!!.binding.appBarMain.primaryBar.visibility = View.GONE
        MainActivity.instance!!.binding.appBarMain.secondaryBar.visibility = View.GONE

        tabLayout = MainActivity.instance!!.binding.appBarMain.tabLayout
        tabLayout?.let {
            // Removing the old listener and all tabs first keeps repeated calls from stacking
            // duplicate tabs or callbacks.
            tabSelectedListener?.let { listener -> it.removeOnTabSelectedListener(listener) }
            it.removeAllTabs()
        }

        tabLayout?.visibility = View.VISIBLE

        val tabCharacterFilter: TabLayout.Tab? = tabLayout?.newTab()?.apply { tabLayout?.addTab(this) }
        tabCharacterFilter?.setText(titleForFilter)

        val tabFavorites: TabLayout.Tab? = tabLayout?.newTab()?.apply { tabLayout?.addTab(this) }
        tabFavorites?.setText(MainActivity.instance!!.getString(AppResourceIds.string.tabFavorites))

        val searchViewLayout: LinearLayout? =
            rootView2?.findViewById(AppResourceIds.id.searchview_layout)

        // TabSetupRunnable runs later on the UI thread, after both new tabs are in place.
        tabLayout?.post(TabSetupRunnable(this, tabCharacterFilter, searchViewLayout, tabFavorites, 1))

        // The listener is added only after both tabs exist, so the selection TabLayout makes when
        // the first tab is added does not reach it.
        val listener = TabSelectedListener(this, searchViewLayout)
        tabSelectedListener = listener
        tabLayout?.addOnTabSelectedListener(listener)
    }


    /* Title of the selected characters view; it is also set as the fragment title. */
    val titleForFilter: String
        get() {
            val resources: Resources = MainActivity.instance!!.resources
            var titleResId: String = resources.getString(AppResourceIds.string.title_characters)

            // Values outside 0 to 4 keep the generic title_characters text; a charactersView of 3,
            // for example, yields favoritecharacters.
            when (AppSettings.instance.charactersView) {
                0 -> titleResId = resources.getString(AppResourceIds.string.allcharacters)
                1 -> titleResId = resources.getString(AppResourceIds.string.simplifiedcharacters)
                2 -> titleResId = resources.getString(AppResourceIds.string.traditionalcharacters)
                3 -> titleResId = resources.getString(AppResourceIds.string.favoritecharacters)
                4 -> titleResId = resources.getString(AppResourceIds.string.historycharacters)
            }

            setScreenTitle(titleResId)

            return titleResId
        }

    fun scheduleDelayedRefresh() {
        // The updater is posted on the activity's decor view, so the CharactersUpdater runs about
        // 250 ms later whether or not this fragment's own view is attached.
        val decorView: View = MainActivity.instance!!.window.decorView
        decorView.postDelayed(CharactersUpdater(this, 0), 250)
    }

    @Suppress("SameParameterValue")
    fun applyFilter(scrollToTop: Boolean) {
        // After jumping to the first item, the scroll-to-top button has nothing left to do, so it
        // is hidden.
        if (scrollToTop) {
            recyclerView?.scrollToPosition(0)
            floatingActionButtonTop.visibility = View.GONE
        }

        val recyclerVw: RecyclerView? = recyclerView
        // Decorations are recomputed only when there are any. Doing this during a layout or scroll
        // makes the assertion throw an IllegalStateException.
        if (recyclerVw != null && recyclerVw.itemDecorationCount != 0) {
            recyclerVw.layoutManager?.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
            recyclerVw.invalidateItemDecorations()
            recyclerVw.requestLayout()
        }

        val adapterFilterable: CharactersAdapter? = adapter
        if (adapterFilterable != null) {
            // Filter.filter works asynchronously, so the adapter's items change after this method
            // has returned.
            val itemFilter: Filter? = ResultFilter(adapterFilterable, 2)
            itemFilter?.filter(searchView?.query.toString())
        }
    }

    /**
     * Passing null removes the item filter, and clearSearch also empties the search text without
     * submitting it. Settings are saved before applyFilter scrolls to the top and refilters.
     */
    fun setFilter(filterItem: CharacterFilterItem?, clearSearch: Boolean) {
        if (clearSearch) {
            searchView?.setQuery("", false)
        }
        if (filterItem != null) {
            adapter?.itemListener = filterItem
            AppSettings.instance.charactersFilterText = filterItem.label
            // The sheet opens on this category's tab, and a restart rebuilds the filter from it.
            AppSettings.instance.charactersFilter = filterItem.category.code

            // The main button turns redText while an item filter is active and accent_200 when
            // none is. Context.getColor needs API 23, so older versions go through ContextCompat.
            val accentColor: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                accentColor = MainActivity.instance!!.getColor(AppResourceIds.color.redText)
            } else {
                accentColor =
                    ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.redText)
            }

            floatingActionButton.backgroundTintList = ColorStateList.valueOf(accentColor)
        } else {
            adapter?.itemListener = null;
            AppSettings.instance.charactersFilterText = ""

            val accentColor: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                accentColor = MainActivity.instance!!.getColor(AppResourceIds.color.accent_200)
            } else {
                accentColor =
                    ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.accent_200)
            }

            floatingActionButton.backgroundTintList = ColorStateList.valueOf(accentColor)
        }

        AppSettings.instance.saveSettings()
        applyFilter(true)
    }

    fun updateSearchHint() {
        // Nothing happens until searchView exists.
        if (searchView != null) {
            var layoutWidthForSearch: String = ""
            // Large and extra-large screens prefix the hint with the search title and a dash;
            // smaller screens show only the sample inputs and the stroke label in parentheses.
            if (MainActivity.instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
                layoutWidthForSearch =
                    MainActivity.instance!!.getString(AppResourceIds.string.search_title) + " - "
            }

            searchView?.setQueryHint(
                layoutWidthForSearch + "字, ジ, あざ, ji, 6 (" +
                        MainActivity.instance!!.getString(AppResourceIds.string.stroke) +
                        ")"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each creation resets tabSelection to 0 and shows the characters settings panel instead
        // of the kana one.
        AppSettings.instance.tabSelection = 0
        AppSettings.instance.saveSettings()
        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MainActivity.instance!!.supportActionBar?.setDisplayShowTitleEnabled(false)
        MainActivity.instance!!.generalSettings?.charactersLayout?.visibility =
            View.VISIBLE
        MainActivity.instance!!.generalSettings?.kanaLayout?.visibility =
            View.GONE
        MainActivity.instance!!.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setScreenTitle("")
        setHasOptionsMenu(true)

        if (instance != null) {
            // The refresh is scheduled on the earlier fragment whether or not its view ends up
            // reused.
            instance!!.scheduleDelayedRefresh()
            // Reuse the previous view only while the night mode is unchanged
            if (instance?.nightMode ==
                ((MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES)
            ) {
                try {
                    // A view can have only one parent, so the old root is reused only once it has
                    // been detached, and only in the activity that built it. On this path instance
                    // still points at the earlier fragment.
                    if (instance?.rootView2?.parent == null && instance?.rootView2?.context === MainActivity.instance) {
                        // The new fragment takes over the earlier one's widgets, so code that
                        // reads them through this object finds the views that are actually shown.
                        adapter = instance?.adapter
                        recyclerView = instance?.recyclerView
                        searchView = instance?.searchView
                        tabLayout = instance?.tabLayout
                        clearFilterButton = instance?.clearFilterButton
                        noResultsLayout = instance?.noResultsLayout
                        tabLayout?.visibility = View.VISIBLE
                        KanaFragment.instance?.tabLayout?.visibility = View.GONE
                        InstructionsFragment.instance?.tabLayout?.visibility = View.GONE
                        instance?.rootView2?.post(CharactersTabsRunnable(1))

                        return instance?.rootView2
                    }
                } catch (e: Exception) {
                    // Do nothing.
                }
            }
        }

        // This is reached when nothing could be reused; from here on this fragment owns a freshly
        // inflated view.
        instance = this

        rootView2 = inflater.inflate(AppResourceIds.layout.fragment_characters, container, false)
        floatingActionButton = rootView2!!.findViewById(AppResourceIds.id.fab)
        // Both buttons use FabClickListener, told apart only by its second argument.
        floatingActionButton.setOnClickListener(FabClickListener(this, 0))
        floatingActionButtonTop = rootView2!!.findViewById(AppResourceIds.id.fab_start)
        floatingActionButtonTop.setOnClickListener(FabClickListener(this, 1))

        emptyFavoritesText = rootView2!!.findViewById(AppResourceIds.id.empty_favorites)
        noResultsLayout = rootView2!!.findViewById(AppResourceIds.id.layout_no_results)
        clearFilterButton = rootView2!!.findViewById(AppResourceIds.id.clear_filter)
        clearFilterButton?.setOnClickListener(ClearFilterListener())

        // The posted task needs the parent container, so it is skipped when there is none.
        if (container != null) {
            rootView2?.post(TaskRunnable(this, 12, container))
        }

        return rootView2!!
    }

    /**
     * Only rootView is cleared. rootView2 keeps the view so that a later onCreateView can reuse it
     * once it has been detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }
}
