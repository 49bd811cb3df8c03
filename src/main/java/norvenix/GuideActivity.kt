/*
 * Shows a one-time guide screen that leads into a media picker. onCreate chooses between two
 * layouts from GuideStateTracker, routes every tap to finishGuide, starts an endless pulse on the
 * try button, fills the labels from ConfigLoader and starts background preloading. It also sets
 * StateHolder to blocked with mode 1, and onBackPressed resets it to unblocked with mode 0. When
 * the guide is enabled, onResume schedules an automatic finishGuide. onDestroy clears the pending
 * handler callbacks and the animation so nothing fires after the screen is gone.
 */
package norvenix

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.AlbumPreloader
import app.ads.leave.ConfigLoader
import app.ads.recycler.BannerAdLoader
import app.ads.recycler.CameraTipController
import app.ads.recycler.NativeAdAdapter
import app.ads.recycler.ShareLink
import app.gallery.model.PickerConfig
import app.analytics.event.AnalyticsEvents
import app.analytics.event.EventSender
import app.camera.util.ClickThrottle
import app.camera.util.VipRepository
import app.common.util.PartnerAppHelper
import app.album.image.GuideStateTracker
import app.permission2.StateHolder
import app.ads.recycler.OpenInEditorCallback
import app.settings.store.AssetHelper
import app.statusbar.core.HideFlags
import app.statusbar.core.StatusBarStyler
import app.ui.notch.NotchAwareActivity
import bolts.Task
import com.normetra.cameraorpcts.R
import com.filter.camera.lite.R as LiteR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuideActivity : NotchAwareActivity() {

    /**
     * Created on the main looper in onCreate; onResume posts the delayed auto-finish here, so
     * onDestroy can drop it with one removeCallbacksAndMessages call.
     */
    lateinit var handler: Handler
    /**
     * Built lazily by startPulse and reused, so the shake-then-pulse cycle restarts the same
     * instance instead of creating a new one.
     */
    var pulseAnimation: ScaleAnimation? = null
    var isDone = false
    var isGuideEnabled = false
    /**
     * Read by onDestroy so that a back exit logs only the "back" event and not also "close".
     */
    var isBackPressed = false

    override fun getLayoutId() = R.layout.ak

    override fun setupStatusBar() {
        val styler = StatusBarStyler.from(this)
        styler.setHideFlags(HideFlags.FLAG_HIDE_BAR)
        styler.setLightStatusBar(true)
        styler.apply()
    }

    override fun onBackPressed() {
        // The "back" event is logged before the throttle check, so it is also sent for presses
        // that are consumed by the shake.
        AnalyticsEvents.logItemEventWithSource(
            "new_guide",
            "back"
        )
        // When canGoBack returns true, the press is swallowed: the button shakes, the activity
        // stays and StateHolder is left blocked.
        if (ClickThrottle.canGoBack()) {
            shakeTryButton()
            return
        }
        // Set before super.onBackPressed, which can finish the activity, so onDestroy already sees
        // the flag.
        isBackPressed = true
        StateHolder.setBlocked(false)
        StateHolder.instance.setMode(0)
        super@GuideActivity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(mainLooper)
        // Cached once here for onResume and the layout choice, while finishGuide reads the tracker
        // again when it runs.
        isGuideEnabled = GuideStateTracker.instance.isGuideEnabled()
        if (!isGuideEnabled) {
            findViewById<CardView>(LiteR.id.cardView)?.visibility = View.VISIBLE
            findViewById<View>(LiteR.id.baseView)?.visibility = View.VISIBLE
            findViewById<ImageView>(LiteR.id.cardView1)?.visibility = View.INVISIBLE

            val lottieView = findViewById<RetryLottieView>(LiteR.id.lottie_view)
            if (lottieView != null) {
                lottieView.setImageAssetsFolder("vip_i")
                lottieView.setAnimation(R.raw.u)
                lottieView.interruptWaitTime = 1500
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation()
                }
            }
        } else {
            findViewById<CardView>(LiteR.id.cardView)?.visibility = View.INVISIBLE
            findViewById<View>(LiteR.id.baseView)?.visibility = View.INVISIBLE
            // Only in the enabled layout does this image also act as a shortcut to finishGuide.
            findViewById<ImageView>(LiteR.id.cardView1)?.setOnClickListener {
                sendEvent("guide_fourth", "hand")
                finishGuide()
            }
            // This label is overwritten below whenever ConfigLoader returns a non-null config.
            findViewById<TextView>(LiteR.id.tvTry)?.text =
                AssetHelper.getString("hPMboL0", "模版已解锁！看看效果")
        }

        AnalyticsEvents.logGuideShowBasic("new_guide", null)

        findViewById<TextView>(LiteR.id.tvTry)?.setOnClickListener {
            sendEvent("guide_fourth", "hand")
            finishGuide()
        }

        findViewById<FrameLayout>(LiteR.id.cardView)?.setOnClickListener {
            sendEvent("guide_fourth", "hand")
            finishGuide()
        }

        // startPulse returns at once if the view lookup gives null.
        startPulse(findViewById(LiteR.id.tvTry))

        // When config is null, both labels keep the text set above and the layout defaults.
        ConfigLoader.getInstance().loadConfig()
        val configInfo = ConfigLoader.getInstance().config
        if (configInfo != null) {
            // An empty name falls back to a string resource, and an empty value for tvTips does
            // the same below.
            val text = if (TextUtils.isEmpty(configInfo.name)) {
                PartnerAppHelper.getContext().getText(R.string.yz)
            } else {
                configInfo.name
            }
            // The button label is cut to at most 8 characters
            findViewById<TextView>(LiteR.id.tvTry)?.text =
                if (text.length > 8) text.subSequence(0, 8).toString() else text
            findViewById<TextView>(LiteR.id.tvTips)?.text =
                if (TextUtils.isEmpty(configInfo.value)) {
                    PartnerAppHelper.getContext().getText(R.string.yy)
                } else {
                    configInfo.value
                }
        }

        // The preload runs on a bolts background executor, and its result is not awaited.
        Task.callInBackground { AlbumPreloader.getInstance().preload() }
        preLoadGoodList()
        // Only the back path in this class clears these again; a finish through finishGuide leaves
        // them as set here.
        StateHolder.setBlocked(true)
        StateHolder.instance.setMode(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isBackPressed) {
            AnalyticsEvents.logItemEventWithSource(
                "new_guide",
                "close"
            )
        }
        // Passing null removes every pending callback, including the auto-finish posted in
        // onResume.
        handler.removeCallbacksAndMessages(null)
        pulseAnimation?.cancel()
        pulseAnimation = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the foreground sends the event again and
        // posts another delayed finish; isDone stops repeats once the picker has opened.
        if (isGuideEnabled) {
            EventSender.sendSimpleEvent("guide_fourth", "", "")
            handler.postDelayed({
                sendEvent("guide_fourth", "auto")
                finishGuide()
            }, AssetHelper.getLong("2Gmk18i", 3000L))
        }
    }

    fun shakeTryButton() {
        pulseAnimation?.cancel()
        // When the shake ends, the listener restarts the pulse, because the pulse was cancelled
        // just above.
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.bp)
        shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                startPulse(findViewById<TextView>(LiteR.id.tvTry))
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        findViewById<TextView>(LiteR.id.tvTry)?.startAnimation(shakeAnimation)
    }

    fun startPulse(target: View?) {
        if (target == null) return
        if (pulseAnimation == null) {
            // Scales from 1.0 to 0.9 around the view's centre over 600 ms, then reverses forever,
            // so one shrink-and-grow cycle takes 1200 ms.
            pulseAnimation = ScaleAnimation(
                1.0f,
                0.9f,
                1.0f,
                0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 600L
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        }
        target.startAnimation(pulseAnimation)
    }

    fun preLoadGoodList() {
        // Tied to lifecycleScope, so the fetch is cancelled with the activity; any exception is
        // printed and dropped, and the result is not used.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    VipRepository.INSTANCE.fetchGoodsGroups()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun finishGuide() {
        if (isDone) return
        // When the throttle rejects the click, the function returns without opening the picker or
        // calling finish, and the activity stays on screen; a later tap or the timer can still
        // finish the guide.
        if (!ClickThrottle.canClick()) return
        // The tracker is re-read here, so finished is recorded only if the guide is still enabled
        // at the moment of the tap or timeout.
        if (GuideStateTracker.instance.isGuideEnabled()) {
            GuideStateTracker.instance.setFinished(true)
        }
        // The flag is set after the ClickThrottle check, so only a call that opens the picker
        // blocks every later call from this activity.
        isDone = true
        AnalyticsEvents.logItemEventWithSource(
            "new_guide",
            "try"
        )

        // The picker shows the camera, back button and videos, uses a page size of 4, tags itself
        // with the "new_guide" source and hands the result to OpenInEditorCallback with "cutout".
        val builder = PickerConfig.Builder()
        builder.setShowCamera(true)
        builder.setShowBack(true)
        builder.setResultCallback(OpenInEditorCallback("cutout", false))
        builder.setSource("new_guide")
        builder.setAllowVideo(true)
        builder.setHost(CameraTipController())
        builder.setAdView(NativeAdAdapter())
        builder.setAdProvider(BannerAdLoader())
        builder.setPageSize(4)
        MediaSelectActivity.launch(
            this,
            builder.build()
        )
        // Finishing right after the launch removes the guide, so backing out of the picker does
        // not land here again.
        finish()
    }

    private fun sendEvent(tag: String, keyWord: String) {
        // Only the first slot (tag) and the seventh (keyWord) of the eight are filled; the rest
        // are null.
        EventSender.sendEight(
            tag, null, null, null,
            null,
            null,
            keyWord, null
        )
    }
}
