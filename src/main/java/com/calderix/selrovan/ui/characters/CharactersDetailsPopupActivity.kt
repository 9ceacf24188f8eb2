/*
 * Shows the character details layout as a popup, in a window that stays fully opaque while the
 * screen behind it is dimmed by half, and then loads the character fragment.
 */
package com.calderix.selrovan.ui.characters

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.base.CharacterHostActivity
import com.calderix.selrovan.AppResourceIds

class CharactersDetailsPopupActivity  : CharacterHostActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(AppResourceIds.style.Theme_Sinograms_NoActionBar)
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // The alpha and dim changes take effect through the assignment back to window.attributes.
        val params: WindowManager.LayoutParams = this.window.attributes
        params.alpha = 1.0f
        params.dimAmount = 0.5f
        this.window.attributes = params
        setContentView(AppResourceIds.layout.activity_characters_details)
        applyBarColors()
        loadCharacterFragment()
    }
}
