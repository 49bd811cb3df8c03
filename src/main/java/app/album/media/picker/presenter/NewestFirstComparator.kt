package app.album.media.picker.presenter

import app.gallery.model.MediaItem2 as MediaItem

// Orders media items by date, newest first.
class NewestFirstComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped so larger timestamps sort first; both must be MediaItem or the
        // cast throws.
        return compareValues((o2 as MediaItem).date.time, (o1 as MediaItem).date.time)
    }

}
