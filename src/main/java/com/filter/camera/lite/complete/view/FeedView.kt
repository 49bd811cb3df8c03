package com.filter.camera.lite.complete.view

import androidx.recyclerview.widget.RecyclerView
import app.common.core.ui.feed.bean.FeedBean
import ui.loading.overlay.OverlayHost

/**
 * The saved (share) page as its presenter sees it: a list headed by the share row, followed by
 * recommended feed items and native ad rows.
 */
interface FeedView : OverlayHost {
    /** Ends a feed load: more pages follow when hasMore; a non-null message is the error to show. */
    fun show(hasMore: Boolean = false, message: String? = null)

    /** Puts items in the list, after the current ones when append, else in their place. */
    fun showItems(items: List<FeedBean>, append: Boolean)

    fun recyclerView(): RecyclerView?

    /** An ad row at index: status 1 loaded, 2 failed. */
    fun notifyItem(item: FeedBean, index: Int, status: Int)

    fun finishPage()

    /** Result of copying the watermark-free picture into the gallery. */
    fun notifySaved(success: Boolean)

    fun showError(message: String, retry: Boolean)

    /** The picture the page shows now, or null (the default: the presenter then uses its own path). */
    fun currentPath(): String? = null
}
