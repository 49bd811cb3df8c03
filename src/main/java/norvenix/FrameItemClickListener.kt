/*
 * Logs an analytics event for the tapped frame, then applies that frame to the menu; a position
 * with no adapter data does nothing.
 */
package norvenix

import android.view.View
import app.analytics.event.AnalyticsEvents
import app.frame.cache.FrameAdapter

class FrameItemClickListener(
    private val adapter: FrameAdapter,
    private val menu: FrameMenuView,
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        adapter.getData(position)?.let {
            // Position 0 is logged as "origin", and every other position logs its frameId.
            AnalyticsEvents.logItemEventPartial(
                "photo_edit_function", null,
                "frame",
                "frame",
                null, null, null, null,
                if (position == 0) "origin" else "${it.frameId}",
                null, null
            )
            menu.applyFrame(it)
        }
    }
}
