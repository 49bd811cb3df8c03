/*
 * Maps refresh, load-more and initial-load triggers onto loadTemplates, which launches a
 * TemplateListLoadAction given this presenter; allData is emptied on release.
 */
package app.ads.banner.listener

import app.page.base.BasePagePresenter
import material.model.StickerMaterial

class TemplateListPresenter : BasePagePresenter(), TemplateListView {
    internal val allData = ArrayList<StickerMaterial>()
    internal var templateId: Long = 0

    override fun release() {
        super.release()
        allData.clear()
    }

    /**
     * The flag is true for refresh, false for load-more and null for the initial load.
     */
    fun loadTemplates(isRefresh: Boolean? = null) {
        launch(TemplateListLoadAction(isRefresh, this))
    }

    override fun onRefresh() {
        loadTemplates(true)
    }

    override fun onLoadMore() {
        loadTemplates(false)
    }

    override fun onLoad() {
        loadTemplates()
    }
}
