package ad.nativeloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.loader.display.AdBanner;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.SplashAdType;
import ads.splash2.SplashAdController;
import app.ad.loader.listener.AdShowHelper;
import app.ads.mediation.loader.core.Cancellable;
import app.ads.sdk.api.container.ContainerAd;
import app.ads.mediation.nativeloader.MediationAdFacade;
import app.ad.mediation.nativeloader.network.AdSize;
import app.ads.mediation.gromore.NativeAdLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Requests splash ads from the mediation by position id (the GroMore position, the AM position and
 * the scene it is shown in, with the network slot the mediation falls back on) and keeps the ads
 * that were loaded ahead of time until they are shown. The mediation request itself
 * (GroMore splash through SplashAdWrapper) is not part of this build, so a request finds no ad.
 * The same holds for the rewarded requests of the newcomer guide: each answers no fill at once
 * through its failure callback, and a preload loads nothing. Interstitials and native ads go through
 * GroMore's loaders, which fail at the request's time limit while the mediation has no config.
 */
public final class RequestSender {
    public static final RequestSender INSTANCE = new RequestSender();

    private final Map<String, AdBanner<SplashAdType>> splashCache = new ConcurrentHashMap<>();

    private RequestSender() {
    }

    public final boolean hasCache(String posId) {
        return splashCache.containsKey(posId);
    }

    /** Hands the cached ad over once: it leaves the cache. */
    public final AdBanner<SplashAdType> getCacheSplashAd(String posId) {
        return splashCache.remove(posId);
    }

    /**
     * Serves the ad cached for the scene when there is one, else requests one; the handle cancels
     * the request.
     */
    public final Cancellable loadSplashAd(String groMorePosId, String amPosId, String scenePosId, FallbackAdSlot fallbackSlot,
            Long timeoutMillis, boolean enableHighSpeedAd, Function1<? super AdBanner<SplashAdType>, Unit> onLoaded,
            Function0<Unit> onFailure) {
        AdBanner<SplashAdType> cached = getCacheSplashAd(scenePosId);
        if (cached != null) {
            onLoaded.invoke(cached);
        } else {
            onFailure.invoke();
        }
        return Cancellable.COMPANION.getCancel();
    }

    /** Loads an ad ahead of time into the cache of the scene; without a mediation nothing loads. */
    public final void preload(String groMorePosId, String amPosId, String scenePosId, FallbackAdSlot fallbackSlot,
            Long timeoutMillis) {
    }

    // Applies default arguments: bit 16 drops the timeout.
    public static void preload(RequestSender sender, String groMorePosId, String amPosId, String scenePosId,
            FallbackAdSlot fallbackSlot, Long timeoutMillis, int mask, Object marker) {
        sender.preload(groMorePosId, amPosId, scenePosId, fallbackSlot, (mask & 16) != 0 ? null : timeoutMillis);
    }

    /**
     * Requests GroMore's full-screen interstitial for the scene through the mediation's
     * {@link MediationAdFacade} (an ad preloaded for the scene is served at once); onLoaded gets the ad to
     * show, onFailure is called when none fills or the time limit passes first. The handle cancels
     * it.
     */
    public final Cancellable requestInterstitialAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis,
            boolean enableHighSpeedAd, Function1<? super SplashAdController, Unit> onLoaded, Function0<Unit> onFailure) {
        return MediationAdFacade.INSTANCE.loadBannerAd(scenePosId, groMorePosId, scenePosId, timeoutMillis, enableHighSpeedAd,
                onLoaded, onFailure);
    }

    /** Loads an interstitial ahead of time into the cache of the scene. */
    public final void preloadInterstitialAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis) {
        MediationAdFacade.INSTANCE.trackLoading(scenePosId, groMorePosId, scenePosId, timeoutMillis);
    }

    /** Loads GroMore's native ad of the given style ahead of time into the cache of the scene. */
    public final void requestNativeAd(String groMorePosId, AdSize style, String amPosId, String scenePosId, long timeoutMillis) {
        MediationAdFacade.INSTANCE.sendRequest(scenePosId, style, groMorePosId, scenePosId, timeoutMillis);
    }

    /**
     * Requests GroMore's native ad to render in a view of the page through {@link NativeAdLoader}
     * (not {@link MediationAdFacade#loadNativeAd}, which requires a style; the pages' own requests have none):
     * an ad preloaded for the scene is handed to onLoaded at once; otherwise, with enableHighSpeedAd
     * the request waits for a load (onFailure when none fills or the time limit passes), without it
     * onFailure is called at once. The handle cancels the request.
     */
    public final Cancellable createNativeAdView(String groMorePosId, AdSize style, String amPosId, String scenePosId,
            long timeoutMillis, boolean enableHighSpeedAd, Function1<? super ContainerAd<?>, Unit> onLoaded,
            Function0<Unit> onFailure) {
        return new NativeAdLoader().load(scenePosId, new PageFetchTask(style, groMorePosId, scenePosId, timeoutMillis),
                enableHighSpeedAd, new ListCallbackForwarder(onLoaded, onFailure));
    }

    /** Loads a rewarded ad ahead of time for the scene; without a mediation nothing loads. */
    public final void preloadRewardedAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis) {
    }

    /**
     * Requests a rewarded ad for the scene; onLoaded gets the ad to show, onFailure is called when
     * none fills (always here). The handle cancels the request.
     */
    public final Cancellable requestRewardedAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis,
            boolean enableHighSpeedAd, Function1<? super AdShowHelper, Unit> onLoaded, Function0<Unit> onFailure) {
        onFailure.invoke();
        return Cancellable.COMPANION.getCancel();
    }
}
