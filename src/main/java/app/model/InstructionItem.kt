package app.model

import android.view.View
import app.base.CharacterDisplayMode
import app.strokes.StrokeData

/**
 * One row of the instructions list: a header (text and the number of rows under it), an order
 * row (a rule or stroke text with one or two example characters) or a character row (one
 * character). The example views are built once and kept here so a rebind reuses them.
 */
class InstructionItem {
    @JvmField
    var isHeader = false
    @JvmField
    var headerText = ""
    @JvmField
    var count = 0

    @JvmField
    var displayMode = CharacterDisplayMode.Order
    @JvmField
    var description = ""
    @JvmField
    var orderStrokes: List<StrokeData>? = null
    @JvmField
    var strokeData: StrokeData? = null

    @JvmField
    var orderViews1: ArrayList<View>? = null
    @JvmField
    var orderViews2: ArrayList<View>? = null

    companion object {
        @JvmStatic
        fun header(text: String, count: Int) = InstructionItem().apply {
            isHeader = true
            headerText = text
            this.count = count
        }

        @JvmStatic
        fun order(description: String, examples: List<StrokeData>) = InstructionItem().apply {
            displayMode = CharacterDisplayMode.Order
            this.description = description
            orderStrokes = examples
        }
    }
}
