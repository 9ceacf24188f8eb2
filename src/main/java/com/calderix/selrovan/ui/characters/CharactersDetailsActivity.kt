/*
 * Shows a character's details in a window that stays opaque while dimming the screen behind it by
 * half, then applies the bar colours and loads the character fragment. onCreate is final, so
 * subclasses keep this setup unchanged.
 */
package com.calderix.selrovan.ui.characters

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.base.CharacterHostActivity
import com.calderix.selrovan.AppResourceIds

open class CharactersDetailsActivity : CharacterHostActivity() {
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppResourceIds.style.Theme_Sinograms_NoActionBar)
        // The action bar feature has to be requested before setContentView, which Android refuses
        // afterwards.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        val params: WindowManager.LayoutParams = this.window.attributes
        params.alpha = 1.0f
        params.dimAmount = 0.5f
        this.window.attributes = params
        setContentView(AppResourceIds.layout.activity_characters_details)
        applyBarColors()
        loadCharacterFragment()
    }
}
