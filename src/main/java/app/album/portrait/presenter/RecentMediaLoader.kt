/*
 * Asks MediaQueryHelper for recent photos, passing the presenter's maxPhotoCount. It drops items
 * without a folder or path, in DCIM sticker folders or with excluded path markers, then orders the
 * rest newest first.
 */
package app.album.portrait.presenter

import android.content.Context
import android.os.Environment
import app.album.image.MediaQueryHelper
import app.gallery.model.MediaItem2
import java.util.Collections

class RecentMediaLoader(private val mContext: Context, private val mPresenter: MediaSelectPresenter) {
    fun load(): ArrayList<MediaItem2> {
        val items = MediaQueryHelper.getRecentPhotos(mContext, mPresenter.maxPhotoCount)
        val res = ArrayList<MediaItem2>()
        for (item in items.iterator()) {
            val folder = item.folder ?: continue
            // The sticker check applies unconditionally here.
            if (folder.contains(Environment.DIRECTORY_DCIM + "/Sticker/")) continue
            val path = item.path ?: continue
            if (path.contains("img_cache")) continue
            if (path.contains("quanodor_")) continue
            res.add(item)
        }
        // Sorts by timestamp, descending, so times 100 and 300 yield 300 first; lists of zero or
        // one item skip the sort.
        if (res.size > 1) {
            Collections.sort(res) { o1, o2 -> o2.date.time.compareTo(o1.date.time) }
        }
        return res
    }
}
