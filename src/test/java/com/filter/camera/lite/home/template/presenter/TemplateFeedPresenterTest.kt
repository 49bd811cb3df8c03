package com.filter.camera.lite.home.template.presenter

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beauty.core.media.util.FileUtils
import app.common.core.ui.feed.bean.FeedBean
import app.core.base.module.home.feed.view.TemplateFeedView
import material.model.StickerMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateFeedPresenterTest {

    private class Page : TemplateFeedView {
        val states = ArrayList<String>()
        var loaded: List<FeedBean>? = null
        private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
        }
        override fun getRecyclerView(): RecyclerView = list
        override fun showLoading() { states.add("loading") }
        override fun onLoadSuccess() { states.add("data") }
        override fun showEmpty() { states.add("empty") }
        override fun onLoadError(message: String?) { states.add("error") }
        override fun onItemsChanged(items: List<FeedBean>?) {}
        override fun onDataLoaded(items: List<FeedBean>?, clear: Boolean) { loaded = ArrayList(items!!) }
        override fun onLoadMoreResult(hasMore: Boolean?, errorMsg: String?) {}
        override fun onRefreshResult(isRefresh: Boolean?, errorMsg: String?) {}
        override fun canScrollUp() = false
        override fun scrollToTop() { states.add("top") }
        override fun showAd() {}
        override fun closeAd() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun setMessage(text: String?) {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    private val presenter = TemplateFeedPresenter()

    @After
    fun tearDown() {
        presenter.release()
        RuntimeEnvironment.getApplication().deleteFile(CACHE)
    }

    @Test
    fun firstLoadShowsTheCachedPageAndKeepsItsCursor() {
        FileUtils.writeText(RuntimeEnvironment.getApplication(),
            """{"ie":1,"batchId":42,"items":[{"dt":3,"id":"s1","classify":{"id":5,"name":"c"}},{"dt":7}]}""", CACHE)
        val page = Page()
        presenter.host = page

        presenter.load()
        val end = System.currentTimeMillis() + 10_000
        while (page.loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // only the sticker (dt 3) is kept; the load shows the list and goes back to the top
        assertEquals(listOf("s1"), page.loaded!!.map { (it.data as StickerMaterial).id })
        assertEquals(listOf("loading", "data", "top"), page.states)
        assertEquals(42L, presenter.lastRefreshTime)
        assertTrue(presenter.checkBanner)
    }

    private companion object {
        const val CACHE = "feed_HOME_TEMPLATE_cache_file.json"
    }
}
