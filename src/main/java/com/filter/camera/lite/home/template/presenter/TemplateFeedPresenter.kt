package com.filter.camera.lite.home.template.presenter

import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.free.CameraApp
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adsdk.mediation.request.view.NativeAdPresenter
import app.context.core.AppContextHolder
import com.filter.camera.lite.PageResult
import com.filter.camera.lite.ad.AdLoader2
import ad.flow.nativead.FlowNativeAd
import com.filter.camera.lite.ad.StickerInfo
import com.filter.camera.lite.ad.base.NativeAdBean
import ads.interstitial.AdKeys
import com.filter.camera.lite.ad.unit.getAdUnitId
import app.analytics.event.AnalyticsEvents
import app.banner.BannerInfoBean
import com.filter.camera.lite.deeplink.DeepLinkManager
import app.common.core.ui.feed.bean.FeedBean
import com.filter.camera.lite.feed.page.FeedPageState
import com.filter.camera.lite.home.template.adapter.ActionHandler
import app.cache.template.FeedCache
import com.filter.camera.lite.home.template.cache.Template
import com.filter.camera.lite.home.template.view.ThrowableWrapper
import app.promotion.PromotionBanner
import com.filter.camera.lite.util.AliasDao
import app.camera.util.ClickThrottle
import com.filter.camera.ads.interstitial.AlbumInfo
import ui.loading.overlay.OverlayController
import com.filter.camera.ui.notch.base.BaseOverlayPresenter
import app.promotion.PromotionManager

/**
 * 模板信息流控制器（Presenter 层）
 * <p>
 * 继承自 [BaseOverlayPresenter]，负责模板信息流的广告加载、Banner 数据更新、
 * 列表增删改以及生命周期处理。
 **/
class TemplateFeedPresenter : BaseOverlayPresenter(), OverlayController, AliasDao.Listener {

    private var nativeAd: FlowNativeAd? = null
    internal var lastRefreshTime: Long = 0
    internal var bannerLoading = false
    internal var checkBanner: Boolean = false
    internal var feedAdLoader: AdLoader2? = null
    internal val feedList = ArrayList<FeedBean>()
    private var feedCache: FeedCache? = null
    private var bannerCount = 3
    internal val refreshInterval: Long = 2000 // 刷新间隔，ms

    init {
        // 创建后未保存引用
        FeedPageState()
        feedCache = FeedCache(Template.HOME_TEMPLATE)
        bannerCount = 3
        AliasDao.register(this)
    }

    override fun onPause() {
        feedAdLoader?.pause()
    }

    override fun onResume() {
        feedAdLoader?.resume()
        checkAndRefresh()
        checkBannerData()

    }

    /**
     * The loaders are destroyed before their references are cleared, and the listener is
     * unregistered to balance the register call in init.
     */
    override fun release() {
        super.release()
        feedAdLoader?.destroy()
        nativeAd?.destroy()
        feedAdLoader = null
        feedList.clear()
        feedCache = null
        AliasDao.unregister(this)
    }

    internal fun logFlowRefresh(traceId: String? = null, sourceId: String? = null, moduleId: String? = null) {
        AnalyticsEvents.logItemEvent(
            eventName = "flow_refresh",
            page = "home_page",
            traceId = traceId,
            sourceId = sourceId,
            moduleId = moduleId
        )
    }

    override fun hideBanner() {
        updateBannerState(false)
    }

    override fun removeById(id: String) {
        // Repeated taps within the throttle window are ignored, so only one event and one
        // navigation happen.
        if (!ClickThrottle.canClick()) {
            return
        }
        val index = feedList.indexOfFirst { (it.data as? PromotionBanner)?.id == id }
        if (index == -1) return
        val item = feedList.getOrNull(index)
        val data = item?.data as? PromotionBanner ?: return
        val bannerId = data.id
        // The reported source id is index - 1, one less than the list position.
        val sourceId = (index - 1).toString()
        val entryId = data.title
        val content = data.topicId.toString()
        val moduleId = data.strategy
        val destId = "cutout_template"

        AnalyticsEvents.logTemplateExposure(
            eventName = "template_card",
            pageId = "home_page",
            bannerId = bannerId,
            sourceId = sourceId,
            destId = destId,
            entryId = entryId,
            traceId = data.position,
            contentMode = content,
            moduleId = moduleId,
            mediaType = "picture"
        )

        var deepLink =
            DeepLinkManager.getFullDeepLinkUri("template_detail").buildUpon()
                .appendQueryParameter("extra_id", data.topicId.toString())
                .appendQueryParameter("extra_title", data.topicName)
                .appendQueryParameter("selected", data.id)
                .appendQueryParameter("strategy", data.strategy).build().toString()
        host?.context?.let { DeepLinkManager.navigate(deepLink, it) }
    }

