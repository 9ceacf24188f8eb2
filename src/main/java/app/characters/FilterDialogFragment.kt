/*
 * Builds a bottom sheet of character filters, with five tabs above a list. onCreateView runs
 * first. It inflates the layout, stores the shared instance, adds the tabs and selects the saved
 * one before attaching FilterTabListener, so that first selection reaches no listener.
 * onViewCreated then sizes the sheet, wires the close button (code 0) and the optional clear
 * button (code 1), and decorates the list. It then calls selectTab, which defers loading through
 * DeferredRunnable task 9.
 */
package app.characters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.base.AppSettings
import app.base.AppUtils
import app.feedback.HeaderItemDecoration
import app.selrovan.tasks.DeferredRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.calderix.selrovan.R
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Bottom sheet listing character filters, one tab per filter kind. It opens on the tab of the
 * saved filter's category, AppSettings.charactersFilter; browsing the tabs leaves that unchanged.
 */
class FilterDialogFragment : BottomSheetDialogFragment() {

	companion object {

		/**
		 * Set in onCreateView to the latest fragment so other classes can reach it statically;
		 * nothing here clears it.
		 */
		@JvmField
		var instance: FilterDialogFragment? = null
	}

	/**
	 * Assigned in onCreateView; selectTab posts to it, so selectTab must not run before
	 * onCreateView.
	 */
	lateinit var currentView: View
	lateinit var recyclerView: RecyclerView
	@JvmField
	var adapterList: FilterAdapter? = null
	var headers: HeaderItemDecoration? = null
	lateinit var progressBar: ProgressBar
	lateinit var navigationView: TabLayout
	@JvmField
	var footerView: View? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// BottomSheetBehavior.from throws IllegalArgumentException if this container's layout
		// params carry no BottomSheetBehavior.
		val parent = requireView().parent as View
		val behavior = BottomSheetBehavior.from(parent)
		// 512 dp becomes pixels for the screen density, e.g. 1536 px at density 3.
		behavior.peekHeight = AppUtils.dpToPx(requireContext(), 512f).toInt()
		dialog?.window?.navigationBarColor = Color.TRANSPARENT
		dialog?.window?.statusBarColor = AppUtils.getColor(R.color.accent_200)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		view.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener(FilterDialogClickListener(this, 0))
		// The clear button shows, labelled with the saved filter text, only when "clear" is true;
		// a missing bundle or key leaves it hidden.
		if (arguments?.getBoolean("clear") == true)
		{
			view.findViewById<MaterialButton>(R.id.clear_filter).apply {
				visibility = View.VISIBLE
				text = AppSettings.instance.charactersFilterText
				setOnClickListener(FilterDialogClickListener(this@FilterDialogFragment, 1))
			}
		}

		recyclerView = view.findViewById(R.id.list_filters)

		// Vertical and horizontal dividers, both in the separator color, draw lines on both axes.
		recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL).apply { setDrawable(ColorDrawable(AppUtils.getColor(R.color.separator))) })
		recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, RecyclerView.HORIZONTAL).apply { setDrawable(ColorDrawable(AppUtils.getColor(R.color.separator))) })

		// navigationView already holds the saved tab from onCreateView, so this loads that tab's
		// content.
		selectTab(navigationView.selectedTabPosition)
	}

	/**
	 * Shows the progress bar and posts task 9 to the view's queue, so loading of the selected tab
	 * runs after this call returns.
	 */
	fun selectTab(currentTab: Int) {
		progressBar.visibility = View.VISIBLE
		currentView.post(DeferredRunnable(9, this))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		instance = this
		currentView = inflater.inflate(R.layout.fragment_characters_filter_list_dialog, container, false)
		progressBar = currentView.findViewById(R.id.progress_bar)
		navigationView = currentView.findViewById<TabLayout>(R.id.filter_nav_view)
		with(navigationView) {
			// Adding order fixes tab positions: radical 0, stroke 1, letter 2, standard 3, HSK 4.
			addTab(newTab().apply { text = getString(R.string.filterRadical) })
			addTab(newTab().apply { text = getString(R.string.filterStroke) })
			addTab(newTab().apply { text = getString(R.string.filterLetter) })
			addTab(newTab().apply { text = getString(R.string.filterStandard) })
			addTab(newTab().apply { text = getString(R.string.filterHSK) })
			// getTabAt returns null for a saved value outside 0 to 4.
			val currentTab = getTabAt(AppSettings.instance.charactersFilter)
			// Inside with, this resolves to TabLayout.selectTab(Tab?), not the fragment's
			// selectTab(Int), so nothing is posted here.
			selectTab(currentTab)
			addOnTabSelectedListener(FilterTabListener(this@FilterDialogFragment))
		}
		return currentView
	}
}
