/*
 * Returns a new list of the albums that have both a folder and a path. It skips DCIM sticker
 * folders only when isAvatar is true, and always skips paths containing either excluded marker.
 */
package app.album.portrait.presenter

import android.os.Environment
import app.gallery.model.GalleryAlbum

class AlbumDataFilter(private val mData: MutableList<GalleryAlbum>, private val isAvatar: Boolean) {
    fun filter(): ArrayList<GalleryAlbum> {
        val res = ArrayList<GalleryAlbum>()
        for (item in mData) {
            val folder = item.folder ?: continue
            if (isAvatar && folder.contains(Environment.DIRECTORY_DCIM + "/Sticker/")) continue
            val path = item.path ?: continue
            if (path.contains("img_cache")) continue
            if (path.contains("quanodor_")) continue
            res.add(item)
        }
        return res
    }
}
