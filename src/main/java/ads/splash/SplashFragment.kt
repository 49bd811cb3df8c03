/*
 * Runs the splash screen. When the view model reports privacy status 1, it starts a progress bar
 * that lasts as long as the splash ad timeout, queries install attribution and, for UNNATURAL
 * attribution, loads a splash ad. Status 2 shows the agreement dialog instead. Attribution results
 * and progress completion both pass through logStep, which reads attributionCallback to tell
 * whether the bar has reached 100. Ending progressAnimator early lets an ad result or NATURAL
 * attribution jump straight to the finish handling in onProgressUpdate, whose last step posts
 * privacyFlag.
 */
package ads.splash

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsEvents
import app.config.remote.RemoteConfigFlags
import app.camera.util.AppFlags
import app.common.util.camera.screen.ScreenInfo
import ads.splash.SplashLaunchManager
import app.promotion.PromotionManager
import app.splash.viewmodel.SplashViewModel
import app.ad.loader.display.AdBanner
import app.ad.loader.mediation.network.SplashAdType
import base.core.util.ContextProvider
import base.core.util.device.DeviceInfo
import base.app.context.startup.DeferredStartup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.normetra.cameraorpcts.R
import com.gyf.immersionbar.NotchUtils
import app.base.AgreementDialog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class SplashFragment : Fragment() {

    /**
     * Attribution listener passed to query and removed by identity in onDestroyView and logStep,
     * so it must stay this same instance. It stores the result before calling logStep so that
     * logStep's branches can read it.
     */
    private val onReady: (AttributionInfo.Attribution) -> Unit = {
        attributionResult.set(it)
        AttributionBus.INSTANCE.publish(it)
        logStep("AttributionQueryEnd")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.`as`, container, false)
    }

    private var viewModel: SplashViewModel? = null
    private var splashContainer: FrameLayout? = null
    private var loadingContainer: ViewGroup? = null
    private var progressBar: ProgressBar? = null
    private var percentText: TextView? = null
    private var loadingText: TextView? = null
    private var subtitleText: TextView? = null
    /**
     * Its duration equals splashAd.timeoutMillis, so reaching 100 means the ad timed out. Calling
     * end() on it forces value 100 and runs the finish handling at once.
     */
    internal var progressAnimator: ValueAnimator? = null

    // Set once the loading progress has reached its end
    private val attributionCallback = AtomicBoolean(false)
    /**
     * Null until onReady delivers a result. Every branch in logStep and onProgressUpdate switches
     * on this value.
     */
    internal val attributionResult = AtomicReference<AttributionInfo.Attribution?>()
    private val splashAdLazy: Lazy<SplashAdLoader> = lazy { SplashAdLoader() }
    private val splashAd get() = splashAdLazy.value

    /**
     * Null means no ad load was started. TimeoutState means a load is in flight. Ready and
     * FailedToLoad are the load's outcomes.
     */
    internal val adHolder = AtomicReference<AdState?>()

    private val agreementDialog: AgreementDialog by lazy {
        // Created on first use with requireActivity, so it must first be accessed while the
        // fragment is attached.
        AgreementDialog.ClickGuard.Companion.`$$INSTANCE`.get().create(
            requireActivity(),
            PrivacyAgreeAction(this),
            PrivacyRefuseAction(this)
        )
    }

    sealed interface AdState
    data class Ready(val ad: AdBanner<SplashAdType>) : AdState
    object FailedToLoad : AdState
    object TimeoutState : AdState


    override fun onDestroyView() {
        // The listener is removed first so a late attribution result cannot call logStep after the
        // views are gone. ValueAnimator.cancel does not push the value to 100, so cancelling here
        // skips the finish handling.
        AttributionInfo.instance.removeListener(onReady)
        splashAd.cancel()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        SplashLaunchManager.markResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        splashContainer = view.findViewById(R.id.aq8)
        loadingContainer = view.findViewById(R.id.al2)
        progressBar = view.findViewById(R.id.adj)
        percentText = view.findViewById(R.id.afs)
        loadingText = view.findViewById(R.id.tv_loading)
        subtitleText = view.findViewById(R.id.tv_subtitle)
        observeViewModel(view)
        AnalyticsEvents.logItemEventWithSource("splash_screen", null)
    }

    private fun fadeIn(view: View?, fromAlpha: Float, toAlpha: Float, duration: Long) {
        // Only a view that is not yet visible is shown and animated, so repeated calls do not
        // restart the fade. A null view falls through and nothing happens.
        if (view?.visibility != View.VISIBLE) {
            view?.visibility = View.VISIBLE

            AlphaAnimation(fromAlpha, toAlpha).apply {
                this.duration = duration
                view?.startAnimation(this)
            }
        }
    }

    private fun checkRequirements() {
        // Skips the promotion request when the fragment is not attached.
        val activity = activity ?: return
        PromotionManager.requestPromotionData(activity, null)
    }

    private fun markLoaded() {
        viewModel?.privacyFlag?.postValue(true)
    }

    private fun showAgreement() {
        if (agreementDialog.isShowing) return
        // This listener runs when the dialog is shown. It initializes device info and logs the
        // privacy dialog event.
        agreementDialog.setOnShowListener { di -> onAgreementDismissed(di) }
        agreementDialog.show()
    }

    internal fun startAdLoad() {
        DeferredStartup.start()

        activity?.let {
            // Posted to the loading container so the notch check runs on a later main-thread turn.
            loadingContainer?.post {
                applyNotchPadding(it)
            }
            if (AppFlags.isEnabled()) {
                if (RemoteConfigFlags.isRewardEnabled()) {
                    // An empty help URL skips the image preload. Otherwise Glide caches the
                    // decoded resource on disk without displaying it.
                    RemoteConfigFlags.getHelpUrl().takeIf { url -> url.isNotEmpty() }
                        ?.let { url ->
                            Glide.with(it.application)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .preload()
                        }
                }
            }
        }

        startFadeAnimations()

        // Starts after the progress animator exists, because a NATURAL result calls
        // requireNotNull(progressAnimator).
        AttributionInfo.instance.query(ContextProvider.getApplicationContext(), onReady)
        checkRequirements()
    }


    private fun startFadeAnimations() {
        startProgress()
        fadeIn(loadingText, 0f, 1f, DURATION_FADE_IN)
        fadeIn(subtitleText, 0f, 1f, DURATION_FADE_IN)
    }

    internal fun logStep(key: String) {
        // False while the bar is still running. In that case, attribution either starts the ad
        // load or ends the bar early. Once true, every case finishes by calling markLoaded.
        val isFinished = attributionCallback.get()
        if (isFinished) {
            when (attributionResult.get()) {
                AttributionInfo.Attribution.UNNATURAL -> {
                    AttributionInfo.instance.saveCurrentAttr(ContextProvider.getContext(), AttributionInfo.Attribution.UNNATURAL)
                    // After the splash ad has been handled, a HOT ad is preloaded for the next
                    // launch.
                    splashAd.preload(TabPosition.HOT)
                    markLoaded()
                }
                AttributionInfo.Attribution.NATURAL -> {
                    AttributionInfo.instance.saveCurrentAttr(ContextProvider.getContext(), AttributionInfo.Attribution.NATURAL)
                    markLoaded()
                }
                null -> {
                    // Progress ended with no attribution. The listener is removed so a late result
                    // cannot run this again, and NATURAL is saved as the default.
                    AttributionInfo.instance.removeListener(onReady)
                    AttributionInfo.instance.saveCurrentAttr(ContextProvider.getContext(), AttributionInfo.Attribution.NATURAL)
                    markLoaded()
                }
            }
        } else {
            when (attributionResult.get()) {
                AttributionInfo.Attribution.UNNATURAL -> {
                    AttributionInfo.instance.saveCurrentAttr(ContextProvider.getContext(), AttributionInfo.Attribution.UNNATURAL)
                    loadSplashAd()
                }
                AttributionInfo.Attribution.NATURAL -> {
                    AttributionInfo.instance.saveCurrentAttr(ContextProvider.getContext(), AttributionInfo.Attribution.NATURAL)
                    // NATURAL attribution never loads an ad. Ending the bar reaches
                    // onProgressUpdate with adHolder null, which comes back here through the
                    // finished branch.
                    requireNotNull(progressAnimator).end()
                }
                else -> {
                    // attribution not known yet, wait for it
                }
            }
        }
    }

    private fun loadSplashAd() {
        val launchType: TabPosition
        // This picks the launch type. A first launch according to SplashLaunchManager gives FIRST.
        // Otherwise, the first load while the shared firstLaunch flag is false gives COLD and sets
        // the flag. Any later load gives HOT.
        if (SplashLaunchManager.INSTANCE.isFirstLaunch()) {
            SplashLaunchManager.INSTANCE.markFirstLaunchDone()
            SplashLaunchManager.firstLaunch.compareAndSet(false, true)
            launchType = TabPosition.FIRST
        } else if (!SplashLaunchManager.firstLaunch.get()) {
            SplashLaunchManager.firstLaunch.compareAndSet(false, true)
            launchType = TabPosition.COLD
        } else {
            launchType = TabPosition.HOT
        }
        // Set before load so that, if the bar reaches 100 first, onProgressUpdate sees
        // TimeoutState and cancels the load.
        adHolder.set(TimeoutState)
        splashAd.load(
            launchType,
            {
                // The state is stored before end() because end() runs onProgressUpdate
                // synchronously, and that reads adHolder.
                adHolder.set(Ready(it))
                requireNotNull(progressAnimator).end()
            },
            {
                adHolder.set(FailedToLoad)
                requireNotNull(progressAnimator).end()
            }
        )
    }


    private fun startProgress() {
        val duration = splashAd.timeoutMillis

        progressBar?.apply {
            max = 100
            progress = 0
            visibility = View.VISIBLE
        }

        // Counts 0 to 100 over the timeout. For example, a timeoutMillis of 5000 moves about one
        // percent every 50 ms.
        ValueAnimator.ofInt(0, 100).apply {
            progressAnimator = this
            this.duration = duration
            addUpdateListener { animation -> onProgressUpdate(animation) }
            start()
        }
    }

    private fun observeViewModel(view: View) {
        viewModel?.privacyStatus?.observe(viewLifecycleOwner, ::onReadyChanged)
        // Without an attached activity, the status check is skipped, and the observer never
        // triggers startAdLoad or the dialog.
        viewModel?.checkPrivacyStatus(activity ?: return)
    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        progressBar?.progress = animatedValue
        percentText?.text = "${animation.animatedValue}%"
        // Reached either naturally at timeout or through end() after an ad result or NATURAL
        // attribution. compareAndSet keeps the flag true once set.
        if (animatedValue >= 100) {
            attributionCallback.compareAndSet(false, true)
            when (attributionResult.get()) {
                AttributionInfo.Attribution.UNNATURAL -> {
                    when (val state = adHolder.get()) {
                        TimeoutState -> {
                            splashAd.cancel()
                            logStep("LoadingEndDueToTimeoutWithUnnatural")
                        }
                        FailedToLoad -> logStep("LoadingEndDueToFailedToLoadAdWithUnnatural")
                        is Ready -> {
                            // The loading views are swapped for the ad container before showing.
                            // The show callback then runs logStep with the flag already true,
                            // which completes the flow.
                            loadingContainer?.visibility = View.GONE
                            splashContainer?.visibility = View.VISIBLE
                            splashAd.show(
                                requireNotNull(splashContainer) { "mSplashContainer is null." },
                                state.ad
                            ) {
                                logStep("OnPostAdShowWithUnnatural")
                            }
                        }
                        null -> logStep("NoSplashAdWithUnnatural")
                    }
                }
                AttributionInfo.Attribution.NATURAL -> {
                    when (val state = adHolder.get()) {
                        TimeoutState -> {
                            splashAd.cancel()
                            logStep("LoadingEndDueToTimeoutWithNatural")
                        }
                        FailedToLoad -> logStep("LoadingEndDueToFailedToLoadAdWithNatural")
                        is Ready -> {
                            loadingContainer?.visibility = View.GONE
                            splashContainer?.visibility = View.VISIBLE
                            splashAd.show(
                                requireNotNull(splashContainer) { "mSplashContainer is null." },
                                state.ad
                            ) {
                                logStep("OnPostAdShowWithNatural")
                            }
                        }
                        null -> logStep("NoSplashAdWithNatural")
                    }
                }
                // The bar finished before attribution arrived. logStep's null branch then defaults
                // to NATURAL.
                null -> logStep("LoadingEndDueToTimeoutWithAttrNotEnd")
            }
        }
    }

    private fun onAgreementDismissed(di: DialogInterface) {
        DeviceInfo.initDevice()
        AnalyticsEvents.logItemEventPartial("privacy_dialog", null, "first", null, null, "dialog", null, null, null, null, null)
    }

    private fun onReadyChanged(state: Int) {
        when (state) {
            // Status values other than 1 and 2 are ignored.
            1 -> startAdLoad()
            2 -> showAgreement()
        }
    }

    private fun applyNotchPadding(activity: FragmentActivity) {
        ScreenInfo.setNotch(NotchUtils.hasNotchScreen(activity))
    }

    companion object {
        private const val DURATION_FADE_IN = 1500L
    }
}
