/*
 * An abstract activity base that puts character-related fragments into the host_fragment
 * container, using the same fade animation for enter, exit, pop enter and pop exit. The two load
 * methods read a serialized CharacterItem from the launching intent under "source", store it in
 * character, and pass it in the arguments of a new fragment that replaces the container's content.
 * Configuration changes and bar color updates both end by posting a deferred task through
 * scheduleRefresh.
 */
package app.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.characters.CharacterDetailsFragment
import app.characters.WritingFragment
import app.feedback.MessageFragment
import app.selrovan.tasks.DeferredRunnable
import com.calderix.selrovan.AppResourceIds
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import androidx.appcompat.app.AppCompatActivity

abstract class CharacterHostActivity : AppCompatActivity() {
    /**
     * Set only by the two load methods, so reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var character: CharacterItem
    /**
     * Every show and load method overwrites this, so it holds the most recently created fragment,
     * which after a back press may no longer be the one on screen.
     */
    lateinit var fragment: Fragment

    companion object {
        @JvmStatic
        fun showWithPrevious(activity: CharacterHostActivity, source: CharacterItem, previousCharacters: String) {
            // previousCharacters must not be empty, because last() below throws on an empty
            // string. The activity is passed in rather than used as this, so any host instance can
            // open the details view.
            activity.fragment = CharacterDetailsFragment(previousCharacters, true)
            val bundle = Bundle()
            bundle.putSerializable("source", source)
            activity.fragment.setArguments(bundle)
            activity.getSupportFragmentManager().beginTransaction().apply {
                val fade_in = AppResourceIds.anim.fade_in
                val fade_out = AppResourceIds.anim.fade_out
                setCustomAnimations(fade_in, fade_out, fade_in, fade_out)
                // Uses add rather than replace, so the current fragment stays underneath and is
                // shown again when the back stack entry is popped.
                add(AppResourceIds.id.host_fragment, activity.fragment, null)
                // The back stack entry is named from previousCharacters.last(), so
                // each detail view opened this way gets its own entry, and pressing back pops it.
                addToBackStack(previousCharacters.last().toString())
                commit()
            }
        }
    }

    fun showHomeFragment() {
        // Uses replace without addToBackStack, so back does not undo this swap.
        fragment = MessageFragment()
        getSupportFragmentManager().beginTransaction().apply {
            val fade_in = AppResourceIds.anim.fade_in
            val fade_out = AppResourceIds.anim.fade_out
            setCustomAnimations(fade_in, fade_out, fade_in, fade_out)
            replace(AppResourceIds.id.host_fragment, fragment)
            commit()
        }
    }

    fun scheduleRefresh() {
        // Any exception is swallowed, and nothing is posted when MainActivity.instance is null.
        try {
            val mainActivity = MainActivity.instance
            if (mainActivity != null) {
                // post queues the task on the main view's message queue, so it runs later on the
                // UI thread, not during this call.
                mainActivity.mainView.post(DeferredRunnable(7, this))
            }
        } catch (e: Exception) {
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Android calls this only for configuration changes the activity declares it handles;
        // other changes recreate the activity instead.
        scheduleRefresh()
    }

    fun applyBarColors() {
        try {
            getWindow().setStatusBarColor(AppUtils.getColor(AppResourceIds.color.actionBarView))
            // Below API 26 the navigation bar gets accent_200; from API 26 on it uses the same
            // actionBarView color as the status bar.
            if (Build.VERSION.SDK_INT < 26) {
                getWindow().setNavigationBarColor(AppUtils.getColor(AppResourceIds.color.accent_200))
            } else {
                getWindow().setNavigationBarColor(AppUtils.getColor(AppResourceIds.color.actionBarView))
            }
        } catch (e: Exception) {
        }
        // Outside the try, so the refresh is scheduled even if setting a bar color failed.
        scheduleRefresh()
    }

    fun loadCharacterFragment() {
        // If the intent has no "source" extra, the null result makes this cast throw.
        character = getIntent().getSerializableExtra("source") as CharacterItem
        fragment = CharacterDetailsFragment(0)
        val args = Bundle()
        args.putSerializable("source", character)
        fragment.setArguments(args)
        getSupportFragmentManager().beginTransaction().apply {
            val fade_in = AppResourceIds.anim.fade_in
            val fade_out = AppResourceIds.anim.fade_out
            setCustomAnimations(fade_in, fade_out, fade_in, fade_out)
            replace(AppResourceIds.id.host_fragment, fragment)
            commit()
        }
    }

    fun loadCharacterWithExtras() {
        character = getIntent().getSerializableExtra("source") as CharacterItem
        // Missing extras fall back to an empty string or an empty list, so the fragment always
        // gets non-null values.
        var stringExtra = getIntent().getStringExtra("romaji")
        if (stringExtra == null) {
            stringExtra = ""
        }
        var stringExtra2 = getIntent().getStringExtra("opposite")
        if (stringExtra2 == null) {
            stringExtra2 = ""
        }
        var stringArrayListExtra = getIntent().getStringArrayListExtra("items")
        if (stringArrayListExtra == null) {
            stringArrayListExtra = ArrayList()
        }
        fragment = WritingFragment()
        val args = Bundle()
        args.putSerializable("source", character)
        args.putSerializable("romaji", stringExtra)
        args.putSerializable("opposite", stringExtra2)
        args.putStringArrayList("items", stringArrayListExtra)
        // Defaults to false when the intent carries no "katakana" extra.
        args.putBoolean("katakana", getIntent().getBooleanExtra("katakana", false))
        fragment.setArguments(args)
        getSupportFragmentManager().beginTransaction().apply {
            val fade_in = AppResourceIds.anim.fade_in
            val fade_out = AppResourceIds.anim.fade_out
            setCustomAnimations(fade_in, fade_out, fade_in, fade_out)
            replace(AppResourceIds.id.host_fragment, fragment)
            commit()
        }
    }
}
