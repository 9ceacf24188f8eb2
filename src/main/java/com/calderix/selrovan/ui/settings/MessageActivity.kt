/*
 * Shows the message layout in a window that dims what lies behind it. onCreate sets the theme, the
 * action bar feature, the dimming and the layout, applies the bar colours, then shows the
 * inherited home fragment. Configuration changes only call scheduleRefresh.
 */
package com.calderix.selrovan.ui.settings

import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import app.base.CharacterHostActivity
import com.calderix.selrovan.R

class MessageActivity : CharacterHostActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        scheduleRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_Sinograms_NoActionBar)
        // requestWindowFeature must come before setContentView, so this order cannot be swapped.
        requestWindowFeature(Window.FEATURE_ACTION_BAR)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        val lp = window.attributes
        lp.alpha = 1f
        // With FLAG_DIM_BEHIND set, 0.5 darkens the content under the window to half strength,
        // while alpha 1 keeps the window itself opaque.
        lp.dimAmount = 0.5f
        window.attributes = lp
        setContentView(R.layout.activity_message)

        applyBarColors()

        showHomeFragment()
    }
}
