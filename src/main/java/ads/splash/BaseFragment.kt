/*
 * Base home-screen fragment that turns launch tags into navigation, warms up ads and templates,
 * and can show a renewal notice through a presenter. The launch tags are pendingShortcut,
 * notificationTag and lockerTag, and callers must set them before the view is created.
 * onViewCreated then posts one main-thread coroutine that handles each non-null tag in that order
 * and then runs the preloads. The presenter is built in onViewCreated and asked to check the pay
 * date on resume, calling back into updateCountdown. onStart and onStop bracket a stay-time
 * measurement that is reported as "home_page".
 */
package ads.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import norvenix.CacheCleanActivity
import norvenix.CameraActivity
import norvenix.MediaSelectActivity
import norvenix.SettingsActivity
import norvenix.WebShareActivity
import com.normetra.cameraorpcts.R
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager
import com.bramerel.edit.free.CameraApp
import com.bramerel.edit.free.db.TemplateDatabase
import com.bramerel.edit.free.template.RecommendPlayListActivity
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.guide.ui.NewcomerGuideDialog
import device.info.core.ActivityTrackingStarter
import app.billing.flow.purchase.callback.task.CyclePayDatePresenter
import vip.refund.contract.VipRefundView
import app.ads.recycler.CameraTipController
import ads.interstitial.ExitAppAdHelper
import app.ads.recycler.NativeAdAdapter
import app.ads.recycler.OpenInEditorCallback
import app.camera.ui.TopNoticeDialog
import app.gallery.model.PickerConfig
import app.face.fusion.ui.FaceFusionFragment
import app.home.module.page.core.PageRefresher
import app.home.module.page.core.template.TemplatePreloader
import app.ads.recycler.ShareLink
import app.common.base.lib.state.LockerState
import app.camera.util.CameraPrefs
import app.camera.util.CacheManagerKt
import app.common.base.lib.state.ClockUtil
import app.analytics.event.AnalyticsEvents
import app.analytics.event.EventSender
import app.common.base.lib.adconfig.ReminderDialog
import ad.flow.nativead.RewardAd
import app.common.base.lib.adconfig.preload.AdPreloadSwitch
import app.common.base.lib.adconfig.preload.AdPreloader
import app.ad.reward.TimeWindow
import app.common.base.lib.link.DeepLinkHandler
import app.common.util.ServerConfigDefaults
import app.config.remote.RemoteConfigFlags
import app.ads.recycler.BannerAdLoader
import app.common.ui.dialog.StyleDialog
import app.common.base.ui.web.ExternalLinkHandler
import app.imaging.bitmap.DialogUtils
import app.tracker.HomeStartTracker

/**
 * 首页基础Fragment
 *
 * 处理快捷方式、通知和锁屏入口的跳转，并在启动时预加载广告
 */
open class BaseFragment : Fragment(), VipRefundView {

    /**
     * Created in initPresenter during onViewCreated, so it already exists when the first onResume
     * calls checkCyclePayDate; it stays null if a subclass skips the super call.
     */
    private var presenter: CyclePayDatePresenter? = null
    private var dialog: ReminderDialog? = null
    /**
     * Set in onStart and subtracted in onStop; for example, a start at 10,000 ms and a stop at
     * 25,000 ms report a duration of 15,000 ms.
     */
    private var startTime = 0L

    /** 待处理的快捷方式标签 */
    var pendingShortcut: String? = null

    /** 通知标签（如 "camera"、"cutout" 等） */
    var notificationTag: String? = null

    /** 跳转目标（extra_to_where） */
    var extraToWhere: String? = null

    /** 锁屏触发的快捷方式标签 */
    var lockerTag: String? = null

