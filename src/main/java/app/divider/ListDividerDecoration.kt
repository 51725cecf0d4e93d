package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import th.go.pridarix.namtang.R

class ListDividerDecoration : RecyclerView.ItemDecoration {

    /**
     * Drawable of divider.
     */
    var divider: Drawable? = null

    /**
     * Constructor of `ListDividerDecoration` that uses the theme's list divider.
     *
     * @param context interface to global information about an application environment.
     */
    constructor(context: Context) {
        val attrs = intArrayOf(android.R.attr.listDivider)

        val array = context.obtainStyledAttributes(attrs)
        // A single requested attribute sits at index 0; the drawable is null if the theme defines
        // no list divider, and the array must be recycled once read.
        divider = array.getDrawable(0)
        array.recycle()
    }

    /**
     * Constructor of `ListDividerDecoration` that uses the app's own divider drawable.
     *
     * @param context interface to global information about an application environment.
     * @param type not used.
     */
    constructor(context: Context, type: Int) : this(context) {
        // The theme lookup in the other constructor runs first and is then overwritten; type is
        // ignored.
        divider = context.getDrawable(R.drawable.line_divider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = parent.getChildAt(i).layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin. Example: bottom 200, margin 8
            // and intrinsic height 2 give top 208 and bottom 210.
            val top: Int = child.bottom + params.bottomMargin
            // With no divider the height is zero and nothing is drawn.
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            val bounds = Rect(left, top, right, bottom)

            divider?.let {
                it.bounds = bounds
                it.draw(c)
            }
        }
    }

}
