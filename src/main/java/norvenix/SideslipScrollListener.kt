/*
 * Reports an analytics event whenever the attached RecyclerView comes to rest. Per-frame scroll
 * callbacks are only passed on to the base class.
 */
package norvenix

import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvents

class SideslipScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    /**
     * 状态改变,监听滑动采样点，
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 当屏幕停止滚动，上报滑动埋点
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only the change to idle fires the event, so a drag followed by a fling yields one
            // report rather than one per frame.
            AnalyticsEvents.logItemEventWithCategory("cutout_edit_page", null, "feed_sideslip")
        }
    }
}
