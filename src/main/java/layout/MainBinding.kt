package layout

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.calderix.selrovan.R
import com.calderix.selrovan.classes.GeneralSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/**
 * The view binding of layout/activity_main with its included app_bar_main, written out because
 * this build generates no bindings. Each top-level screen has its own tab bar in the app bar and
 * sees it as `tabLayout`, beside the two bars of the other screens that it hides.
 */
class MainBinding private constructor(val root: DrawerLayout) {
    val drawerLayout: DrawerLayout = root
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbar_title)
    val generalSettings: GeneralSettings = root.findViewById(R.id.characters_settings)
    val bottomNavView: BottomNavigationView = root.findViewById(R.id.bottom_nav_view)
    private val charactersBar: TabLayout = root.findViewById(R.id.characters_nav_view)
    private val kanaTabBar: TabLayout = root.findViewById(R.id.kana_nav_view)
    private val instructionsBar: TabLayout = root.findViewById(R.id.instructions_nav_view)

    /** The characters screen's bars. */
    val appBarMain = AppBarMain(kanaTabBar, instructionsBar, charactersBar)

    /** The instructions screen's bars. */
    val tabBar = TabBar(charactersBar, kanaTabBar, instructionsBar)

    /** The kana screen's bars. */
    val kanaBar = KanaBar(charactersBar, instructionsBar, kanaTabBar)

    class AppBarMain(val primaryBar: TabLayout, val secondaryBar: TabLayout, val tabLayout: TabLayout)

    class TabBar(val primaryView: TabLayout, val secondaryView: TabLayout, val tabLayout: TabLayout)

    class KanaBar(val first: TabLayout, val second: TabLayout, val tabLayout: TabLayout)

    companion object {
        fun inflate(inflater: LayoutInflater): MainBinding =
            MainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}
