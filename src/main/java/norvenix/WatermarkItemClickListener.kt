/*
 * Turns a click on a watermark list item into a tab-view callback carrying that position's adapter
 * data.
 */
package norvenix

import android.view.View
import app.ui.notch.BaseAdapter
import app.feed.holder.WatermarkBean

class WatermarkItemClickListener(private val callback: BaseAdapter<*>, private val watermarkTabView: WatermarkTabView) :
    Function2<View, Int, Unit> {

    override fun invoke(itemView: View, position: Int) {
        // A null entry at the position means no callback is made.
        val watermarkBean = callback.getData(position) as WatermarkBean?
        watermarkBean?.let {
            watermarkTabView.onItemClick(it)
        }
    }
}
