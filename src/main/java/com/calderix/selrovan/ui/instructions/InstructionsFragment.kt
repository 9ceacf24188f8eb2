package com.calderix.selrovan.ui.instructions

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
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
import com.google.android.gms.internal.measurement.A0_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment
import com.calderix.selrovan.ui.kana.KanaFragment
import decoration.DividerDecoration
import app.instructions.InstructionsSpanSizeLookup
import app.instructions.InstructionsTabListener
import app.selrovan.tasks2.TaskRunnable

class InstructionsFragment : TitledBaseFragment() {
    /**
     * Captured once per fragment object; onCreateView compares it with the current night mode to
     * decide whether a cached view can be reused.
     */
    val nightMode =
        (A0_2.j(MainActivity.instance).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    var recyclerView: RecyclerView? = null
    var tabLayout: TabLayout? = null
    var rootView3: View? = null

    var widthDp = 0
    var heightDp = 0

    /**
     * Update number of columns.
     */
    fun updateSpanCount(): Int {
        var width: Int
        var height: Int
        // widthDp and heightDp hold the portrait size, so in landscape they are swapped back to
        // give the current width and height.
        if (A0_2.j(MainActivity.instance).orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = heightDp
            height = widthDp
        } else {
            width = widthDp
            height = heightDp
        }
        val size =
            A0_2.j(MainActivity.instance).screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val spanCount: Int
        // Ties count as wide. A normal screen of 400 x 800 dp gets 1 column in portrait and 2 in
        // landscape; a large one gets 2 and 3.
        if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            spanCount = if (width >= height) 3 else 2
        } else {
            spanCount = if (width >= height) 2 else 1
        }
        (recyclerView?.layoutManager as GridLayoutManager).u1(spanCount)
        return spanCount
    }

    /**
     * Set up tabs.
     */
    fun setupTabs() {
        MainActivity.instance!!.binding.tabBar.primaryView.visibility = View.GONE
        MainActivity.instance!!.binding.tabBar.secondaryView.visibility = View.GONE

        tabLayout = MainActivity.instance!!.binding.tabBar.tabLayout
        // Drops the listener from an earlier call before a new one is attached at the end, so
        // repeated calls don't stack listeners.
        tabLayout?.R?.remove(tabSelectedListener)
        tabLayout?.h()
        tabLayout?.visibility = View.VISIBLE
        val tabOrder = tabLayout?.g()
        tabLayout?.b(tabOrder!!)
        tabOrder?.text = MainActivity.instance!!.getString(R.string.filterOrder)

        val tabDifficult = tabLayout?.g()
        tabLayout?.b(tabDifficult!!)
        tabDifficult?.text = MainActivity.instance!!.getString(R.string.difficult)

        // Only 0 and 1 are mapped; any other saved value selects neither tab here.
        when (AppSettings.instance.instructionsSelection) {
            0 -> tabLayout?.i(tabOrder)
            1 -> tabLayout?.i(tabDifficult)
        }

        tabSelectedListener = InstructionsTabListener(this)
        tabSelectedListener?.let { tabLayout?.a(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared so no menu items from other screens remain here.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        MainActivity.instance!!.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        MainActivity.instance!!.actionBarHelper?.setBackButtonVisible(false)
        MainActivity.instance!!.actionBarHelper?.setUpButtonVisible(false)

        setTitle2("")
        setShowBackArrow(false)
        setShowSearch(false)


        // if this is already constructed and its view is detached, reuse it
        if (instance != null) {
            val nightModeNew =
                (A0_2.j(MainActivity.instance).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            if (instance!!.nightMode == nightModeNew) try {
                if (instance?.rootView3?.parent == null) {
                    tabLayout = instance?.tabLayout
                    tabLayout?.visibility = View.VISIBLE
                    // Only this screen's tabs stay visible.
                    KanaFragment.instance?.tabLayout?.visibility = View.GONE
                    CharactersFragment.instance?.tabLayout?.visibility = View.GONE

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

        MainActivity.instance!!.actionBarHelper?.setBackButtonVisible(false)

        val fab = rootView3?.findViewById<FloatingActionButton?>(R.id.fab)
        fab?.visibility = View.GONE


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

        recyclerView?.g(itemDecor)

        itemDecor = DividerDecoration(recyclerView?.context, 0)
        itemDecor.divider = ColorDrawable(
            AppUtils.getColor(R.color.separator)
        )

        recyclerView?.g(itemDecor)


        val manager = recyclerView?.layoutManager as GridLayoutManager
        // Must follow the widthDp and heightDp assignments above, which updateSpanCount reads.
        manager.u1(updateSpanCount())
        manager.V = InstructionsSpanSizeLookup(this)

        // Posted so it runs on the main thread after this method has returned the view.
        rootView3?.post(TaskRunnable(13, this))

        setShowBackArrow(false)
        setShowSearch(false)


        return rootView3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        var instance: InstructionsFragment? = null
    }
}
