package app.base

import androidx.fragment.app.Fragment
import android.view.View

import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.settings.SettingsFragment
import com.google.android.material.tabs.TabLayout

abstract class TitledBaseFragment : Fragment() {
    @JvmField
    var rootView: View? = null

    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * The title falls back to the characters screen title when str is empty. Nothing changes at
     * all when the activity has no support action bar.
     */
    fun setScreenTitle(str: String) {
        if (MainActivity.instance!!.supportActionBar != null) {
            if (str.isNotEmpty()) {
                MainActivity.instance!!.supportActionBar?.title = str
            } else {
                MainActivity.instance!!.supportActionBar?.title =
                    requireContext().resources.getString(R.string.title_characters)
            }

            // The title text view is only shown on the settings screen
            if (this is SettingsFragment) {
                // The settings screen shows str as given, so an empty str leaves this view visible
                // but blank.
                MainActivity.instance!!.textViewTitle.visibility = View.VISIBLE
                MainActivity.instance!!.textViewTitle.text = str
            } else MainActivity.instance!!.textViewTitle.visibility = View.GONE
        }
    }

    /** Shows or hides the toolbar's back (up) arrow. */
    fun setShowBackArrow(show: Boolean) {
        MainActivity.instance.supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /** Whether this screen puts its options menu, with the search, in the toolbar. */
    fun setShowSearch(show: Boolean) {
        setHasOptionsMenu(show)
    }
}
