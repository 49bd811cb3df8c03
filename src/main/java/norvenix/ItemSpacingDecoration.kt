/*
 * Pads only before the first item and after the last, leaving inner gaps untouched; with three
 * items, index 0 gets left spacing and index 2 right.
 */
package norvenix

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The super call zeroes outRect before either edge is set.
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        when {
            // With one item, the first branch sets both the left and the right padding.
            index == 0 -> {
                outRect.left = spacing
                if (parent.adapter?.itemCount == 1) outRect.right = spacing
            }
            parent.adapter != null && index + 1 == parent.adapter?.itemCount -> outRect.right = spacing
        }
    }
}
