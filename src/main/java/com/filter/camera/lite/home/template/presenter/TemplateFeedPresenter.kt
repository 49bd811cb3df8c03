/*
 * Keeps the home template feed list and places two kinds of native ads in it. Feed ads come from a
 * FeedNativeAdInserter and go in as type 768 rows. One FlowNativeAd ad goes into the banner list
 * of the last row when that row is type 2304. load() builds both ad sources and starts the banner
 * state task, onResume reruns the cache check and a limited banner fetch, and release tears
 * everything down. feedList is the shared state: ad callbacks and the banner fetch edit it in
 * place, then pass it to the adapter or the ThrowableWrapper host to redraw.
 */
package com.filter.camera.lite.home.template.presenter

import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.free.CameraApp
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adsdk.mediation.request.view.NativeAdPresenter
import app.context.core.AppContextHolder
import app.common.util.PartnerAppHelper
import ad.flow.core.feed.nativead.FeedNativeAdInserter
import ad.flow.nativead.FlowNativeAd
import app.common.core.user.VipStatus
import com.minotia.ui.lib.nativead.bean.NativeAdBean
import ads.interstitial.AdKeys
import app.analytics.event.AnalyticsEvents
import app.banner.BannerInfoBean
import app.route.AppLinkRouter
import app.common.base.module.deeplink.DeepLinkNavigator as DeepLinkManager
import app.common.core.ui.feed.bean.FeedBean
import com.filter.camera.lite.feed.page.FeedPageState
import app.template.ui.TemplateFeedAdapter as ActionHandler
import app.cache.template.FeedCache
import app.cache.template.FeedType as Template
import app.core.base.module.home.feed.view.TemplateFeedView as ThrowableWrapper
import material.model.StickerMaterial as PromotionBanner
import app.core.common.lib.util.EventBusUtils as AliasDao
import app.camera.util.ClickThrottle
import app.common.core.ads.AdEligibility as AlbumInfo
import com.filter.camera.lite.home.template.presenter.TemplateFeedController as OverlayController
import app.page.base.OverlayHostPresenter as BaseOverlayPresenter
import app.ads.banner.listener.TemplateFeedLoadContinuation
import app.promotion.PromotionManager

/**
 * 模板信息流控制器（Presenter 层）
 * <p>
 * 继承自 [BaseOverlayPresenter]，负责模板信息流的广告加载、Banner 数据更新、
 * 列表增删改以及生命周期处理。
 **/
class TemplateFeedPresenter : BaseOverlayPresenter(), OverlayController, AliasDao.Listener {

    /**
     * Created once by loadNativeAd. release does not clear it, so a later loadNativeAd call stops
     * at its first check.
     */
    private var nativeAd: FlowNativeAd? = null
    internal var lastRefreshTime: Long = 0
    internal var bannerLoading = false
    /**
     * Must be true for checkBannerData to fetch. In this class it is only cleared, once a fetch
     * returns banners.
     */
    internal var checkBanner: Boolean = false
    internal var feedAdLoader: FeedNativeAdInserter? = null
    internal val feedList = ArrayList<FeedBean>()
    private var feedCache: FeedCache? = null
    /**
     * Number of banner fetches left for the presenter's lifetime. Each fetching pass of
     * checkBannerData uses one, and nothing after init resets it.
     */
    private var bannerCount = 3
    internal val refreshInterval: Long = 2000 // 刷新间隔，ms

    init {
        // 创建后未保存引用
        FeedPageState()
        feedCache = FeedCache(Template.HOME_TEMPLATE)
        bannerCount = 3
        // Paired with the unregister call at the end of release.
        AliasDao.register(this)
    }

    override fun onPause() {
        feedAdLoader?.setPaused(true)
    }

    /**
     * Runs each time the page returns: feed ads resume, then the cache and scroll check, then one
     * banner fetch attempt.
     */
    override fun onResume() {
        feedAdLoader?.setPaused(false)
        checkAndRefresh()
        checkBannerData()

    }

    /**
     * Loader and ad are destroyed before their references are dropped. Once feedCache is null,
     * updateBannerState does nothing and checkAndRefresh stops at its empty-list check.
     */
    override fun release() {
        super.release()
        feedAdLoader?.destroy()
        nativeAd?.release()
        feedAdLoader = null
        feedList.clear()
        feedCache = null
        AliasDao.unregister(this)
    }

    internal fun logFlowRefresh(traceId: String? = null, sourceId: String? = null, moduleId: String? = null) {
        AnalyticsEvents.logItemEventShort("flow_refresh", "home_page", traceId, sourceId, moduleId)
    }

    override fun hideBanner() {
        updateBannerState(false)
    }

