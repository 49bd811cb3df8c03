package app.complete.presenter

import app.feed.api.FeedPageApi
import com.filter.camera.lite.complete.view.FeedView
import app.net3.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import feed.model.SharePresenter

/**
 * Runs one feed page fetch as a suspend block; firstPage picks whether the fetch starts from the
 * presenter's start time and whether errors are shown.
 */
class AsyncFeedLoader(
    private val firstPage: Boolean,
    private val presenter: SharePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = if (firstPage) {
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
                if (firstPage) {
                    v.show(false)
                }
            } else {
                // The cursor is stored before the view updates so the next page continues from
                // here.
                presenter.page_start_time = it.getNextFrom()
                var list = it.getItems()
                if (!firstPage) {
                    // Filter a mutable copy, not the result's own list
                    list = list.toMutableList()
                    presenter.insertFeedAd(list)
                }
                v.show(!it.isEnd)
                v.showItems(list, true)

                // Later pages reset the adapter, then insert and update position 1.
                if (!firstPage) {
                    presenter.adLoader?.reset()
                    presenter.adLoader?.setLimit(1)
                    presenter.adLoader?.setLoadMode(1)
                }
            }
        } catch (e: ApiException) {
            // Errors on later pages are silent; only the first page shows the message.
            if (firstPage) {
                (presenter.getHost() as? FeedView)?.show(message = e.errorMessage)
            }
        }
    }
}
