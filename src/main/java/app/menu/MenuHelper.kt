package app.menu

import android.annotation.SuppressLint
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Menu post-processing: items that land in the overflow menu keep their icons.
 */
object MenuHelper {

    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun showMenuIcons(menu: Menu) {
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
    }

    @JvmStatic
    fun apply(menu: Menu) {
        showMenuIcons(menu)
    }
}