    /**
     * Opens the template detail page for the PromotionBanner item with this id, after logging a
     * template_card exposure. Throttled taps and unknown ids do nothing.
     */
    override fun removeById(id: String) {
        if (!ClickThrottle.canClick()) {
            return
        }
        val index = feedList.indexOfFirst { (it.data as? PromotionBanner)?.id == id }
        if (index == -1) return
        val item = feedList.getOrNull(index)
        val data = item?.data as? PromotionBanner ?: return
        val bannerId = data.id
        // The logged position is one less than the list index, so an item at index 3 is reported
        // as "2".
        val sourceId = (index - 1).toString()
        val entryId = data.title
        val content = data.topicId.toString()
        val moduleId = data.jsonStrategy
        val destId = "cutout_template"

        AnalyticsEvents.logSessionExposure(
            "template_card",
            "home_page",
            bannerId,
            entryId,
            sourceId,
            destId,
            null,
            content,
            moduleId,
            "picture",
            null,
            null
        )

        // The query carries the topic id and name, the selected item id and the strategy string.
        // The link opens only when the host has a context.
        var deepLink =
            AppLinkRouter.INSTANCE.buildUri("template_detail").buildUpon()
                .appendQueryParameter("extra_id", data.topicId.toString())
                .appendQueryParameter("extra_title", data.topicName)
                .appendQueryParameter("selected", data.id)
                .appendQueryParameter("strategy", data.jsonStrategy).build().toString()
        host?.context?.let { DeepLinkManager.openDeepLink(deepLink, it, null) }
    }

    /**
     * The listener adds the ad only if the last feed item is already a 2304 row when the ad
     * arrives. Otherwise checkBannerData adds it later through appendBanner, which reads
     * currentAd.
     */
    fun loadNativeAd() {
        if (nativeAd != null) return
        val host = host as? ThrowableWrapper ?: return
        val context = host.context?: return
        // 71：首页 Banner 原生广告位
        val adId = AdKeys.getPlacementName(71)
        nativeAd = FlowNativeAd(context, 71, adId, "template_feeds_page")
        //设置广告监听事件
        nativeAd?.setAdLoadedListener(object : FlowNativeAd.OnAdLoadedListener {
            @Suppress("UNCHECKED_CAST")
            override fun adLoad(nativeAd: NativeAdPresenter) {
                val item = feedList.lastOrNull() ?: return
                val data = item.data ?: return
                // 2304：Banner 列表项
                if (item.type == 2304) {
                    // A 2304 row is expected to hold BannerInfoBean items; appendBanner edits that
                    // list in place when it is mutable.
                    val bannerList = data as List<BannerInfoBean>
                    appendBanner(bannerList)
                    item.data = bannerList
                    //刷新列表
                    val host = this@TemplateFeedPresenter.host
                    if (host is ThrowableWrapper) host.onItemsChanged(feedList)
                }
            }
        })

        nativeAd?.loadNativeAd()
    }

    /**
     * Repeated calls reuse nativeAd and feedAdLoader because of their own guards, while
     * updateBannerState launches a new task each time, with show left null.
     */
    override fun load() {
        loadNativeAd()
        initFeedLoader()
        updateBannerState()
    }

    /**
     * Looked up through the host on each access. It is null when the host, its RecyclerView or an
     * ActionHandler adapter is missing.
     */
    internal val adapter: ActionHandler?
        get() {
            val host = host as? ThrowableWrapper
            val recyclerView: RecyclerView? = host?.recyclerView
            if (recyclerView == null) return null

            return recyclerView.getAdapter() as? ActionHandler
        }

