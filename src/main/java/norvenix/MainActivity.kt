/*
 * Hosts the app's main fragment and sends every exit through an exit interstitial. onCreate calls
 * setupAdView, which either hands off to AppInitializer and finishes, or creates the main
 * fragment, copies intent tags into it, commits it and starts home ad loading. When the same
 * attribution check passes, onCreate also starts the goods-list preload. Back presses go through
 * an optional recommendation dialog or a double-press check, and both lead to finishApp and
 * showSplash. Touches go to the fragment first when it implements TouchDispatchHandler, and
 * onNewIntent passes new tags to the existing fragment.
 */
package norvenix

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.normetra.cameraorpcts.R
import com.filter.camera.lite.MainService
import ads.splash.AttributionInfo
import ads.splash.BaseFragment
import ads.splash.MainTabFragment
import ads.splash.TouchDispatchHandler
import adsdk.mediation.request.view.AdLayoutParams
import ad.callback.AdInnerListener
import app.camera.feature.home.ad.preload.HomeAdLoader
import app.ads.recycler.NativeAdAdapter
import app.ads.recycler.OpenInEditorCallback
import app.ads.recycler.CameraTipController
import app.ads.recycler.BannerAdLoader
import app.gallery.model.PickerConfig
import app.statusbar.core.StatusBarStyler
import app.ui.notch.NotchAwareActivity
import ads.interstitial.ExitAppAdHelper
import app.ui.common.feature.analytics.logItemEvent
import app.ui.common.feature.analytics.logNamedEvent
import app.photo.edit.main.dialog.RecGuideDialog
import app.camera.util.ClickThrottle
import app.camera.util.ExitType
import app.camera.util.GamelyPlayManager
import app.common.core.toast.ToastUtil
import app.base.AppInitializer

class MainActivity : NotchAwareActivity() {

    companion object {
        var isExitAppAllowed = false
    }

    /**
     * Set only after showSplash has requested the exit ad, read by onRestart, and never reset.
     */
    private var splashShown = false
    /**
     * Assigned once in setupAdView. It stays null when setupAdView finishes early, so touch
     * dispatch and onNewIntent then use their default paths.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var lastBackTime: Long = 0
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds, compared against differences of System.currentTimeMillis().
     */
    private val backInterval = 2000

