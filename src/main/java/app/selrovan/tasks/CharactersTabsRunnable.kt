package app.selrovan.tasks

import com.calderix.selrovan.ui.characters.CharactersFragment

/**
 * Posted (kind 1) when the characters screen reuses its earlier view: the screen's tabs are put
 * back in the shared tab bar, which the other screens have cleared in the meantime.
 */
class CharactersTabsRunnable(val kind: Int) : Runnable {
    override fun run() {
        CharactersFragment.instance?.setupTabs()
    }
}