    /**
     * Sets static flags on other classes, so these values outlive this fragment, then detaches the
     * dialog listener before dropping the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        CameraActivity.isMultiFaceEnabled = true
        FaceFusionFragment.isSuppressed = true
        LockerState.markPending(true)
        dialog?.setListener(null)
        dialog = null
    }

    override fun onResume() {
        super.onResume()

        // 检查新手引导
        PageRefresher.refresh()
        // Compared with == true because pending is nullable; null or false skips the whole block
        // and goes straight to the pay-date check.
        if (ShareLink.pending == true) {
            if (ShareLink.showDialog()) {
                activity?.let { act ->
                    val guideDialog = NewcomerGuideDialog(act, NewcomerGuideLauncher(act))
                    DialogUtils.show(guideDialog)
                }
                // Returning here skips presenter?.checkCyclePayDate(), so the countdown is not resumed on a
                // resume that shows the newcomer guide dialog.
                return
            } else if (ShareLink.isReady() && ShareLink.pending == true) {
                // Reached only when showDialog returns false and pending is still true after
                // isReady; the flag is set to false before the rewarded ad load and
                // ShareLink.process run.
                ShareLink.setFlag(false)
                NewcomerGuideAdsManager.INSTANCE.loadGettingYoungerRewardedAd()
                context?.let { ShareLink.process(it) }
            }
        }

        presenter?.checkCyclePayDate()
    }

    override fun onStart() {
        super.onStart()

        // 初始化Activity跟踪
        ActivityTrackingStarter.init()
        ActivityTrackingStarter.bind()
        HomeStartTracker.onStart()

        // 预加载横幅广告
        RewardAd.setClickType(74)

        // 记录启动时间
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        // 上报页面停留时长
        val duration = System.currentTimeMillis() - startTime
        // The duration is the wall-clock time since the last onStart; every other positional
        // argument is passed as null.
        AnalyticsEvents.logNamedTimed("home_page", null, null, null, null, null, duration, null, null, null, null)
    }

    /**
     * Subclasses that override onViewCreated must call super; otherwise the presenter is never
     * created and the launch tags are never handled.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 上报 getDeviceId 是否为 native 方法
        EventSender.sendSimpleEvent("needle", if (Modifier.isNative(TelephonyManager::class.java.getMethod("getDeviceId").modifiers)) "1" else "0", "1")

        // A static switch on the adapter class, turned off each time this view is created.
        NativeAdAdapter.debugEnabled = false
        // Called before the coroutine is posted, so the presenter exists before onResume runs.
        initPresenter()

        // 在主线程处理启动参数并预加载
        GlobalScope.launch(Dispatchers.Main) {
            // 处理快捷方式
            pendingShortcut?.let { shortcut ->
                handleShortcut(view.context, shortcut)
            }

            // 处理通知跳转
            notificationTag?.let { tag ->
                handleNotification(view.context, tag)
            }

            // 处理锁屏快捷方式
            lockerTag?.let { tag ->
                activity?.let { act ->
                    showLocker(act, tag)
                }
            }

            // 预加载广告
            preloadAds(view.context)

            // 缓存插屏广告
            NewcomerGuideAdsManager.INSTANCE.loadInterstitialFullHomeAd()

            // prepare depends on the preload switch, while updateTemplates and every later step in
            // this block always run.
            if (AdPreloadSwitch.instance().isPreloadEnabled()) {
                TemplatePreloader.prepare()
            }

            // 更新模板
            TemplatePreloader.updateTemplates()

            // 开启壁纸功能
            CameraPrefs.getInstance().setWallpaperEnabled(true)

            // 应用抠图设置
            TemplatePreloader.applyCutout(ServerConfigDefaults.getCutoutConfig())

            // 预加载模板列表
            TemplatePreloader.preloadTemplates(ServerConfigDefaults.getTemplateConfig())

            // 初始化时钟
            ClockUtil.init(view.context)

            if (pendingShortcut == null) {
                notificationTag
            }
        }

        // 预加载分享链接信息
        context?.let { ShareLink.preload(it) }
    }

    /**
     * 预加载广告
     */
    internal fun preloadAds(context: Context) {
        // Sets the click type twice in a row, first 94 and then 100, before the cutout and
        // exit-app preloads.
        RewardAd.setClickType(94)
        RewardAd.setClickType(100)
        AdPreloader.loadCutout(context, 72)
        ExitAppAdHelper.INSTANCE.preload(context, 4)
    }

