/*
 * Loads camera filter categories on the IO dispatcher and passes them to the view as a list of
 * groups, if the view is a TemplateListener.
 */
package app.ui.category

import app.filter2.FilterCache
import app.filter2.FilterGroup
import app.home.listener.TemplateListener
import app.net3.ApiException
import app.page.base.BasePresenterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterCategoryListPresenter : BasePresenterImpl() {

    fun loadCategoryData(isFront: Boolean) {
        runOnUI {
            // An ApiException still reaches the view, as an empty list; any other exception is not
            // caught here.
            try {
                 val map = withContext(Dispatchers.IO) {
                     FilterCache.INSTANCE.loadCameraCategories(isFront)
                 }
                // Only the map's values are passed on, in the map's iteration order; its keys are
                // dropped.
                val filterGroups = map.values.toList()
                (getView() as? TemplateListener)?.onGroupsLoaded(filterGroups)
            } catch (e: ApiException) {
                (getView() as? TemplateListener)?.onGroupsLoaded(emptyList())
            }
        }
    }
}
