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
import app.ads.mediation.nativeloader.GromoreInterstitialAdapter;
import core.ad.mediation.network.AdStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Requests splash ads from the mediation by position id (the GroMore position, the AM position and
 * the scene it is shown in, with the network slot the mediation falls back on) and keeps the ads
 * that were loaded ahead of time until they are shown. The mediation request itself
 * (GroMore splash through SplashAdWrapper) is not part of this build, so a request finds no ad.
 * The same holds for the native and rewarded requests of the newcomer guide: each answers no fill at
 * once through its failure callback, and a preload loads nothing. Interstitials go through GroMore's
 * interstitial loader, which fails at the request's time limit while the mediation has no config.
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
     * Requests GroMore's full-screen interstitial for the scene through {@link GromoreInterstitialAdapter}
     * (an ad preloaded for the scene is served at once); onLoaded gets the ad to show, onFailure is
     * called when none fills or the time limit passes first. The handle cancels it.
     */
    public final Cancellable requestInterstitialAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis,
            boolean enableHighSpeedAd, Function1<? super SplashAdController, Unit> onLoaded, Function0<Unit> onFailure) {
        return new GromoreInterstitialAdapter().load(scenePosId, new SessionLoaderB(groMorePosId, scenePosId, timeoutMillis),
                enableHighSpeedAd, new CallbackForwarder(onLoaded, onFailure));
    }

    /** Loads an interstitial ahead of time into the cache of the scene. */
    public final void preloadInterstitialAd(String groMorePosId, String amPosId, String scenePosId, long timeoutMillis) {
        new GromoreInterstitialAdapter().preload(scenePosId, new SnapshotFactory(groMorePosId, scenePosId, timeoutMillis));
    }

    /** Loads a native ad of the given style ahead of time; without a mediation nothing loads. */
    public final void requestNativeAd(String groMorePosId, AdStyle style, String amPosId, String scenePosId, long timeoutMillis) {
    }

    /**
     * Requests a native ad to render in a view of the page; onLoaded gets it, onFailure is called
     * when none fills (always here). The handle cancels the request.
     */
    public final Cancellable createNativeAdView(String groMorePosId, AdStyle style, String amPosId, String scenePosId,
            long timeoutMillis, boolean enableHighSpeedAd, Function1<? super ContainerAd<?>, Unit> onLoaded,
            Function0<Unit> onFailure) {
        onFailure.invoke();
        return Cancellable.COMPANION.getCancel();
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