    /**
     * 打开抠图选图页
     */
    fun toCutout(fromSource: String = "cutout") {
        // Returns silently when the fragment is detached, so a late shortcut or notification opens
        // no picker.
        val act = activity ?: return
        val builder = PickerConfig.Builder()
        builder.setShowCamera(true)
        builder.setShowBack(true)
        builder.setResultCallback(OpenInEditorCallback("cutout", false))
        // The source is the caller's fromSource; both the shortcut and the notification paths pass
        // the default "cutout".
        builder.setSource(fromSource)
        builder.setAllowVideo(true)
        builder.setHost(CameraTipController())
        builder.setAdView(NativeAdAdapter())
        builder.setAdProvider(BannerAdLoader())
        builder.setPageSize(4)
        // The built config carries the camera tip host, native ad view and banner loader into the
        // picker page.
        MediaSelectActivity.launch(act, builder.build())
    }

    /**
     * 处理快捷方式标签
     */
    fun handleShortcut(context: Context, shortcutTag: String) {
        // An empty tag returns without logging; any non-empty tag is logged at the end, with a
        // null action when it matches none of the branches.
        if (shortcutTag.isNotEmpty()) {
            // Each branch sets the analytics label; for example, "shortcutCamera" launches the
            // camera with source "home" and logs "camera".
            var action: String? = null
            when (shortcutTag) {
                "shortCleanup" -> {
                    action = "clear"
                    StyleDialog.show(context, "0", R.layout.lz)
                    // Cache clearing runs after the dialog is shown, and the template clear below
                    // is wrapped so a database exception does not stop the shortcut event from
                    // being logged.
                    CacheManagerKt.clearCache(context, true, null)
                    try {
                        // The database is opened through the app-wide instance rather than the
                        // context passed in.
                        TemplateDatabase.companion.getDatabase(CameraApp.Companion.getInstance()).getTemplateDao().clear()
                    } catch (ignored: Exception) {
                    }
                }
                "shortcutCutout" -> {
                    action = "cutout"
                    toCutout()
                }
                "shortcutCamera" -> {
                    action = "camera"
                    CameraActivity.launch(context, "home", true, false)
                }
                "shortUninstall" -> {
                    action = "unload"
                    startActivity(Intent(context, CacheCleanActivity::class.java))
                }
                "shortNewCartoonFace" -> {
                    action = "cartoon_new"
                    // The same string is passed as both the link and the source argument.
                    val url = "xapplink://com.normetra.cameraorpcts/function_play?function=cartoon_face_two_dimensional&shortcut_freead=1"
                    DeepLinkHandler.handle(url, context, url)
                }
                "shortcutComplaints" -> {
                    action = "feedback"
                    val intent = Intent(context, WebShareActivity::class.java)
                    // The page title comes from a string resource and the address from remote
                    // config at the moment of the click.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("extra_title", getString(R.string.o8))
                    intent.putExtra("extra_url", RemoteConfigFlags.getHelpUrl())
                    startActivity(intent)
                }
            }
            AnalyticsEvents.logNamedTimedWithText("shortcut", null, null, action)
        }
    }

    /**
     * 处理锁屏触发的标签
     */
    fun showLocker(activity: Activity, lockerTag: String) {
        // Only camera_lock and more_lock open a screen and mark the locker pending; the wallpaper
        // tags call the open hooks below, and every other tag, listed or not, does nothing.
        when (lockerTag) {
            "camera_lock" -> {
                CameraActivity.launch(activity, "camera_lock", true, false)
                LockerState.markPending(true)
            }
            "camera" -> { /* 相机标签暂无特殊处理 */ }
            "wallpaper_lock" -> { onWallpaperLock() }
            "wallpaper" -> { onWallpaper() }
            "album" -> { /* 相册标签暂无特殊处理 */ }
            "more_lock" -> {
                RecommendPlayListActivity.startActivity(activity)
                LockerState.markPending(true)
            }
            "setting" -> { /* 设置标签暂无特殊处理 */ }
        }
    }

