/*
 * Starts MainActivity once and checks its shell: the bottom navigation's four titles in order, the
 * characters destination selected, a visible toolbar, and generalSettings being the drawer's
 * characters_settings view.
 */
package com.calderix.selrovan

import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsToolbarDrawerAndFourDestinations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted during start-up before the menu and views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val titles = (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }
        assertEquals(listOf("Kanji", "Kana", "Instructions", "Settings"), titles)
        assertEquals(R.id.navigation_characters, navigation.selectedItemId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(activity.generalSettings, activity.findViewById<View>(R.id.characters_settings))
    }
}
