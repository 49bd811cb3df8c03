package com.bramerel.edit.free

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ads.splash.AttributionInfo
import ads.splash.ThirdPartyInfoProvider
import app.ads.core.impl.ActivityLifecycleRegistrar
import ads.sdk.core.nativead.lifecycle.HostLifecycleObservable
import app.base.AppInitializer
import app.bootstrap.PlatformSdkInitializer as CrashSetup
import app.cache.pref.RemotePrefs
import app.handler.guard.HandlerGuard
import app.privacy.core.consent.PrivacyHelper
import app.account.provider.AccountApiHolder
import app.account.sdk.AccountSdk
import app.stats.ExperimentManager
import app.stats.StatsStore
import app.cloud.sync.SessionCacheStore
import app.patch.report.PatchManager
import app.patch.report.PatchReporter
import app.promo.dialog.DialogActivity
import app.tasks.handlers.AppUpdateCoordinator
import app.patch.report.PatchUpgradeListener
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.service.DefaultTinkerResultService
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import app.cache7.PermissionInitializer as PermissionInit
import app.cache7.DownloadModuleInitializer as DownloadReportInit
import app.cache7.ReportSinkInitializer as ReportInit
import app.cache7.StringDecoder as AnalyticsInit
import app.cache7.SdkBootstrap
import app.cache7.WallpaperHostInstaller as WallpaperHostInit
import app.cache7.FaceEffectProviderInstaller as FaceEffectInit
import app.ads.callbacks.FusionConfig
import engine.face.FaceEngine
import app.cache7.CollageCallbackInstaller as CollageInit
import com.liulishuo.filedownloader.FileDownloader
import norvenix.WebViewActivity
import app.billing.flow.purchase.AppStartupInitializer
import app.billing.flow.purchase.PrivacyInitCoroutine
import app.adid.helper.ProcessNames
import app.common.util.StringDecoder
import app.billing.flow.purchase.SdkInitializer
import app.common.util.CloudSyncListener
import app.common.util.PartnerAppHelper
import app.adid.core.AnalyticsEventQueue as EventQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import registry.service.ServiceLocator

/**
 * The application, run by Tinker behind [CameraTinkerApplication]. TinkerBaseApplication holds
 * the privacy gate: the start-up here that needs the user's agreement runs only once it is given,
 * and until then only the splash (the launcher activity) and the web pages of the agreement may
 * open. The process-wide context is reached through the static members of the companion.
 */