    /**
     * Every exit path calls this instead of finish(); showSplash decides whether to finish now or
     * after the ad.
     */
    private fun finishApp() {
        showSplash()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragment = currentFragment
        // A fragment implementing TouchDispatchHandler decides the touch result first; only SUPER falls
        // through to the normal activity dispatch.
        return if (fragment is TouchDispatchHandler) {
            when (fragment.dispatchTouchEvent(ev)) {
                TouchDispatchHandler.DispatchResult.TRUE -> true
                TouchDispatchHandler.DispatchResult.FALSE -> false
                TouchDispatchHandler.DispatchResult.SUPER -> super.dispatchTouchEvent(ev)
            }
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The recommendation step runs only when this exit page type is enabled; otherwise the
        // press goes straight to the double-press check.
        if (GamelyPlayManager.isPageTypeEnabled(ExitType.TYPE_EXIT_APP)) {
            // A throttled press returns without touching lastBackTime, so it counts as neither a
            // first nor a second press.
            if (!ClickThrottle.isAllowed()) {
                return
            }

            val recommends = GamelyPlayManager.getPendingRecommendList(this)
            // A null or empty list falls through to the double-press check; otherwise closing the
            // dialog exits via finishApp.
            if (!recommends.isNullOrEmpty()) {
                val exitDialog = RecGuideDialog.factory.create()
                exitDialog.setCloseListener { finishApp() }
                exitDialog.show(supportFragmentManager, "ExitAppDialogFragment")
                return
            }
        }

        // A second back press within the interval leaves the app
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 ms with lastBackTime 0 shows the toast and stores 10000; a
        // press at 11500 ms gives 1500, which is not above 2000, so the app exits. A gap of
        // exactly 2000 also exits.
        if (currentTime - lastBackTime > backInterval) {
            ToastUtil.showToast(this, R.string.co)
            lastBackTime = currentTime
        } else {
            logNamedEvent("back_system", "home_page")
            finishApp()
        }
    }

    override fun setupStatusBar() {
        val statusBar = StatusBarStyler.from(this)
        statusBar.fitsSystemWindows(false)
        statusBar.setStatusBarColor(R.color.sy)
        // The navigation bar colour comes from another module's R class.
        statusBar.setNavigationBarColor(org.lorvaria.mediation.ssp.R.color.white)
        statusBar.apply()
    }

    override fun getLayoutId(): Int {
        return R.layout.av
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdView()
        // Uses the same check as setupAdView, so the preload runs only on the path where the
        // fragment was set up.
        if (AttributionInfo.instance.isUnnatural(this)) {
            preLoadGoodList()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The tags' handlers read their extras (such as extra_url) from the activity's intent.
        setIntent(intent)
        // Each tag is read on its own; every non-null one triggers its handler in the order
        // locker, notification, shortcut.
        val extraTag = intent?.getStringExtra("extra_tag")
        val notificationTag = intent?.getStringExtra("notification_extra_tag")
        val shortcutTag = intent?.getStringExtra("shortcutTag")
        // Tags that arrive before a fragment exists are dropped.
        currentFragment?.let { fragment ->
            extraTag?.let { fragment.showLocker(this, it) }
            notificationTag?.let { fragment.handleNotification(this, it) }
            shortcutTag?.let { fragment.handleShortcut(this, it) }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back after the exit ad was shown closes the activity
        if (splashShown) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun setupAdView() {
        // When isUnnatural returns false, no fragment is created and the activity finishes right
        // after starting AppInitializer.
        if (!AttributionInfo.instance.isUnnatural(this)) {
            AppInitializer.INSTANCE.start(this, null)
            finish()
            return
        }

        if (currentFragment == null) {
            val mainService = MainService.getOrNull()
            // The MainService fragment is preferred; MainTabFragment is used when the service or
            // its fragment is null.
            currentFragment = mainService?.createMainFragment(null) ?: MainTabFragment()
        }

        // Extras are copied into the fragment before the commit so it has them when it starts;
        // commitAllowingStateLoss lets the replace go through even after state was saved.
        currentFragment?.let { fragment ->
            fragment.pendingShortcut = intent?.getStringExtra("shortcutTag")
            fragment.notificationTag = intent?.getStringExtra("notification_extra_tag")
            fragment.lockerTag = intent?.getStringExtra("extra_tag")
            fragment.extraToWhere = intent?.getStringExtra("extra_to_where")
            supportFragmentManager.beginTransaction()
                .replace(R.id.su, fragment, "BaseMainFragment")
                .commitAllowingStateLoss()
        }

        HomeAdLoader.loadAd(this)
    }

    /**
     * Builds a multi-select picker config with camera, back button, cutout source, ad components
     * and request code 4, then opens MediaSelectActivity with it.
     */
    fun showErrorToast() {
        val config = PickerConfig.Builder().apply {
            setShowCamera(true)
            setShowBack(true)
            setResultCallback(OpenInEditorCallback("cutout", false))
            setSource("cutout")
            setMultiSelect(true)
            setHost(CameraTipController())
            setAdView(NativeAdAdapter())
            setAdProvider(BannerAdLoader())
            setRequestCode(4)
        }.build()
        MediaSelectActivity.launch(this, config)
    }

    // Shows the exit interstitial; the activity finishes when it is dismissed
    private fun showSplash() {
        // Inflated with the application context; it becomes the container passed to
        // AdLayoutParams.
        val splashView = View.inflate(applicationContext, R.layout.ug, null) as ViewGroup
        val adHelper = ExitAppAdHelper.INSTANCE.getExitAd(this)
        // With no usable exit ad, the activity finishes at once and splashShown stays false.
        if (!ExitAppAdHelper.INSTANCE.isAdAvailable(adHelper)) {
            finish()
        } else {
            adHelper?.setEventListener(object : AdInnerListener {
                override fun onAdClicked() {
                    logItemEvent(
                        "operation_inter_ad",
                        action = "ad_click",
                        fromSource = ExitAppAdHelper.INSTANCE.positionId,
                        fromSourceId = ExitAppAdHelper.INSTANCE.unitAdId,
                        adType = "inter",
                        source = adHelper.sourceTag
                    )
                }

                // The activity finishes only here; onAdClosed below does nothing.
                override fun onAdDismissed() {
                    logItemEvent("operation_inter_ad", null, "ad_close", ExitAppAdHelper.INSTANCE.positionId, ExitAppAdHelper.INSTANCE.unitAdId, null, "inter", null, null, adHelper.sourceTag)
                    finish()
                }

                override fun onAdClosed() {}

                override fun onAdDisplayed() {
                    logItemEvent("operation_inter_ad", null, "ad_impression", ExitAppAdHelper.INSTANCE.positionId, ExitAppAdHelper.INSTANCE.unitAdId, null, "inter", null, null, adHelper.sourceTag)
                }
            })
            val baseAdView = AdLayoutParams.Builder(splashView).build()
            adHelper?.loadAdWithListener(baseAdView)
            // Set right after the load request, whether or not the ad is shown; if the user leaves
            // and returns, onRestart finishes the activity.
            splashShown = true
        }
    }

    private fun preLoadGoodList() {
        // Runs in lifecycleScope, so the preload is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = PreLoadGoodListCoroutine())
    }
}
