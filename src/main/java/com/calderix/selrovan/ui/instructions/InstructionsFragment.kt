/*
 * Shows stroke-order rules and stroke types as a grid list, with two tabs placed in the activity's
 * shared tab bar. onCreateView either hands back the detached root view of the previous instance
 * or inflates a new one, records the screen size, adds separators, sets the column count and posts
 * a DeferredRunnable. setupTabs rebuilds the two tabs, selects the one saved in AppSettings and
 * then attaches an InstructionsTabListener. showInstructions refills the shared items list from
 * the static groups in the companion object and either creates the adapter or tells it the data
 * changed. The static instance lets a later fragment object reuse the view an earlier one built.
 */
package com.calderix.selrovan.ui.instructions

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.AppUtils
import app.base.TitledBaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.kana.KanaFragment
import decoration.DividerDecoration
import app.instructions.InstructionsSpanSizeLookup
import app.instructions.InstructionsTabListener
import app.instructions.InstructionsAdapter
import app.feedback.HeaderItemDecoration
import app.model.InstructionItem
import app.strokes.StrokeData
import org.json.JSONObject
import app.selrovan.tasks.DeferredRunnable

class InstructionsFragment : TitledBaseFragment() {
    /**
     * Captured when the object is built; onCreateView compares it with the current mode to decide
     * whether this instance's view may be reused.
     */
    val nightMode =
        (MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    var recyclerView: RecyclerView? = null
    var tabLayout: TabLayout? = null
    @JvmField var rootView3: View? = null
    @JvmField var adapter: InstructionsAdapter? = null
    /**
     * showInstructions clears and refills this one list rather than replacing it, and the same
     * list is given to the adapter.
     */
    val items = ArrayList<InstructionItem>()

    /**
     * Stored in portrait terms by onCreateView, so widthDp is the narrower side; both stay 0 until
     * onCreateView runs.
     */
    var widthDp = 0
    var heightDp = 0

    /**
     * Update number of columns.
     */
    fun updateSpanCount(): Int {
        // In landscape the stored portrait values are swapped back, so width and height describe
        // the screen as it is now held.
        var width: Int
        var height: Int
        if (MainActivity.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = heightDp
            height = widthDp
        } else {
            width = widthDp
            height = heightDp
        }
        val size =
            MainActivity.instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val spanCount: Int
        // Example: a normal-size phone stored as 400 by 800 dp gets 1 column in portrait and 2 in
        // landscape (800 >= 400), while a large screen gets 2 and 3. With both values still 0,
        // width >= height holds, giving 2 or 3.
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            spanCount = if (width >= height) 3 else 2
        } else {
            spanCount = if (width >= height) 2 else 1
        }
        (recyclerView?.layoutManager as GridLayoutManager).spanCount = spanCount
        return spanCount
    }

    /**
     * Set up tabs.
     */
    fun setupTabs() {
        // Hides the other views of the shared tab bar so that only the tab layout shows.
        MainActivity.instance!!.binding.tabBar.primaryView.visibility = View.GONE
        MainActivity.instance!!.binding.tabBar.secondaryView.visibility = View.GONE

        tabLayout = MainActivity.instance!!.binding.tabBar.tabLayout
        // Detaches the listener left by an earlier call, so tabs rebuilt here do not reach it and
        // listeners do not pile up.
        tabSelectedListener?.let { tabLayout?.removeOnTabSelectedListener(it) }
        tabLayout?.removeAllTabs()
        tabLayout?.visibility = View.VISIBLE
        val tabOrder = tabLayout?.newTab()
        // Each tab is added first and gets its label afterwards.
        tabLayout?.addTab(tabOrder!!)
        tabOrder?.text = MainActivity.instance!!.getString(R.string.filterOrder)

        val tabDifficult = tabLayout?.newTab()
        tabLayout?.addTab(tabDifficult!!)
        tabDifficult?.text = MainActivity.instance!!.getString(R.string.difficult)

        // 0 selects the order tab and 1 the difficult tab; any other value leaves the selection as
        // addTab left it.
        when (AppSettings.instance.instructionsSelection) {
            0 -> tabLayout?.selectTab(tabOrder)
            1 -> tabLayout?.selectTab(tabDifficult)
        }

        // Attached only after the saved tab has been selected, so those selectTab calls do not
        // reach the new listener.
        tabSelectedListener = InstructionsTabListener(this)
        tabSelectedListener?.let { tabLayout?.addOnTabSelectedListener(it) }
    }

