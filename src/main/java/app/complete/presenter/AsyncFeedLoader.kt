package app.complete.presenter

import app.feed.api.FeedPageApi
import com.filter.camera.lite.complete.view.FeedView
import app.net3.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one feed page fetch as a suspend block; firstPage picks whether the fetch starts from the
 * presenter's start time and whether errors are shown.
 */
class AsyncFeedLoader(
    private val firstPage: Boolean,
    private val presenter: CompletePagePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = if (firstPage) {
            CompletePagePresenter.getStartTime(presenter)
        } else {
            0L
        }
        try {
            val it = withContext(Dispatchers.IO) {
                FeedPageApi.fetchFeed(startTime)
            }
            // If the overlay host is no longer a FeedView when the fetch returns, the result is
            // dropped.
            val v = (presenter.getOverlayHost() as? FeedView) ?: return
            if (!it.hasItems()) {
                if (firstPage) {
                    v.show(false)
                }
            } else {
                // The cursor is stored before the view updates so the next page continues from
                // here.
                CompletePagePresenter.setNextFrom(presenter, it.getCursor())
                var list = it.getItems()
                if (!firstPage) {
                    // Filter a mutable copy, not the result's own list
                    list = list.toMutableList()
                    CompletePagePresenter.filterAds(presenter, list)
                }
                v.show(!it.isEnd)
                v.showItems(list, true)

                // Later pages reset the adapter, then insert and update position 1.
                if (!firstPage) {
                    CompletePagePresenter.getAdapter(presenter)?.reset()
                    CompletePagePresenter.getAdapter(presenter)?.insertAt(1)
                    CompletePagePresenter.getAdapter(presenter)?.update(1)
                }
            }
        } catch (e: ApiException) {
            // Errors on later pages are silent; only the first page shows the message.
            if (firstPage) {
                (presenter.getOverlayHost() as? FeedView)?.show(message = e.errorMessage)
            }
        }
    }
}
