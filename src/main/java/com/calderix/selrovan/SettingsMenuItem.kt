package com.calderix.selrovan

import app.base.SettingsItem

/**
 * One row of the settings list: a section header (built from a title only) or an item with its
 * action, icon, icon colour, title and optional description. Choice rows (isChoice) show a
 * checkmark while isChecked is set. valueText is the value a row shows, which is its title: the
 * language row shows the chosen language there.
 */
class SettingsMenuItem {
    @JvmField
    val isHeader: Boolean

    @JvmField
    val headerText: String

    @JvmField
    val action: SettingsItem

    @JvmField
    val iconRes: Int

    @JvmField
    var title: String

    @JvmField
    var description: String = ""

    @JvmField
    val colorRes: Int

    @JvmField
    var isChoice: Boolean = false

    @JvmField
    var isChecked: Boolean = false

    var valueText: String
        get() = title
        set(value) {
            title = value
        }

    /** A section header. */
    constructor(headerText: String) {
        isHeader = true
        this.headerText = headerText
        action = SettingsItem.None
        iconRes = 0
        title = headerText
        colorRes = 0
    }

    constructor(action: SettingsItem, iconRes: Int, title: String, colorRes: Int) {
        isHeader = false
        headerText = ""
        this.action = action
        this.iconRes = iconRes
        this.title = title
        this.colorRes = colorRes
    }

    constructor(action: SettingsItem, iconRes: Int, title: String, description: String, colorRes: Int) :
            this(action, iconRes, title, colorRes) {
        this.description = description
    }
}
