/*
 * Lays out radio buttons in wrapping rows when the orientation is horizontal, or in wrapping
 * columns when it is vertical. onMeasure measures every child, stores a rectangle for each in
 * childRects and sizes the group by how far the rows or columns reached. onLayout then only places
 * each child at its stored rectangle. Measure must therefore run for the current children before
 * layout, or a child with no rectangle fails its non-null assertion.
 */
package com.calderix.selrovan.classes

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

class MultiLineRadioGroup(context: Context, attrs: AttributeSet) :
    RadioGroup(context, attrs) {
    /**
     * Child positions relative to this group, keyed by the child view; each measure pass clears
     * and rebuilds them, so removed children do not linger.
     */
    val childRects = HashMap<View, Rect>()

    /**
     * The given bounds are ignored because the stored rectangles are already in this group's own
     * coordinates, which is what child.layout expects.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val rect = childRects[child]
            child.layout(rect!!.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        val orientation = orientation
        if (orientation == HORIZONTAL) {
            sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
            // This is the right edge a child may reach before it wraps. For example, a 300 px
            // width spec with 10 px padding on each side gives 290, so 100 px buttons go at x 10,
            // 110 and 210, and the fourth (210 + 100 > 290) starts a new row at x 10.
            val width = MeasureSpec.getSize(widthMeasureSpec) -
                    paddingRight
            val childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(width - paddingLeft, MeasureSpec.getMode(widthMeasureSpec))

            val childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(sizeHeight - (paddingTop + paddingBottom),
                    MeasureSpec.getMode(heightMeasureSpec))

            var x = paddingLeft
            var y = paddingTop

            childRects.clear()

            var maxHeight = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                measureChild(child!!, childWidthMeasureSpec, childHeightMeasureSpec)
                // A child that does not fit starts a new row below the tallest child of the
                // current row. For the first child maxHeight is still 0, so an oversized first
                // child stays on the first row.
                if (x + child.measuredWidth > width) {
                    x = paddingLeft
                    y += maxHeight

                    // reset maxHeight to new lines height
                    maxHeight = child.measuredHeight
                }
                maxHeight = Math.max(maxHeight, child.measuredHeight)
                childRects[child] = Rect(x, y, x + child.measuredWidth, y + child.measuredHeight)
                x += child.measuredWidth
            }
            // The content height is the top of the last row plus its height plus the bottom
            // padding; the width stays the spec size in this orientation.
            val wrappedHeight = y + maxHeight + paddingBottom
            // EXACTLY keeps the parent's height, AT_MOST shrinks to the content but never past the
            // limit, and UNSPECIFIED takes the content height.
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> {}

                MeasureSpec.AT_MOST -> sizeHeight = Math.min(wrappedHeight, sizeHeight)

                MeasureSpec.UNSPECIFIED -> sizeHeight = wrappedHeight
            }
        } else if (orientation == VERTICAL) {
            sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec) -
                    paddingBottom
            val childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(sizeWidth - (paddingLeft + paddingRight),
                    MeasureSpec.getMode(widthMeasureSpec))

            val childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height - paddingTop, MeasureSpec.getMode(heightMeasureSpec))

            var x = paddingLeft
            var y = paddingTop

            childRects.clear()

            var maxWidth = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                measureChild(child!!, childWidthMeasureSpec, childHeightMeasureSpec)
                // This mirrors the horizontal case: a child that would pass the bottom limit
                // starts a new column to the right of the widest child so far, and wrappedWidth
                // then follows the same mode rules.
                if (y + child.measuredHeight > height) {
                    y = this.paddingTop
                    x += maxWidth

                    // reset maxWidth to new line width
                    maxWidth = child.measuredWidth
                }
                maxWidth = Math.max(maxWidth, child.measuredWidth)
                childRects[child] = Rect(x, y, x + child.measuredWidth, y + child.measuredHeight)
                y += child.measuredHeight
            }
            val wrappedWidth = x + maxWidth + paddingRight
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> {}

                MeasureSpec.AT_MOST -> sizeWidth = Math.min(wrappedWidth, sizeWidth)

                MeasureSpec.UNSPECIFIED -> sizeWidth = wrappedWidth
            }
        }

        setMeasuredDimension(sizeWidth, sizeHeight)
    }
}
