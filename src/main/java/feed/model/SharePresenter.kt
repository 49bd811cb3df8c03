package feed.model

import app.config.remote.RemoteConfigFlags
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock

import norvenix.PayActivity

import com.normetra.cameraorpcts.R

import java.io.File

import org.greenrobot.eventbus.ThreadMode

import sdk.ads.util.data.ad.AdLoadError
import sdk.ads.util.nativead.NativeAdHolder
import sdk.bus.util.OnEvent
import sdk.model.util.AdSource

import app.common.util.feature.ad.AdManager
import app.common.util.feature.ad.AdPopup
import app.common.util.feature.ad.AdPreloader
import app.common.util.feature.ad.FeedAdLoader
import app.common.util.feature.ad.RewardVideoHelper
import app.common.util.feature.ad.feed.FeedAdItem
import app.common.util.feature.ad.position.AdPositions
import app.analytics.event.AnalyticsEvents
import app.common.util.feature.cache.ShareCache
import app.photo.complete.AdFragment as ResultAdType
import app.wallpaper.helper.menu.WallpaperHelper
import app.common.util.feature.complete.share.ShareContract
import ui.loading.overlay.OverlayController
import app.common.util.feature.helper.BusUtils
import app.common.util.feature.helper.ClickGuard
import app.common.util.feature.helper.MediaFileUtils
import app.common.util.feature.helper.ShareAppRegistry
import app.common.util.feature.result.adapter.ResultItem
import app.common.util.feature.setting.data.config.RemoteSettings
import app.common.util.feature.sharing.ShareUtils
import app.common.util.feature.sharing.ad.SharePanel
import app.common.util.feature.sharing.model.AppShareInfo
import app.imaging.bitmap.DensityUtils
import ui.loading.overlay.OverlayHost
import app.common.util.util.VipManager
import app.shared.util.ui.base.PageParams

