package norvenix

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.imaging.bitmap.DensityUtils

// Adds a left inset to the first item and a right inset to the last item.
internal class EdgeInsetDecoration(): RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Yields NO_POSITION (-1) for a view being removed, which matches neither branch, so that
        // view keeps whatever offsets super set.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = DensityUtils.dpToPx(parent.context, 6F).toInt()
        } else if (parent.adapter != null && position + 1 == parent.adapter?.itemCount) {
            outRect.right = DensityUtils.dpToPx(parent.context, 6F).toInt()
        }
    }
}
