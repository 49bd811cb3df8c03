/*
 * Drives a result page's share panel, feed-ad placement, watermark-free saving and page analytics,
 * acting for an overlay host and implementing the share contract and panel listener. The remote
 * display mode picks the page type. onType uses it to build the feed-ad loader, start the async
 * feed load and size the content area. insertFeedAd later splices the ready ad into the results.
 * Share taps go through a click throttle and an interstitial before the image path from
 * getImagePath is handed to the share helper. Removing the watermark, whether by VIP status or by
 * a rewarded ad impression, sets isSaved, runs save() and switches later shares to the gallery
 * copy.
 */
package feed.model

import app.config.remote.RemoteConfigFlags
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock

import app.ads.leave.VipNavigator

import com.normetra.cameraorpcts.R

import java.io.File

import org.greenrobot.eventbus.ThreadMode

import app.ads.core.impl.common.AdError2 as AdLoadError
import org.greenrobot.eventbus.Subscribe as OnEvent

import ad.flow.nativead.CacheHolder as AdManager
import ad.flow.app.nativead.interstitial.InterstitialAdManager
import ad.flow.nativead.EntryCache as AdPreloader
import app.common.core.sdk.ads.NativeAdLoader as FeedAdLoader
import ad.flow.nativead.AdLoader as RewardVideoHelper
import app.common.core.sdk.ads.model.NativeAd as FeedAdItem
import ads.interstitial.AdKeys
import app.analytics.event.AnalyticsEvents
import app.camera.util.ShareTargetRegistry as ShareCache
import app.photo.complete.ResultDisplayMode as ResultAdType
import app.wallpaper.helper.menu.WallpaperHelper
import app.common.util.feature.complete.share.ShareContract
import com.filter.camera.lite.complete.view.FeedView as OverlayController
import app.core.common.lib.util.EventBusUtils as BusUtils
import app.camera.util.ClickThrottle as ClickGuard
import app.beauty.core.media.util.FileUtils as MediaFileUtils
import app.camera.util.ShareTargetRegistry as ShareAppRegistry
import app.common.core.ui.feed.bean.FeedBean as ResultItem
import app.res.ids.IntentShareHelper as ShareUtils
import app.share.adapter.AppShareAdapter as SharePanel
import app.share.model.PickShareAppInfo as AppShareInfo
import app.complete.presenter.AsyncFeedLoader
import app.imaging.bitmap.DensityUtils
import app.page.base.OverlayHostPresenter as OverlayHost
import app.common.core.user.VipStatus
import app.shared.util.ui.base.PageParams