    /**
     * Shows the instructions of a tab: 0 the stroke-order rules, 1 the strokes. Each group has a
     * header with its number of rows; each row has its text and its example characters, drawn
     * from their stroke data in the database (a character the database does not hold is left out).
     */
    fun showInstructions(view: View, position: Int) {
        items.clear()
        // Position 1 picks the stroke groups and any other value picks the rule groups.
        for ((header, rows) in if (position == 1) strokeGroups else orderGroups) {
            // The header carries its row count; for example, the basic-order header gets 7.
            items.add(InstructionItem.header(MainActivity.instance.getString(header), rows.size))
            for ((text, examples) in rows) {
                // The whole example string, such as the two characters of rule1, is passed in one
                // lookup. Entries with empty JSON are dropped, and the rest are parsed into
                // StrokeData, where JSONObject throws on malformed text.
                val strokes = MainActivity.instance.getRepository().findCharacters(examples, false)
                    .filter { it.json.isNotEmpty() }
                    .map { StrokeData(it.character, JSONObject(it.json), it.isKana) }
                items.add(InstructionItem.order(MainActivity.instance.getString(text), strokes))
            }
        }

        // The adapter and its header decoration are created only on the first call; later calls
        // just notify, so the decoration is never added twice.
        if (adapter == null) {
            adapter = InstructionsAdapter(this, view, items)
            recyclerView?.adapter = adapter
            recyclerView?.addItemDecoration(HeaderItemDecoration(recyclerView!!, adapter!!))
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Each time the tab changes, the list starts again from the top.
        recyclerView?.scrollToPosition(0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu so that no items from other screens stay visible here.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The drawer stays locked closed while this screen is shown.
        MainActivity.instance!!.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        MainActivity.instance!!.supportActionBar?.setHomeButtonEnabled(false)

        setScreenTitle("")
        setShowBackArrow(false)
        setShowSearch(false)


        // if this is already constructed and its view is detached and of this activity, reuse it
        if (instance != null) {
            val nightModeNew =
                (MainActivity.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // A view built under the other night mode is not reused; any exception in the check
            // below falls through to building a new view.
            if (instance!!.nightMode == nightModeNew) try {
                // A null parent means the old view is detached; the context check ties it to the
                // current activity object.
                if (instance?.rootView3?.parent == null && instance?.rootView3?.context === MainActivity.instance) {
                    tabLayout = instance?.tabLayout
                    tabLayout?.visibility = View.VISIBLE
                    // Hides the tab layouts of the kana and character screens, since they share
                    // the bar.
                    KanaFragment.instance?.tabLayout?.visibility = View.GONE
                    CharactersFragment.instance?.tabLayout?.visibility = View.GONE

                    // The tabs are rebuilt on the old instance, and that instance's view is
                    // returned; this new object is not stored as instance.
                    instance?.setupTabs()

                    return instance?.rootView3
                }
            } catch (e: Exception) {
                // fall through and build a new view
            }
        }


        // set instance
        instance = this

        rootView3 = inflater.inflate(R.layout.fragment_instructions, container, false)

        MainActivity.instance!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val fab = rootView3?.findViewById<FloatingActionButton?>(R.id.fab)
        fab?.visibility = View.GONE


        // In landscape the configuration sizes are stored swapped, keeping widthDp and heightDp in
        // portrait terms for updateSpanCount.
        if (AppUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            widthDp = rootView3!!.context.resources.configuration.screenWidthDp
            heightDp = rootView3!!.context.resources.configuration.screenHeightDp
        } else {
            heightDp = rootView3!!.context.resources.configuration.screenWidthDp
            widthDp = rootView3!!.context.resources.configuration.screenHeightDp
        }

        recyclerView = rootView3?.findViewById(R.id.recycler_view)

        // separator lines between the grid cells
        var itemDecor = DividerDecoration(recyclerView?.context, 1)
        itemDecor.divider = ColorDrawable(
            AppUtils.getColor(R.color.separator)
        )

        recyclerView?.addItemDecoration(itemDecor)

        // A second decoration, with 0 instead of 1, adds the other set of separators in the same
        // color.
        itemDecor = DividerDecoration(recyclerView?.context, 0)
        itemDecor.divider = ColorDrawable(
            AppUtils.getColor(R.color.separator)
        )

        recyclerView?.addItemDecoration(itemDecor)


        val manager = recyclerView?.layoutManager as GridLayoutManager
        // updateSpanCount has already set the column count on the manager; the assignment repeats
        // its result.
        manager.spanCount = updateSpanCount()
        // The lookup receives this fragment, so it decides each item's span from the fragment's
        // state.
        manager.spanSizeLookup = InstructionsSpanSizeLookup(this)

        // post queues the runnable on the view's message queue, so it runs after onCreateView has
        // returned the view.
        rootView3?.post(DeferredRunnable(13, this))

        // Repeats the title bar settings made at the start of onCreateView.
        setShowBackArrow(false)
        setShowSearch(false)


        return rootView3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Holds the fragment whose view was built last; onCreateView reads it to reuse that view.
         */
        @JvmField var instance: InstructionsFragment? = null

        /** The stroke-order rules (rule text, example characters): basic rules, then the others. */
        val orderGroups = listOf(
            R.string.basicOrder to listOf(
                R.string.rule1 to "三工",
                R.string.rule2 to "川",
                R.string.rule3 to "十土",
                R.string.rule4 to "日目",
                R.string.rule5 to "口国",
                R.string.rule6 to "小山",
                R.string.rule7 to "人大",
            ),
            R.string.complexOrder to listOf(
                R.string.rule8 to "中車",
                R.string.rule9 to "女子",
                R.string.rule10 to "右左",
                R.string.rule11 to "田由",
                R.string.rule12 to "犬玉",
                R.string.rule13 to "林好",
            ),
        )

        /** The strokes (stroke name, an example character): basic strokes, then compound ones. */
        val strokeGroups = listOf(
            R.string.basicStrokes to listOf(
                R.string.stroke1 to "犬",
                R.string.stroke2 to "一",
                R.string.stroke3 to "十",
                R.string.stroke4 to "小",
                R.string.stroke5 to "好",
                R.string.stroke6 to "左",
                R.string.stroke7 to "右",
                R.string.stroke8 to "人",
            ),
            R.string.complexStrokes to listOf(
                R.string.stroke9 to "口",
                R.string.stroke10 to "字",
                R.string.stroke11 to "又",
                R.string.stroke12 to "力",
                R.string.stroke13 to "九",
                R.string.stroke14 to "及",
                R.string.stroke15 to "山",
                R.string.stroke16 to "四",
                R.string.stroke17 to "七",
                R.string.stroke18 to "衣",
                R.string.stroke19 to "弓",
                R.string.stroke20 to "川",
                R.string.stroke21 to "子",
                R.string.stroke22 to "代",
                R.string.stroke23 to "心",
                R.string.stroke24 to "女",
                R.string.stroke25 to "公",
                R.string.stroke26 to "千",
                R.string.stroke27 to "近",
                R.string.stroke28 to "下",
                R.string.stroke29 to "土",
                R.string.stroke30 to "水",
                R.string.stroke31 to "大",
            ),
        )
    }
}
