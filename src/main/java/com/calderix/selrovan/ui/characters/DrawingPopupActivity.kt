/*
 * Hosts the character-writing screen. onCreate applies the no-action-bar theme, sets the drawing
 * layout and the bar colours, then loads the character named by the intent extras. Every
 * configuration change ends in scheduleRefresh.
 */
package com.calderix.selrovan.ui.characters

import android.content.res.Configuration
import android.os.Bundle
import app.base.CharacterHostActivity
import com.calderix.selrovan.R
import app.characters.WritingFragment

class DrawingPopupActivity : CharacterHostActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (fragment as? WritingFragment)?.applyOrientation(newConfig)
        scheduleRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_Sinograms_NoActionBar)
        setContentView(R.layout.activity_drawing)
        applyBarColors()
        loadCharacterWithExtras()
    }
}