class SharePresenter : OverlayHost(), ShareContract,
    SharePanel.OnShareListener {

    private var path: String? = null
    private var pageData: PageParams? = null
    internal var adLoader: FeedAdLoader? = null
    private var tracker: RewardVideoHelper? = null
    /**
     * Starts from the remote flag when the presenter is constructed; setWatermarkFree overrides it
     * later.
     */
    private var isWatermarkFree: Boolean = RemoteConfigFlags.isWatermarkEnabled()
    private var wallpaperHelper: WallpaperHelper? = WallpaperHelper()
    /**
     * Stays 0 until onType runs computeHeight, so onContentHeight reads 0 before that.
     */
    private var contentHeight = 0f
    /**
     * Source file that save() copies into the gallery; path is the one shown and shared before
     * saving.
     */
    private var pathNoWatermark: String? = null
    /**
     * Set only after a successful copy in save(), and returned by getImagePath once isSaved is
     * true.
     */
    private var savedPath: String? = null
    /**
     * Set by onPage for VIP users and by a rewarded ad impression; it also makes sendLogClick
     * report "free".
     */
    internal var isSaved = false
    private var lastResumeTime = 0L
    internal var page_start_time = 0L

    init {
        // Registered at construction and unregistered in release(), so each presenter must be
        // released to leave the bus.
        BusUtils.register(this)
    }

    override fun sendLogClick(category: String, action: String?) {
        // The ad source reported is "feed" or "banner" from the remote display mode, or null when
        // no ad type applies.
        val type = currentType()
        val source = when (type) {
            ResultAdType.FEED -> "feed"
            ResultAdType.AD -> "banner"
            else -> null
        }
        val params = pageData
        AnalyticsEvents.logItemEvent(
            "saved_page",
            params?.title,
            category,
            params?.url,
            null, null, source, params?.content, null,
            if (this.isWatermarkFreeState()) "free" else "watermark",
            null, action, null, null, null, null, null,
        )
    }

    fun setAdjust(up: Int) {
        // Has no effect until restore() has created the loader.
        this.adLoader?.setLimit(up)
    }

    fun setCurrentAd(page: PageParams?) {
        this.pageData = page
    }

    fun setWatermarkFree(free: Boolean) {
        this.isWatermarkFree = free
    }

    fun getShareList(): List<AppShareInfo> {
        // The registry is the same class that release() clears through the ShareCache alias.
        val apps = ShareAppRegistry.getInstance().getSingleImageTargets()
        val results = ArrayList<AppShareInfo>()
        if (apps != null) {
            // Removal goes through the iterator so the favourites entry can be dropped mid-loop
            // without a concurrent-modification error.
            val iterator = apps.iterator()
            while (iterator.hasNext()) {
                val it: AppShareInfo = iterator.next()
                if ("com.tencent.mm" == it.packageName) {
                    // WeChat favourites is not offered as a share target.
                    if ("com.tencent.mm.ui.tools.AddFavoriteUI" == it.launcherName) {
                        iterator.remove()
                        // Each WeChat branch ends in continue, so WeChat entries never reach the
                        // QQ relabelling below.
                        continue
                    }
                    if ("com.tencent.mm.ui.tools.ShareToTimeLineUI" == it.launcherName) {
                        // Labels come from the host context; with no host the name is set to null.
                        it.setAppName(this.getHost()?.getContext()?.getString(R.string.share_wechat_moments))
                        it.setIconRes(R.drawable.ic_share_moments)
                        continue
                    }
                    it.setAppName(this.getHost()?.getContext()?.getString(R.string.share_wechat))
                    it.setIconRes(R.drawable.ic_share_wechat)
                    continue
                }
                if ("com.tencent.mobileqq" == it.packageName) {
                    it.setAppName(this.getHost()?.getContext()?.getString(R.string.share_qq))
                    it.setIconRes(R.drawable.ic_share_qq)
                }
            }
        }

        // A null or empty target list yields an empty result rather than null.
        if (apps != null && !apps.isEmpty()) {
            results.addAll(apps)
        }
        return results
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusUtils.Event<*>?) {
        // Intentionally empty.
    }

    fun restore() {
        // Without a host context or an overlay controller with a recycler view, adLoader is left
        // as it was.
        val context = this.getHost()?.getContext() ?: return
        val controller = this@SharePresenter.getHost() as? OverlayController
        val recycler = controller?.recyclerView() ?: return

        val loader = FeedAdLoader(
            context,
            60,
            AdKeys.getPlacementName(60),
            61,
            AdKeys.getPlacementName(61),
            this.pageData?.title ?: "",
            object : FeedAdLoader.AdListener {
                // Loaded and updated ads are both wrapped in a result item and pushed to the host
                // at the loader's index; only the final notify argument differs (1 or 2).
                override fun onAdLoaded(adIndex: Int, item: FeedAdItem?, hasAd: Boolean) {
                    val recyclerView = this@SharePresenter.getHost() as? OverlayController
                    recyclerView?.notifyItem(ResultItem(768, item), adIndex, 1)
                }

                override fun onAdUpdated(adIndex: Int, item: FeedAdItem?) {
                    val recyclerView = this@SharePresenter.getHost() as? OverlayController
                    recyclerView?.notifyItem(ResultItem(768, item), adIndex, 2)
                }
            },
            recycler
        )
        // Mode 1 applies while the feed is loading; insertFeedAd switches the loader to mode 0
        // before placing the ad.
        loader.setLoadMode(1)
        this.adLoader = loader
    }

    fun onContentHeight(): Float {
        return this.contentHeight
    }

    fun onLoadComplete() {
        // Intentionally empty.
    }

    fun onLoad() {
        // Automatic load path; onType starts the same task with auto set to false.
        triggerSave(true)
    }

    fun getAppShareList(): List<AppShareInfo> {
        // Unlike getShareList, this list keeps the registry's own WeChat and QQ labels.
        val apps = ShareAppRegistry.getInstance().getSingleImageTargets()
        val newList = ArrayList<AppShareInfo>()

        // Leading entry that sets the image as background.
        if (hasAd()) {
            val add = AppShareInfo()
            add.setAppName(this@SharePresenter.getHost()?.getContext()?.getString(R.string.set_as_background))
            add.setIconRes(R.drawable.ic_set_background)
            add.setHeader(true)
            newList.add(add)
        }

        if (apps != null && !apps.isEmpty()) {
            newList.addAll(apps)
        }
        return newList
    }

    fun hasAd(): Boolean {
        // True only while the wallpaper helper exists and reports the current image as larger than
        // the screen; after release() it is always false.
        return wallpaperHelper?.isLargerThanScreen(getImagePath(false)) ?: false
    }

    // Places the loaded feed ad into the result list at the loader's insert position.
    internal fun insertFeedAd(list: MutableList<ResultItem>): MutableList<ResultItem> {
        if (AdManager.getInstance().isAdFree()) {
            return list
        }
        // The loader is paused and switched to mode 0 even when no ad ends up being inserted.
        this.adLoader?.pause()
        this.adLoader?.setLoadMode(0)

        val index = this.adLoader?.getIndex() ?: return list

        // The index must be strictly inside the list: with 3 items an index of 2 inserts the ad at
        // position 2 (4 items), while an index of 3 leaves the list untouched.
        if (this@SharePresenter.adLoader?.isReady() == true && list.size > index) {
            val nativeAd = this.adLoader?.getPresenter()
            val item = FeedAdItem(60, nativeAd)
            list.add(index, ResultItem(768, item))
        }
        return list
    }

    fun onPage(p: Boolean, adId: String) {
        // "wm_btn" is logged for the remove-watermark button and "wm_x" for dismissal, before VIP
        // status is checked.
        sendLogClick(if (p) "wm_btn" else "wm_x", null)
        if (VipStatus.instance.isVip()) {
            // VIP users skip the rewarded ad and get the watermark-free copy saved directly.
            isSaved = true
            save()
        } else {
            if (p) {
                showAd(adId)
            } else {
                (getHost() as? OverlayController)?.finishPage()
                AnalyticsEvents.logNamedWithCategory("wm_x", "saved_page", null)
            }
        }
    }

    fun onResume() {
        // Start time for the duration that onDone reports.
        lastResumeTime = SystemClock.elapsedRealtime()
        adLoader?.resume()
    }

    fun onPause() {
        adLoader?.pause()
    }

    override fun release() {
        // Teardown order: base release, ad loader, wallpaper helper (nulled so hasAd turns false),
        // bus registration, and finally the share-target registry.
        super.release()
        adLoader?.reset()
        wallpaperHelper?.release()
        wallpaperHelper = null
        BusUtils.unregister(this)
        ShareCache.getInstance().clear()
    }

    fun onDone() {
        AnalyticsEvents.logNamedTimed(
            "done_page_duration", null, null, null, null, null,
            SystemClock.elapsedRealtime() - lastResumeTime, null, null, null, null,
        )
    }

    fun onType() {
        // FEED builds the ad loader before starting the async load, so insertFeedAd can find a
        // loader when the results arrive; AD only warms two native banner placements.
        val curType = currentType()
        val source: String? = when (curType) {
            ResultAdType.FEED -> {
                restore()
                triggerSave()
                "feed"
            }
            ResultAdType.AD -> {
                AdPreloader.preload("QUANODOR2_Result_NativeBanner_50_VC92")
                AdPreloader.preload("QUANODOR2_ResultRemoveDialog_NativeBanner_50_VC88")
                "banner"
            }
            else -> null
        }

        AnalyticsEvents.logItemEvent(
            "saved_page",
            pageData?.title,
            null,
            pageData?.url,
            null, null, source, pageData?.content,
            null, null, null, null, null, null, null, null, null,
        )

        // The height is stored before the placeholder item is shown, so the host can read it
        // through onContentHeight while laying that item out.
        this.contentHeight = computeHeight(curType)
        (getHost() as? OverlayController)?.showItems(
            listOf(ResultItem(1792, null)),
            false,
        )
    }

    fun computeHeight(curType: ResultAdType?): Float {
        val ctx = getHost()?.getContext() ?: return 0f
        // Screen height minus title bar, a 204dp block and an ad allowance (two thirds of 109dp,
        // or 20dp when there is no ad type). For example, 2400 − 144 − 612 − (327 / 3 * 2 = 218)
        // gives 1426 pixels, and with no ad type 2400 − 144 − 612 − 60 gives 1584.
        return (ctx.resources.displayMetrics.heightPixels -
            ctx.resources.getDimensionPixelSize(R.dimen.result_title_bar_height) -
            DensityUtils.dp2px(ctx, 204f) -
            (if (curType != ResultAdType.NONE)
                DensityUtils.dp2px(ctx, 109f) / 3 * 2
            else
                DensityUtils.dp2px(ctx, 20f))).toFloat()
    }

    fun onMore() {
        AnalyticsEvents.logNamedWithAction(
            "wm_x", "saved_page", null, null, null, null, null, null, null, null,
            "pay",
        )
        // The VIP page is opened only when the host context is an Activity.
        val act = getHost()?.getContext() as? Activity ?: return
        VipNavigator.start(act, "saved_page")
    }

    override fun onShare(share: AppShareInfo?) {
        val ctx = getHost()?.getContext() ?: return
        // Taps the throttle rejects are dropped before any logging, ad or share.
        if (!ClickGuard.allow()) return

        if (share?.isHeader() == true) {
            sendLogClick("setbg", null)
            // getImagePath(true) returns the gallery copy once the watermark has been removed and
            // saved.
            wallpaperHelper?.showWallpaperMenu(ctx, getImagePath(true))
            return
        }
        // Interstitial placement 78 is requested before the share starts, the same as in
        // onMoreClick.
        InterstitialAdManager().showAd(ctx, 78, false)
        System.currentTimeMillis()
        // Shares to the chosen target with an empty title; onMoreClick passes no target and no
        // title.
        shareTo(share, "")
        sendLogClick("share", share?.packageName)
        val params = pageData
        if (params != null) {
            AnalyticsEvents.logContentEvent(
                "content_saved",
                params.content,
                params.category,
                params.theme,
                "saved_page",
                params.path,
                params.pathNoWatermark,
                "share",
                share?.packageName,
                params.extra,
            )
        }
    }

    override fun onMoreClick() {
        val ctx = getHost()?.getContext() ?: return
        if (!ClickGuard.allow()) return
        InterstitialAdManager().showAd(ctx, 78, false)
        sendLogClick("share", "more")
        val params = pageData
        if (params != null) {
            AnalyticsEvents.logContentEvent(
                "content_saved",
                params.content,
                params.category,
                params.theme,
                "saved_page",
                params.path,
                params.pathNoWatermark,
                "share",
                "more",
                params.extra,
            )
        }
        // Here the analytics are logged before the share starts, the reverse of the order in
        // onShare.
        shareTo()
    }

    fun shareTo(share: AppShareInfo? = null, title: String? = null) {
        // Any exception from building or starting the share is reported to the user as an error.
        try {
            val ctx = getHost()?.getContext() ?: return
            // The shared image follows getImagePath, so the watermark-free gallery copy is used
            // once isSaved is set and a save has succeeded.
            ShareUtils.shareToTarget(ctx, share, title, null, listOf(getImagePath(true)), false)
        } catch (e: Exception) {
            // The error is shown only if a host context is still available.
            val ctx = getHost()?.getContext() ?: return
            (getHost() as? OverlayController)?.showError(ctx.getString(R.string.please_try_again_later), true)
        }
    }

    fun setPath(path: String, pathNoWatermarkInCache: String) {
        this.path = path
        this.pathNoWatermark = pathNoWatermarkInCache
    }

    fun currentType(): ResultAdType {
        val win: Int = RemoteConfigFlags.getDisplayMode()
        // The stored mode is used directly as an ordinal into ResultAdType (0 none, 1 feed, 2 ad);
        // the remote flag hands back 0 for anything outside 0..2.
        return ResultAdType.values()[win]
    }

    fun isWatermarkFreeState(): Boolean {
        // For example, a user who removed the watermark through a rewarded ad reads true here even
        // while the remote-config flag is false.
        return isWatermarkFreeEnabled() || isSaved
    }

    fun isWatermarkFreeEnabled(): Boolean {
        return isWatermarkFree
    }

    fun triggerSave(auto: Boolean = false) {
        // The task receives this presenter, so its results can come back through insertFeedAd and
        // the other internal members.
        launchTask(AsyncFeedLoader(auto, this))
    }

    // Copies the watermark-free image into the gallery and notifies the media scanner.
    internal fun save() {
        val ctx = getHost()?.getContext() ?: return
        val p = this.pathNoWatermark ?: ""
        // The gallery file keeps a .png extension only when the source ends with ".png"
        // (case-sensitive); every other source gets ".jpg".
        val newP = MediaFileUtils.createImagePath(
            ctx,
            if (!p.endsWith(".png")) ".jpg" else ".png",
        )
        try {
            val success = MediaFileUtils.copyFileWithContext(ctx, p, newP)
            if (success) {
                savedPath = newP
                // The media scanner broadcast makes the new file visible in the gallery.
                ctx.sendBroadcast(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(File(newP)),
                    ),
                )
                // The bus event carries the displayed path followed by the new gallery path.
                BusUtils.post(
                    BusUtils.Event(
                        4,
                        arrayOf(path, newP),
                    ),
                )
            }
            (getHost() as? OverlayController)?.notifySaved(success)
        } catch (e: Exception) {
            (getHost() as? OverlayController)?.notifySaved(false)
        }
    }

    fun setAdUnitId(adUnitId: String) {
        // Has no effect until showAd has created the helper, since the helper is created lazily.
        tracker?.pendingCode = adUnitId
    }

    fun showAd(adId: String) {
        this@SharePresenter.getHost()?.showProgress()
        val ctx = this@SharePresenter.getHost()?.getContext() ?: return
        // The helper is created on the first call and reused afterwards, so a later showAd
        // attaches a new listener to the same instance.
        val helper = tracker ?: RewardVideoHelper()
        tracker = helper
        helper.attach(
            ctx as? Activity,
            object : RewardVideoHelper.AdListener {
                override fun onAdImpression() {
                    this@SharePresenter.getHost()?.hideProgress()
                    // The watermark is removed on impression, not on close, so closing the ad
                    // early still unlocks the save.
                    isSaved = true
                    save()
                }

                override fun onClosed() {
                    this@SharePresenter.getHost()?.hideProgress()
                }

                override fun onFailed(ad: AdLoadError?) {
                    this@SharePresenter.getHost()?.hideProgress()
                    val ctx = this@SharePresenter.getHost()?.getContext() ?: return
                    val controller = this@SharePresenter.getHost() as? OverlayController
                    if (controller != null) {
                        val message = ctx.getString(R.string.please_try_again_later)
                        controller.showError(message, true)
                    }
                }
            },
        )
        helper.loadAndShow(adId)
    }

    /**
     * The isSaved parameter is not read; the isSaved field decides instead. Once the field is true
     * this returns the gallery copy, or the overlay's current path if save() has not yet
     * succeeded.
     */
    override fun getImagePath(isSaved: Boolean): String {
        // The overlay's current path takes precedence, then the stored path, then an empty string.
        val s = (this@SharePresenter.getHost() as? OverlayController)?.currentPath()
            ?: this.path ?: ""
        if (this.isSaved) {
            return savedPath ?: s
        }
        return s
    }
}
