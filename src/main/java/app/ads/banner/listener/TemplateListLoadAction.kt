package app.ads.banner.listener

import app.net3.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One load of the template list: a null isRefresh is the first page, true a pull-to-refresh,
 * false the next page from where the last one ended.
 */
class TemplateListLoadAction(
    private val isRefresh: Boolean?,
    private val presenter: TemplateListPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isRefresh == null) {
            (presenter.host as? TemplateListPageView)?.showLoading()
        }
        val from = if (isRefresh == false) presenter.templateId else 0L
        try {
            val result = withContext(Dispatchers.IO, TemplateListFetcher(from))
            // A page that arrives after the screen has gone is dropped.
            val view = presenter.host as? TemplateListPageView ?: return
            if (isRefresh != false) {
                presenter.allData.clear()
            }
            result.items?.let { presenter.allData.addAll(it) }
            presenter.templateId = result.nextFrom
            if (isRefresh == null) {
                if (presenter.allData.isEmpty()) view.showEmpty() else view.showData()
            } else if (isRefresh == true) {
                view.onRefreshResult(result.hasItems(), null)
            }
            view.onDataLoaded(ArrayList(presenter.allData), isRefresh == false)
            view.onLoadFinished(!result.isEnd, null)
        } catch (e: ApiException) {
            val view = presenter.host as? TemplateListPageView ?: return
            val msg = e.errorMessage ?: ""
            when (isRefresh) {
                null -> view.showNoNet()
                true -> view.onRefreshResult(null, msg)
                false -> view.onLoadFinished(null, msg)
            }
        }
    }
}