    fun loadNativeAd() {
        // Loads at most once per presenter; release() destroys the ad but leaves the field set.
        if (nativeAd != null) return
        val host = host as? ThrowableWrapper ?: return
        val context = host.context?: return
        // 71：首页 Banner 原生广告位
        val adId = getAdUnitId(71)
        nativeAd = FlowNativeAd(context, 71, adId, "template_feeds_page")
        //设置广告监听事件
        nativeAd?.setOnAdLoadedListener(object : FlowNativeAd.OnAdLoadedListener {
            @Suppress("UNCHECKED_CAST")
            override fun onAdLoaded(nativeAd: NativeAdPresenter) {
                // Same rule as checkBannerData: the ad is merged only into a trailing banner row
                // of type 2304.
                val item = feedList.lastOrNull() ?: return
                val data = item.data ?: return
                // 2304：Banner 列表项
                if (item.type == 2304) {
                    // The unchecked cast relies on a type 2304 item always holding a list of
                    // BannerInfoBean.
                    val bannerList = data as List<BannerInfoBean>
                    appendBanner(bannerList)
                    item.data = bannerList
                    //刷新列表
                    val host = this@TemplateFeedPresenter.host
                    if (host is ThrowableWrapper) host.refreshData(feedList)
                }
            }
        })

        nativeAd?.load()
    }

    override fun load() {
        loadNativeAd()
        initFeedLoader()
        updateBannerState()
    }

    internal val adapter: ActionHandler?
        get() {
            val host = host as? ThrowableWrapper
            val recyclerView: RecyclerView? = host?.recyclerView
            if (recyclerView == null) return null

            return recyclerView.getAdapter() as? ActionHandler
        }

    internal fun checkBannerData() {
        if (PageResult.isLoaded(PageResult.Flavor.BBPT)) return
        // bannerCount starts at 3, so at most three fetches are scheduled, each after
        // refreshInterval (2000 ms); when it reaches 0 the retries stop silently.
        if (checkBanner && bannerCount > 0) {
            bannerCount--
            launchInScope {
                delay(refreshInterval)
                // 拉取 Banner 数据
                val fetched = PromotionManager.getBanners(0)
                // 映射为 BannerInfoBean 列表
                val bannerList = fetched.map { BannerInfoBean(it) }
                if (bannerList.isEmpty()) {
                    // 无有效数据时以递归方式重试，直到达到最大重试次数
                    checkBannerData()
                } else {
                    checkBanner = false
                    // Banners are only attached when the last feed item is the banner row (type
                    // 2304); otherwise the fetched data is dropped, even though checkBanner is
                    // already false.
                    val item = feedList.lastOrNull() ?: return@launchInScope
                    if (item.type == 2304) {
                        appendBanner(bannerList)
                        item.data = bannerList
                        //刷新列表
                        val host = this@TemplateFeedPresenter.host
                        if (host is ThrowableWrapper) host.refreshData(feedList)
                    }
                }
            }
        }
    }