    /**
     * Skipped entirely when the BBPT partner app is installed. Each pass waits refreshInterval
     * (2000 ms), then fetches promotions. An empty result calls this method again, which fetches
     * only while bannerCount is above zero, so starting from 3 there are at most three fetches,
     * about 2 s apart.
     */
    internal fun checkBannerData() {
        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.BBPT)) return
        if (checkBanner && bannerCount > 0) {
            bannerCount--
            launchTask {
                delay(refreshInterval)
                // 拉取 Banner 数据
                val fetched = PromotionManager.getPromotions(0)
                // 映射为 BannerInfoBean 列表
                val bannerList = fetched.map { BannerInfoBean(it) }
                if (bannerList.isEmpty()) {
                    // 无有效数据时以递归方式重试，直到达到最大重试次数
                    checkBannerData()
                } else {
                    // Cleared as soon as banners arrive, even if the last row is not a 2304 row
                    // and nothing is shown.
                    checkBanner = false
                    val item = feedList.lastOrNull() ?: return@launchTask
                    if (item.type == 2304) {
                        appendBanner(bannerList)
                        item.data = bannerList
                        //刷新列表
                        val host = this@TemplateFeedPresenter.host
                        if (host is ThrowableWrapper) host.onItemsChanged(feedList)
                    }
                }
            }
        }
    }

    /**
     * Builds the inserter only once the host offers both a context and a RecyclerView;
     * markNeedsReload is then called on it straight away.
     */
    private fun initFeedLoader() {
        //给列表追加广告
        if (feedAdLoader != null) return
        val host = this.host as? ThrowableWrapper ?: return
        val context = host.context ?: return
        val recyclerView = host.recyclerView ?: return
        this.feedAdLoader =
            FeedNativeAdInserter(
                context,
                69,
                AdKeys.getPlacementName(69),
                70,
                AdKeys.getPlacementName(70),
                "template_feeds_page",
                object : FeedNativeAdInserter.AdListener {
                    override fun onAdReady(
                        position: Int,
                        ad: NativeAdBean?,
                        needRestore: Boolean
                    ) {
                        // A position equal to the size is accepted, so an ad can be appended: with
                        // 5 items, position 5 lands at the end.
                        if (position < 0 || position > feedList.size) return
                        ad ?: return
                        // 768：信息流广告项
                        val item = FeedBean(768, ad)
                        // feedList changes only after an adapter is found, so the list and the
                        // adapter's data are updated together.
                        val adapter: ActionHandler? = this@TemplateFeedPresenter.adapter
                        if (adapter == null) return
                        feedList.add(position, item)
                        adapter.setDataWithoutNotify(feedList)
                        adapter.notifyItemInserted(position)
                    }

                    override fun onAdShown(position: Int, ad: NativeAdBean?) {
                        // The upper bound excludes position == size, since feedList[position]
                        // below must refer to an existing item, so this check keeps out negative
                        // positions and those at or beyond the list size.
                        if (position < 0 || position >= feedList.size) return
                        ad ?: return
                        val item = FeedBean(768, ad)
                        val adapter: ActionHandler? = this@TemplateFeedPresenter.adapter
                        if (adapter == null) return
                        // A non-ad row at this position means the ad goes in before it and shifts
                        // later rows, hence the full refresh. An ad row already there is replaced
                        // and only that row is redrawn.
                        if (feedList[position].type != 768) {
                            // 该位置不是信息流广告，插入新 item
                            feedList.add(position, item)
                            adapter.setDataWithoutNotify(feedList)
                            adapter.notifyDataSetChanged()
                        } else {
                            feedList[position] = item
                            adapter.setDataWithoutNotify(feedList)
                            adapter.notifyItemChanged(position)
                        }
                    }
                },
                recyclerView
            )

        feedAdLoader?.markNeedsReload()
    }

    /**
     * Inserts the current banner ad at index 1, so [A, B, C] becomes [A, ad, B, C]. Without a
     * current ad, the list comes back untouched. An empty or non-mutable list is returned
     * unchanged, but the ad is still marked loaded. Lists built by map pass the MutableList check.
     */
    internal fun appendBanner(dataBanner: List<BannerInfoBean>): List<BannerInfoBean> {
        val presenter = nativeAd?.currentAd
        if (presenter == null) return dataBanner
        if (dataBanner.isNotEmpty() && dataBanner is MutableList) {
            // 16：Banner 中的原生广告项
            dataBanner.add(1, BannerInfoBean(16, presenter))
        }
        nativeAd?.setLoaded(true)
        return dataBanner
    }

    /**
     * Removes only a 768 row that carries a NativeAdBean. The inserter's position is decremented
     * before the removal, then the whole list goes to the host with false.
     */
    override fun removeAd(position: Int) {
        val host = host as? ThrowableWrapper ?: return
        if (position < 0 || position >= feedList.size) return
        val item = feedList[position]
        if (item.type == 768 && item.data is NativeAdBean) {
            feedAdLoader?.decrementPosition()
            feedList.remove(item)
            host.onDataLoaded(feedList, false)
        }
    }

    /**
     * Runs only for non-VIP users with a non-empty list when AlbumInfo allows ads. The index is 0,
     * or 1 when the QUANODOR partner app is installed. If the inserter reports a displayed ad and
     * the list is longer than that index, a 768 row is placed there. That row wraps the inserter's
     * presenter, or a new one built on the app context. Only feedList is changed here.
     */
    internal fun refreshFeedAds() {
        if (feedAdLoader == null) return
        if (!VipStatus.instance.isVip() && !feedList.isEmpty() && AlbumInfo.INSTANCE.canShow()) {
            feedAdLoader?.refreshAdIfNeeded()
            if (!PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
                feedAdLoader?.setDataStartPosition(0)
            } else {
                feedAdLoader?.setDataStartPosition(1)
            }
            val index: Int = feedAdLoader?.dataStartPosition?:return
            if (feedAdLoader?.isDisplayed == true && feedList.size > index) {
                var adPresenter = feedAdLoader?.currentPresenter
                if(adPresenter == null) adPresenter = NativeAdPresenter(AppContextHolder.getContext(), null)
                val nativeItem = NativeAdBean(32, adPresenter)
                feedList.add(index, FeedBean(768, nativeItem))
            }
        }
    }

    /**
     * A fresh cache or an empty list ends the check. Otherwise the banner is hidden when the
     * host's list can still scroll up.
     */
    internal fun checkAndRefresh() {
        if (feedCache?.isCacheFresh() == true) return
        if (feedList.isEmpty()) return
        val host = host as? ThrowableWrapper ?: return
        if (host.canScrollUp()) {
            hideBanner()
        }
    }

    override fun showBanner() {
        updateBannerState(true)
    }

    /**
     * show is true from showBanner, false from hideBanner and null from load(). The continuation
     * receives it together with this presenter and the cache.
     */
    private fun updateBannerState(show: Boolean? = null) {
        val cache = feedCache ?: return
        launchTask(TemplateFeedLoadContinuation(show, this, cache))
    }

    /**
     * Every AliasDao event reaches this handler on the main thread and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: AliasDao.Event<*>?) {}
}
