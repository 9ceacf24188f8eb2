/*
 * Hosts the character drawing screen in a portrait-locked, half-dimmed window whose back key does
 * nothing. Configuration changes are passed to the hosted fragment when it is a WritingFragment,
 * imported here as DrawingFragment, and then trigger scheduleRefresh.
 */
package com.calderix.selrovan.ui.characters

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.base.CharacterHostActivity
import com.calderix.selrovan.AppResourceIds
import app.characters.WritingFragment as DrawingFragment

class DrawingActivity() : CharacterHostActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fragment: Fragment? = this.fragment
        if (fragment is DrawingFragment) {
            fragment.applyOrientation(newConfig)
        }
        scheduleRefresh()
    }

    /**
     * Leaving out the call to super keeps the back key from closing the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(AppResourceIds.style.Theme_Sinograms_NoActionBar)
        // The action bar feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        val params: WindowManager.LayoutParams = this.window.attributes
        params.alpha = 1.0f
        params.dimAmount = 0.5f
        this.window.attributes = params
        // The content uses the drawing layout; loadCharacterWithExtras then fills it from the
        // launching intent's extras.
        setContentView(AppResourceIds.layout.activity_drawing)
        applyBarColors()
        loadCharacterWithExtras()
    }
}