    private fun initFeedLoader() {
        //给列表追加广告
        if (feedAdLoader != null) return
        val host = this.host as? ThrowableWrapper ?: return
        val context = host.context ?: return
        val recyclerView = host.recyclerView ?: return
        this.feedAdLoader =
            AdLoader2(
                context,
                69,
                AdKeys.FEED_AD_UNIT_A,
                70,
                AdKeys.FEED_AD_UNIT_B,
                "template_feeds_page",
                object : AdLoader2.Listener {
                    override fun onItemAdded(
                        position: Int,
                        ad: NativeAdBean?,
                        needRestore: Boolean
                    ) {
                        // A position equal to size is accepted so an ad can be appended at the end
                        // of the list; anything beyond that would throw in add.
                        if (position < 0 || position > feedList.size) return
                        ad ?: return
                        // 768：信息流广告项
                        val item = FeedBean(768, ad)
                        val adapter: ActionHandler? = this@TemplateFeedPresenter.adapter
                        if (adapter == null) return
                        feedList.add(position, item)
                        adapter.setData(feedList)
                        adapter.notifyItemInserted(position)
                    }

                    override fun onItemUpdated(position: Int, ad: NativeAdBean?) {
                        // The upper bound allows position == size, but feedList[position] below
                        // would then throw, so this check only keeps out negative and larger
                        // positions.
                        if (position < 0 || position > feedList.size) return
                        ad ?: return
                        val item = FeedBean(768, ad)
                        val adapter: ActionHandler? = this@TemplateFeedPresenter.adapter
                        if (adapter == null) return
                        // A non-ad item at this position is pushed down rather than overwritten,
                        // which shifts later indices, so the whole list is redrawn instead of a
                        // single item.
                        if (feedList[position].type != 768) {
                            // 该位置不是信息流广告，插入新 item
                            feedList.add(position, item)
                            adapter.setData(feedList)
                            adapter.notifyDataSetChanged()
                        } else {
                            feedList[position] = item
                            adapter.setData(feedList)
                            adapter.notifyItemChanged(position)
                        }
                    }
                },
                recyclerView
            )

        feedAdLoader?.autoRefresh = true
    }

    internal fun appendBanner(dataBanner: List<BannerInfoBean>): List<BannerInfoBean> {
        val presenter = nativeAd?.adPresenter
        // Without a loaded native ad presenter the banners are returned as they are and the ad is
        // not marked as showing.
        if (presenter == null) return dataBanner
        if (dataBanner.isNotEmpty() && dataBanner is MutableList) {
            // 16：Banner 中的原生广告项
            dataBanner.add(1, BannerInfoBean(16, presenter))
        }
        nativeAd?.setShowing(true)
        return dataBanner
    }

    override fun removeAd(position: Int) {
        val host = host as? ThrowableWrapper ?: return
        // Only feed ads (type 768 holding a NativeAdBean) are removed; the loader is told the ad
        // id before the item leaves the list.
        if (position < 0 || position >= feedList.size) return
        val item = feedList[position]
        if (item.type == 768 && item.data is NativeAdBean) {
            feedAdLoader?.setAd((item.data as NativeAdBean).id)
            feedList.remove(item)
            host.updateData(feedList, false)
        }
    }

    internal fun refreshFeedAds() {
        if (feedAdLoader == null) return
        // Feed ads are inserted only for non-VIP users, with a non-empty list and when AlbumInfo
        // allows showing.
        if (!StickerInfo.getInstance().isVip() && !feedList.isEmpty() && AlbumInfo.canShow(CameraApp.getInstance())) {
            feedAdLoader?.refreshIfNeeded()
            if (!PageResult.isLoaded(PageResult.Flavor.QUANODOR)) {
                feedAdLoader?.setTabIndex(0)
            } else {
                feedAdLoader?.setTabIndex(1)
            }
            // The tab index is read back from the loader after being set, and an ad is inserted
            // only when that index is inside the list.
            val index: Int = feedAdLoader?.getTabIndex()?:return
            if (feedAdLoader?.isShowing() == true && feedList.size > index) {
                var adPresenter = feedAdLoader?.presenter
                // When the loader has no presenter, a placeholder presenter is built so the
                // inserted ad item never holds null.
                if(adPresenter == null) adPresenter = NativeAdPresenter(AppContextHolder.getContext(), null)
                val nativeItem = NativeAdBean(32, adPresenter)
                feedList.add(index, FeedBean(768, nativeItem))
            }
        }
    }

    internal fun checkAndRefresh() {
        // Nothing happens while the cache is still fresh or before the feed has any items.
        if (feedCache?.isCacheFresh() == true) return
        if (feedList.isEmpty()) return
        val host = host as? ThrowableWrapper ?: return
        if (host.canNavigate()) {
            hideBanner()
        }
    }

    override fun showBanner() {
        updateBannerState(true)
    }

    private fun updateBannerState(show: Boolean? = null) {
        val cache = feedCache ?: return
        // A null show (the default used by load) is passed on unchanged to the continuation, which
        // is separate from an explicit show or hide.
        launchInScope(TemplateFeedLoadContinuation(show, this, cache))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: AliasDao.Event<*>?) {}
}
