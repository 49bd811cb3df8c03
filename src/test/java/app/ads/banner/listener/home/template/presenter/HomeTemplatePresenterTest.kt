package app.ads.banner.listener.home.template.presenter

import android.content.Context
import app.ads.recycler.ListHolder
import app.banner.BannerInfoBean
import app.banner.TagInfo
import app.main.ui.home.banner.ads.adapter.HomeBannerView
import app.promotion.PromotionBanner
import app.promotion.PromotionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTemplatePresenterTest {

    private class Page : HomeBannerView {
        var lists: List<ListHolder>? = null
        override fun addBanners(list: List<PromotionBanner>) {}
        override fun refreshBanners(list: List<PromotionBanner>) {}
        override fun removeBanners(list: List<BannerInfoBean>) {}
        override fun showBanners(list: List<PromotionBanner>) {}
        override fun showLists(list: List<ListHolder>) { lists = list }
        override fun showTags(tagList: ArrayList<TagInfo>) {}
        override fun updateBanners(list: List<PromotionBanner>) {}
        override fun showAd() {}
        override fun closeAd() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun setMessage(text: String?) {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        PromotionManager.promotionMap.clear()
    }

    @Test
    fun gridBannersAreGroupedInPagesOfTwoRows() {
        // four columns (no partner app): pages of 8, the last page takes the rest
        PromotionManager.promotionMap.put(11, List(19) { PromotionBanner() })
        val page = Page()
        val presenter = HomeTemplatePresenter()
        presenter.host = page

        presenter.loadGridItems()

        assertEquals(listOf(8, 8, 3), page.lists!!.map { it.items.size })
    }

    @Test
    fun specialTagsLeadInRecentOrder() {
        val presenter = HomeTemplatePresenter()
        val tags = ArrayList<TagInfo>()
        presenter.addSpecialTags(tags)
        assertEquals(listOf(100000, -1), tags.map { it.tagId })

        presenter.setShowRecent(true)
        val recent = ArrayList<TagInfo>()
        presenter.addSpecialTags(recent)
        assertEquals(listOf(-1, 100000), recent.map { it.tagId })
    }
}