class SharePresenter : OverlayHost(), ShareContract,
    SharePanel.Listener, BusUtils.Receiver {

    private var path: String? = null
    private var pageData: PageParams? = null
    internal var adLoader: FeedAdLoader? = null
    private var tracker: RewardVideoHelper? = null
    private var isWatermarkFree: Boolean = RemoteSettings.getWatermarkConfig()?.freeWatermark ?: false
    private var wallpaperHelper: WallpaperHelper? = WallpaperHelper()
    private var contentHeight = 0f
    private var pathNoWatermark: String? = null
    private var savedPath: String? = null
    internal var isSaved = false
    private var lastResumeTime = 0L
    internal var page_start_time = 0L

    init {
        BusUtils.register(this)
    }

    override fun send(category: String, action: String?) {
        val type = currentType()
        val source = when (type) {
            ResultAdType.FEED -> "feed"
            ResultAdType.AD -> "banner"
            else -> null
        }
        val params = pageData
        AnalyticsEvents.logSessionExposure(
            "saved_page",
            params?.title,
            category,
            params?.url,
            adForm = source,
            content = params?.content,
            watermark = if (this.isWatermarkFreeState()) "free" else "watermark",
            action = action,
        )
    }

    fun setAdjust(up: Int) {
        this.adLoader?.adjust(up)
    }

    fun setCurrentAd(page: PageParams?) {
        this.pageData = page
    }

    fun setWatermarkFree(free: Boolean) {
        this.isWatermarkFree = free
    }

    fun getShareList(): List<AppShareInfo> {
        val apps = ShareAppRegistry.getInstance().getShareApps()
        val results = ArrayList<AppShareInfo>()
        if (apps != null) {
            val iterator = apps.iterator()
            while (iterator.hasNext()) {
                val it: AppShareInfo = iterator.next()
                // WeChat entries are matched by package, then split by activity: favourites is
                // removed, moments and chat each get their own label and icon.
                if ("com.tencent.mm" == it.packageName()) {
                    // WeChat favourites is not offered as a share target.
                    if ("com.tencent.mm.ui.tools.AddFavoriteUI" == it.name()) {
                        iterator.remove()
                        continue
                    }
                    if ("com.tencent.mm.ui.tools.ShareToTimeLineUI" == it.name()) {
                        // Without a view context the label becomes null rather than a string.
                        it.setLabel(this.overlayHost()?.getViewContext()?.getString(R.string.share_wechat_moments))
                        it.setIcon(R.drawable.ic_share_moments)
                        continue
                    }
                    it.setLabel(this.overlayHost()?.getViewContext()?.getString(R.string.share_wechat))
                    it.setIcon(R.drawable.ic_share_wechat)
                    continue
                }
                if ("com.tencent.mobileqq" == it.packageName()) {
                    it.setLabel(this.overlayHost()?.getViewContext()?.getString(R.string.share_qq))
                    it.setIcon(R.drawable.ic_share_qq)
                }
            }
        }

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
        val context = this.overlayHost()?.getViewContext() ?: return
        val controller = this@SharePresenter.overlayHost() as? OverlayController
        val recycler = controller?.recyclerView() ?: return

        // Two ad slots are requested for the saved page; both results are reported to the overlay
        // as type 768 items at the loader's index, with status 1 for loaded and 2 for failed.
        val loader = FeedAdLoader(
            context,
            60,
            AdPositions.SAVED_PAGE_FIRST,
            61,
            AdPositions.SAVED_PAGE_SECOND,
            this.pageData?.title ?: "",
            object : FeedAdLoader.Callback {
                override fun onLoaded(adIndex: Int, item: FeedAdItem?, hasAd: Boolean) {
                    val recyclerView = this@SharePresenter.overlayHost() as? OverlayController
                    recyclerView?.notifyItem(ResultItem(768, item), adIndex, 1)
                }

                override fun onError(adIndex: Int, item: FeedAdItem?) {
                    val recyclerView = this@SharePresenter.overlayHost() as? OverlayController
                    recyclerView?.notifyItem(ResultItem(768, item), adIndex, 2)
                }
            },
            recycler
        )
        loader.enable(true)
        this.adLoader = loader
    }

    fun onContentHeight(): Float {
        return this.contentHeight
    }

    fun onLoadComplete() {
        // Intentionally empty.
    }

    fun onLoad() {
        triggerSave(true)
    }

    fun getAppShareList(): List<AppShareInfo> {
        val apps = ShareAppRegistry.getInstance().getShareApps()
        val newList = ArrayList<AppShareInfo>()

        // Leading entry that sets the image as background.
        if (hasAd()) {
            val add = AppShareInfo()
            add.setLabel(this@SharePresenter.overlayHost()?.getViewContext()?.getString(R.string.set_as_background))
            add.setIcon(R.drawable.ic_set_background)
            add.setSelected(true)
            newList.add(add)
        }

        if (apps != null && !apps.isEmpty()) {
            newList.addAll(apps)
        }
        return newList
    }

    fun hasAd(): Boolean {
        return wallpaperHelper?.isEnabled(getSourceType()) ?: false
    }

    // Places the loaded feed ad into the result list at the loader's insert position.
    internal fun insertFeedAd(list: MutableList<ResultItem>): MutableList<ResultItem> {
        if (AdManager.getInstance().isAdFree()) {
            return list
        }
        // Stopping the loader and capping it at zero before reading the index keeps later loads
        // from moving the insert position or adding a second ad.
        this.adLoader?.stop()
        this.adLoader?.setMaxCount(0)

        val index = this.adLoader?.getInsertIndex() ?: return list

        // Insertion happens only when the index is already inside the list; an index equal to
        // list.size is skipped rather than appended, so the ad never becomes the last item.
        if (this@SharePresenter.adLoader?.isReady() == true && list.size > index) {
            // If the loader reports ready but returns no native ad, a placeholder holder is
            // inserted so the slot still appears.
            val nativeAd = this.adLoader?.getNativeAd() ?: NativeAdHolder(AdSource.placeholder(), null)
            val item = FeedAdItem(60, nativeAd)
            list.add(index, ResultItem(768, item))
        }
        return list
    }

    fun onPage(p: Boolean, adId: String) {
        send(if (p) "wm_btn" else "wm_x")
        // VIP users skip the reward ad and are saved directly; others must watch the ad, or
        // closing the prompt ends the page without saving.
        if (VipManager.isVip()) {
            isSaved = true
            save()
        } else {
            if (p) {
                showAd(adId)
            } else {
                (overlayHost() as? OverlayController)?.finishPage()
                AnalyticsEvents.logNamedEvent("wm_x", page = "saved_page")
            }
        }
    }

    fun onResume() {
        // onDone measures time since the latest resume, not since page start; it is zero-based if
        // onResume never ran.
        lastResumeTime = SystemClock.elapsedRealtime()
        adLoader?.resume()
    }

    fun onPause() {
        adLoader?.pause()
    }

    override fun release() {
        super.release()
        adLoader?.destroy()
        wallpaperHelper?.release()
        // The helper is cleared so later hasAd() and onShare calls see null and do nothing instead
        // of using a released helper.
        wallpaperHelper = null
        // Unregistering pairs with the register in init; the cached share data is cleared as well
        // when the page goes.
        BusUtils.unregister(this)
        ShareCache.getInstance().clear()
    }

    fun onDone() {
        AnalyticsEvents.logItemEvent(
            "done_page_duration",
            duration = SystemClock.elapsedRealtime() - lastResumeTime,
        )
    }

    fun onType() {
        val curType = currentType()
        val source: String? = when (curType) {
            // The feed mode builds the ad loader and starts a save task; the banner mode only
            // preloads its two ad units.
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
            pageData?.url,
            content = pageData?.content,
            adForm = source,
        )

        this.contentHeight = computeHeight(curType)
        (overlayHost() as? OverlayController)?.setItems(
            listOf(ResultItem(1792, null)),
            false,
        )
    }

    fun computeHeight(curType: ResultAdType?): Float {
        val ctx = overlayHost()?.getViewContext() ?: return 0f
        // Space left for content: screen height minus the title bar, 204dp of fixed chrome, and
        // two thirds of 109dp when ads are shown or 20dp when none. With dp2px(109f) = 327 the ad
        // share is 327 / 3 * 2 = 218, integer division first.
        return (ctx.resources.displayMetrics.heightPixels -
            ctx.resources.getDimensionPixelSize(R.dimen.result_title_bar_height) -
            DensityUtils.dp2px(ctx, 204f) -
            (if (curType != ResultAdType.NONE)
                DensityUtils.dp2px(ctx, 109f) / 3 * 2
            else
                DensityUtils.dp2px(ctx, 20f))).toFloat()
    }

    fun onMore() {
        AnalyticsEvents.logNamedTriple(
            "wm_x",
            action = "pay",
            page = "saved_page",
        )
        val act = overlayHost()?.getViewContext() as? Activity ?: return
        PayActivity.start(
            act,
            1021,
            "saved_page",
            pageData?.content,
            "wm_x",
            url = pageData?.url,
        )
    }

    override fun onShare(share: AppShareInfo?) {
        val ctx = overlayHost()?.getViewContext() ?: return
        // Rapid repeated taps are dropped before any popup, share or logging happens.
        if (!ClickGuard.allow()) return

        // The header entry applies the wallpaper instead of sharing, and skips the ad popup and
        // share analytics.
        if (share?.isHeader() == true) {
            send("setbg")
            wallpaperHelper?.apply(ctx, getSourceType(true))
            return
        }
        AdPopup.show(ctx, 78)
        System.currentTimeMillis()
        shareTo(share, "")
        send("share", share?.packageName())
        val params = pageData
        if (params != null) {
            AnalyticsEvents.logGroupEvent(
                "content_saved",
                params.content,
                params.category,
                params.theme,
                "saved_page",
                params.path,
                params.pathNoWatermark,
                "share",
                share?.packageName(),
                params.extra,
            )
        }
    }

    override fun onShareAll() {
        val ctx = overlayHost()?.getViewContext() ?: return
        if (!ClickGuard.allow()) return
        AdPopup.show(ctx, 78)
        send("share", "more")
        val params = pageData
        if (params != null) {
            AnalyticsEvents.logGroupEvent(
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
        shareTo()
    }

    fun shareTo(share: AppShareInfo? = null, title: String? = null) {
        // Any exception from building or starting the share is swallowed, so a failed share shows
        // no error.
        try {
            val ctx = overlayHost()?.getViewContext() ?: return
            ShareUtils.share(ctx, share, title, null, listOf(getSourceType(true)), false)
        } catch (e: Exception) {
            // Sharing failures are ignored.
        }
    }

    fun setPath(path: String, pathNoWatermarkInCache: String) {
        this.path = path
        this.pathNoWatermark = pathNoWatermarkInCache
    }

    fun currentType(): ResultAdType {
        val win: Int = RemoteConfigFlags.getResultAdMode()
        // The stored mode is used directly as an ordinal into ResultAdType, so it must lie in 0
        // until the number of constants; any other value throws ArrayIndexOutOfBoundsException
        // here and in every caller such as send() and onType().
        return ResultAdType.values()[win]
    }

    fun isWatermarkFreeState(): Boolean {
        return isWatermarkFreeEnabled() || isSaved
    }

    fun isWatermarkFreeEnabled(): Boolean {
        return isWatermarkFree
    }

    fun triggerSave(auto: Boolean = false) {
        launchTask(AsyncFeedLoader(auto, this))
    }

    // Copies the watermark-free image into the gallery and notifies the media scanner.
    internal fun save() {
        val ctx = overlayHost()?.getViewContext() ?: return
        // With no watermark-free path this copies from an empty path; the copy's result or
        // exception then reaches notifySaved as a failure.
        val p = this.pathNoWatermark ?: ""
        val newP = MediaFileUtils.createPath(
            ctx,
            if (!p.endsWith(".png")) ".jpg" else ".png",
        )
        try {
            val success = MediaFileUtils.copy(ctx, p, newP)
            // The media scan broadcast and the bus event only follow a successful copy, while
            // notifySaved is always called once, with true or false.
            if (success) {
                savedPath = newP
                ctx.sendBroadcast(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(File(newP)),
                    ),
                )
                // The event carries the original path and the new gallery path together so
                // receivers can map one to the other.
                BusUtils.post(
                    BusUtils.Event(
                        4,
                        arrayOf(path, newP),
                    ),
                )
            }
            (overlayHost() as? OverlayController)?.notifySaved(success)
        } catch (e: Exception) {
            (overlayHost() as? OverlayController)?.notifySaved(false)
        }
    }

    fun setAdUnitId(adUnitId: String) {
        tracker?.setAdUnitId(adUnitId)
    }

    fun showAd(adId: String) {
        // Loading is shown before the context check, so if there is no context the loading
        // indicator is never hidden here.
        this@SharePresenter.overlayHost()?.showLoading()
        val ctx = this@SharePresenter.overlayHost()?.getViewContext() ?: return
        // One helper is reused across calls, so an ad unit set through setAdUnitId before the
        // first showAd is dropped because tracker is still null then.
        val helper = tracker ?: RewardVideoHelper()
        tracker = helper
        helper.show(
            ctx,
            object : RewardVideoHelper.Callback {
                // The reward is granted when the video is shown, not when it is closed, so closing
                // early still marks the page saved.
                override fun onShown() {
                    this@SharePresenter.overlayHost()?.hideLoading()
                    isSaved = true
                    save()
                }

                override fun onClosed() {
                    this@SharePresenter.overlayHost()?.hideLoading()
                }

                override fun onFailed(ad: AdLoadError?) {
                    this@SharePresenter.overlayHost()?.hideLoading()
                    val ctx = this@SharePresenter.overlayHost()?.getViewContext() ?: return
                    val controller = this@SharePresenter.overlayHost() as? OverlayController
                    if (controller != null) {
                        val message = ctx.getString(R.string.please_try_again_later)
                        controller.showError(message, true)
                    }
                }
            },
        )
        helper.load("saved_page", adId)
    }

    /**
     * The isSaved parameter is not read; the isSaved field decides instead. Once the field is true
     * this returns the gallery copy, or an empty string if save() has not yet succeeded, rather
     * than the overlay's current path.
     */
    override fun getSourceType(isSaved: Boolean): String {
        val s = (this@SharePresenter.overlayHost() as? OverlayController)?.currentPath()
            ?: this.path ?: ""
        // After a save the shared and wallpaper image switches to the copy written by save(),
        // which is taken from the watermark-free file.
        if (this.isSaved) {
            return savedPath ?: ""
        }
        return s
    }
}
