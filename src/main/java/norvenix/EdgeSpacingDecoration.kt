/*
 * Gives the first adapter item a 6dp left inset and the last item a 6dp right inset. All other
 * items keep the offsets from the superclass call.
 */
package norvenix

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.imaging.bitmap.DensityUtils

/**
 自定义ItemDecoration类，为列表首尾item添加边距
 */
class EdgeSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The branches are exclusive, so a one-item list gets only the left inset: position 0
        // matches first, and the last-item check is skipped.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // 第一个item设置左边距
        if (childAdapterPosition == 0) {
            outRect.left = DensityUtils.dp2px(parent.context, 6f).toInt()
        }else if (parent.adapter != null && childAdapterPosition + 1==parent.adapter?.itemCount){
            //最后一个item设置右边距
            outRect.right = DensityUtils.dp2px(parent.context, 6f).toInt()
        }
    }

}