    /**
     * No-op by default; subclasses override these to react to the wallpaper lock-screen tags.
     */
    open fun onWallpaper() {}
    open fun onWallpaperLock() {}

    /**
     * Leaves the page as the back key would (the tab pages' floating button calls it; what it
     * does is a guess from its name).
     */
    fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * 处理通知标签
     */
    fun handleNotification(context: Context, notificationTag: String) {
        // Every branch except "operate" logs a "notification_edit" event with the tag as its last
        // argument before navigating; "bar" only logs, and unknown tags are ignored.
        when (notificationTag) {
            "cutout" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "cutout")
                toCutout()
            }
            "operate" -> {
                // Title and url are read from the hosting activity's intent, not from the
                // fragment; a missing activity, intent or url ends the branch, and the url check
                // comes after the event is logged.
                val act = activity ?: return
                val intent = act.intent ?: return
                AnalyticsEvents.logNamedTimedWithText("notification_notice", "click", intent.getStringExtra("extra_title"), "operate")
                val url = intent.getStringExtra("extra_url") ?: return
                // Links starting with "xapplink" go to the in-app deep link handler with source
                // "sys_notify"; any other address, such as an https one, opens through the
                // external link handler.
                if (url.startsWith("xapplink")) {
                    DeepLinkHandler.handle(url, context, "sys_notify")
                } else {
                    ExternalLinkHandler.open(context, "", url)
                }
            }
            "collage" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "collage")
                DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/collage", context, "sys_notify")
            }
            "setup" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "setup")
                startActivity(Intent(context, SettingsActivity::class.java))
            }
            "photo_edit" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "photo_edit")
                DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/select_photo?EnableCameraIcon=true&EDIT_MODE=1", context, "sys_notify")
            }
            "ai_face" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "ai_face")
                RecommendPlayListActivity.startActivity(context)
            }
            "camera" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "camera")
                // Uses source "bar", unlike the "home" source used by the camera shortcut.
                CameraActivity.launch(context, "bar", true, false)
            }
            "bar" -> {
                AnalyticsEvents.logNamedTimed("notification_edit", null, null, null, null, null, null, null, null, null, "bar")
            }
        }
    }

    fun handleExtra(tag: String?) {}

    override fun onStatusChanged() {}

    /**
     * Null while the fragment is not attached to a context.
     */
    override fun getViewContext(): Context? = context

    fun initPresenter() {
        // Attached to this view before being stored, so the field never holds an unattached
        // presenter.
        val p = CyclePayDatePresenter()
        p.attach(this)
        presenter = p
    }

    override fun setMessage(message: String) {}

    override fun updateCountdown(remainingTime: Long) {
        // The notice shows only when TimeWindow puts remainingTime and the current time in the
        // same window and the fragment still has an activity; otherwise the callback does nothing.
        if (TimeWindow.isSameWindow(remainingTime, System.currentTimeMillis())) {
            val act = activity
            if (act != null) {
                val title = RemoteConfigFlags.getTrialExpiryNotice()
                val message = RemoteConfigFlags.getVipRenewalNotice()
                // Title and message are read from remote config on each call, so a changed value
                // shows on the next notice.
                val dialogView = TopNoticeDialog(act, title, message, R.mipmap.a)
                dialogView.setListener(CyclePayReminderListener())
                dialogView.show()
            }
        }
    }

    /**
     * These view callbacks are empty here, so presenter calls to them have no visible effect in
     * this fragment.
     */
    override fun onAdClosed() {}

    override fun showRefundDone() {}

    override fun showAd() {}

    override fun closeAd() {}

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun onCancel() {}

    override fun onRefresh() {}

    override fun onTick() {}
}
