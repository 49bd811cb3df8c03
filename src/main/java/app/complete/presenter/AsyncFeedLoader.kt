package app.complete.presenter

import app.feed.api.FeedPageApi
import com.filter.camera.lite.complete.view.FeedView
import app.net3.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import feed.model.SharePresenter

/**
 * Runs one feed page fetch as a suspend block; loadMore picks whether the fetch starts from the
 * presenter's start time (the cursor the last page stored) or from zero, and whether errors are
 * shown.
 */
class AsyncFeedLoader(
    private val loadMore: Boolean,
    private val presenter: SharePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = if (loadMore) {
            presenter.page_start_time
        } else {
            0L
        }
        try {
            val it = withContext(Dispatchers.IO) {
                FeedPageApi.INSTANCE.getPage(startTime, null)
            }
            // If the overlay host is no longer a FeedView when the fetch returns, the result is
            // dropped.
            val v = (presenter.getHost() as? FeedView) ?: return
            if (!it.hasItems()) {
                if (loadMore) {
                    v.show(false)
                }
            } else {
                // The cursor is stored before the view updates so the next page continues from
                // here.
                presenter.page_start_time = it.getNextFrom()
                var list = it.getItems()
                if (!loadMore) {
                    // Filter a mutable copy, not the result's own list
                    list = list.toMutableList()
                    presenter.insertFeedAd(list)
                }
                v.show(!it.isEnd)
                v.showItems(list, true)

                // A refresh resets the ad loader, then inserts and updates position 1.
                if (!loadMore) {
                    presenter.adLoader?.reset()
                    presenter.adLoader?.setLimit(1)
                    presenter.adLoader?.setLoadMode(1)
                }
            }
        } catch (e: ApiException) {
            // Errors on a refresh are silent; only loading more shows the message.
            if (loadMore) {
                (presenter.getHost() as? FeedView)?.show(message = e.errorMessage)
            }
        }
    }
}
