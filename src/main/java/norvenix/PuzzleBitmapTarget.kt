/*
 * Glide target that stores each loaded bitmap at its slot in a shared array and counts finished
 * loads in a shared holder. The load that brings the count to total fills the activity's puzzle
 * view, hands the list to the activity and, for the "v2" tag, queues a relayout.
 */
package norvenix

import android.graphics.Bitmap
import app.grid.tile.layout.pattern.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicReference

class PuzzleBitmapTarget(
    val bitmaps: Array<Bitmap?>,
    val index: Int,
    val builder: AtomicReference<Int?>,
    val total: Int,
    val activity: PuzzleEditActivity
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        bitmaps[index] = resource
        // count loaded bitmaps; the view is filled once all of them arrived
        val loaded = (builder.get() ?: 0) + 1
        builder.set(loaded)
        if (loaded == total) {
            val puzzleView = activity.puzzleView
            puzzleView?.apply {
                val targetCount = activity.template?.count ?: 0
                val items = activity.paths
                val size = items?.size ?: 0
                // Fewer paths than template slots reuses bitmaps cyclically, e.g. total 2 and
                // count 5 adds indices 0, 1, 0, 1, 0.
                if (size < targetCount) {
                    (0 until targetCount).forEach {
                        addBitmap(bitmaps[it % total])
                    }
                    setBackgroundResource(R.drawable.puzzle_view_bg)
                } else {
                    setBitmaps(bitmaps.toList())
                    setBackgroundResource(R.drawable.puzzle_view_bg)
                }
                setSelected(0)
            }
            activity.applyBitmaps(bitmaps.toList())
            if ("v2" == activity.versionTag) {
                // Posting defers the relayout until after the current queued work.
                activity.puzzleView?.postDelayed({
                    postRefresh(activity)
                }, 0)
            }
        }
    }

    companion object {

        @JvmStatic
        fun postRefresh(activity: PuzzleEditActivity) {
            activity.puzzleView?.run { layoutPieces(); invalidate() }
        }
    }
}