class CameraApp(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent?
) : TinkerBaseApplication(
    application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
    applicationStartMillisTime, tinkerResultIntent
) {

    override fun onBaseContextAttached(base: Context) {
        // Set first: the base class and everything it starts reach the context through here.
        Companion.application = application
        super.onBaseContextAttached(base)
        // Tinker itself, with the first commit's reporters: PatchReporter hears how an installed
        // patch loaded, PatchUpgradeListener how a received patch was applied (app.patch.report).
        // Tinker is installed once per process.
        if (!Tinker.isTinkerInstalled()) {
            TinkerInstaller.install(
                this, PatchReporter(application), PatchUpgradeListener(application),
                DefaultPatchListener(application), DefaultTinkerResultService::class.java, UpgradePatch()
            )
        }
    }

    /**
     * Start-up that needs no agreement: crash handling, the registries of the shared screens
     * (privacy dialog, links, home entries) and the ad layer's record of the activity an ad shows
     * over.
     */
    override fun onCreate(application: Application, isDebug: Boolean, isPrivacyAgreementAgreed: Boolean) {
        super.onCreate(application, isDebug, isPrivacyAgreementAgreed)
        // Crash handling comes first, so that it also covers the rest of the start-up.
        CrashSetup.init(application)
        HandlerGuard.INSTANCE.install()
        ActivityLifecycleRegistrar.register(application)
        // The shared preferences store (RemotePrefs) is served from this process.
        RemotePrefs.registerProvider(application)
        // The stats database keeps what the config server sends (values, files, experiments).
        StatsStore.init()
        // The experiments it holds are loaded, and their begin/finish broadcasts heard.
        ExperimentManager.registerReceiver()
        // The share host of app.cache.pages.parser.ShareHostRegistry (app.cache7.WallpaperHostInstaller): the resumed screen
        // for the wallpaper renderer, and a picture handed over becomes the wallpaper.
        WallpaperHostInit.INSTANCE.init()
        // The face-effect result pages' provider (ServiceLocator): result files, the picker, the
        // completion page, face check and name lists (app.cache7.FaceEffectProviderInstaller).
        FaceEffectInit.INSTANCE.init()
        // The face engine the face effects hand their pictures to.
        FusionConfig.setBridge(FaceEngine())
        // Native ads follow the screen they are shown in (resume, destroy).
        application.registerActivityLifecycleCallbacks(HostLifecycleObservable.getInstance())
        AppInitializer.INSTANCE.init(application, ThirdPartyInfoProvider.INSTANCE, services)
        // The account part answers the sign-in state (AccountManager, the settings screen's
        // account row); it can be registered once per process.
        if (AccountApiHolder.apiRef.get() == null) {
            AccountSdk.getConfig(application).init()
        }
    }

    /**
     * Start-up that waits for the agreement (run once it is given, and at each later start): the
     * material downloads (app.material.download.MaterialDownloader) run on FileDownloader, which
     * must be set up with the context before its first task. Then the SDK set-up of
     * SdkInitializer: the report hook and listener, the install-id store, the URL bootstrap, the
     * event client with the common report flags (StartupConfig) and with it the app's partner
     * callback (the page events' way to the analytics queue), the cloud-file consumers
     * (CloudSyncListener) and the update plugin (initTasks). Its initProcess (a WebView data
     * folder per process and a lock file whose names are hidden strings) is not run: with the
     * names hidden the lock file would be the app's data folder itself. AppStartupInitializer's init steps
     * and the agreed coroutine of AppStartupInitializer.initAll follow.
     */
    override fun onPrivacyAgreementAgreed(application: Application, isDebug: Boolean) {
        super.onPrivacyAgreementAgreed(application, isDebug)
        FileDownloader.setup(application)
        val sdk = SdkInitializer()
        sdk.initAll(application)
        sdk.initBootstrap(application)
        sdk.initEventClient(application)
        PartnerAppHelper.setCallback(pageEvents)
        val cloudSync = CloudSyncListener()
        sdk.setupCloudSync(cloudSync)
        sdk.bindProvider(cloudSync)
        sdk.initTasks(application)
        // The update check of each start (an offer opens the update dialog) and the hot-patch
        // check (its state receivers, the cloud-file listener, then the first check).
        AppUpdateCoordinator.getInstance().checkUpdate(application, application.packageName,
            DialogActivity.listener(application, "launch"), null, AppUpdateCoordinator.HourlyCheckHandler(application))
        PatchManager.getInstance().applicationLike = this
        PatchManager.initReceiver()
        PatchManager.registerCloudListener()
        PatchManager.getInstance().handler.sendEmptyMessage(1)
        // The stats sync with the config server (app.stats.UpdateHandler and its receiver).
        SessionCacheStore.start(application)
        // The first commit's init steps of AppStartupInitializer, in the order the class holds them: the wake
        // time of the analytics agent, the ad SDK (adsdk AppUpdateCoordinator: its network adapters) and
        // the bidding layer's report sink, then
        // initAll (application holder, partner apps, crash and observer set-up, the start event,
        // user tags, and with the agreement the low-end camera setting, share targets, the gallery
        // loader and the in-app link navigator over the app's link router), then the USB state
        // monitor.
        val init = AppStartupInitializer()
        init.initWakeTime(application)
        init.initAds(application)
        init.initAll(application)
        init.initUsb(application)
        // The first commit's report init steps (app.cache7): the permission screens report each
        // step to the sink AliasDao sets (app.permission2 must be configured before use), the
        // resource downloads theirs to the one AppConfig sets, the font picker's to the one
        // AlphaMaskBuilder sets; StringDecoder registers the sink and the remote report switch
        // with app.analytics.Analytics; SdkBootstrap hands the app's HTTP layer (app.net3) the
        // client info each request carries and the signed cookie (app.net.SignatureParamsBuilder), and the
        // picture saver its SD-card options and report sink.
        PermissionInit.init(application)
        DownloadReportInit.init(application)
        ReportInit.INSTANCE.init()
        AnalyticsInit.INSTANCE.init()
        SdkBootstrap.init(application)
        // The collage pages' hooks (ListenerRegistry): their report sink, and the picture saving,
        // picker, face camera and completion page they hand on to (app.cache7.CollageCallbackInstaller).
        CollageInit.INSTANCE.init(application)
        // The agreed steps of AppStartupInitializer.initAll's coroutine (storage volumes, the new-photo notice
        // schedule, the resident notification bar), run off the main thread as initAll runs them.
        // initAll leaves them out in the process whose name is the package name plus a hidden
        // suffix; with the suffix hidden that is the main process, so there they are launched here.
        if (ProcessNames.getProcessName() == application.packageName + StringDecoder.decode("")) {
            CoroutineScope(Dispatchers.IO).launch {
                PrivacyInitCoroutine(application, null).invokeSuspend(Unit)
            }
        }
    }

    override fun isPrivacyAgreementAgreed(): Boolean = PrivacyHelper.INSTANCE.isPrivacyAccepted(application)

    override fun getAttribution(context: Context): AttributionInfo.Attribution? =
        AttributionInfo.instance.getAttribution(context)

    /** The splash is the launcher activity of the package. */
    override fun startSplashActivity() {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    override fun activitiesAllowedStartBeforePrivacyAgreementAgreed(): Array<Class<out Activity>> {
        val allowed = arrayListOf<Class<out Activity>>(WebViewActivity::class.java)
        launcherActivity()?.let { allowed.add(it) }
        return allowed.toTypedArray()
    }

    private fun launcherActivity(): Class<out Activity>? {
        val component = application.packageManager.getLaunchIntentForPackage(application.packageName)?.component
            ?: return null
        return try {
            Class.forName(component.className).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * The app's partner callback: the page events of AnalyticsEvents go to the analytics queue,
     * which uploads them to the events server. It names no partner host, so the hosts stay those
     * of camera_common_host.prop.
     */
    private val pageEvents = object : PartnerAppHelper.PartnerCallback {
        override fun getExtra(key: String): String? = null

        override fun onSuccess(type: Int, data: Bundle?) = EventQueue.enqueue(PAGE_EVENTS, type, data)

        override fun onFailure(type: Int, data: Bundle?) = EventQueue.enqueue(PAGE_EVENTS, type, data)
    }

    /** The services the app hands to the shared modules. */
    private val services = object : ServiceLocator {}

    companion object {

        /** The name the page events are queued under. */
        private const val PAGE_EVENTS = "page"

        private var application: Application? = null

        /** Time of the last wake registration, written by the analytics start-up. */
        @JvmField
        var registerWakeTime: Long = 0L

        @JvmStatic
        val globalContext: Application
            get() = checkNotNull(application) { "CameraApp is not created yet" }

        @JvmStatic
        fun getInstance(): Application = globalContext

        @JvmStatic
        fun instance(): Application = globalContext

        @JvmStatic
        fun get(): Application = globalContext

        @JvmStatic
        fun getContext(): Context = globalContext

        @JvmStatic
        fun getAppContext(): Context = globalContext

        @JvmStatic
        fun appContext(): Context = globalContext

        @JvmStatic
        fun applicationContext(): Context = globalContext

        /** Makes sure the application context is there before a caller reads bundled assets. */
        @JvmStatic
        fun init() {
            globalContext
        }

        @JvmStatic
        fun initialize() {
            init()
        }

        /** The keep-alive service is not part of this build: nothing to start. */
        @JvmStatic
        fun initKeepAlive() {
        }
    }
}
