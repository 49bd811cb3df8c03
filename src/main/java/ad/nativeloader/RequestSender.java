package ad.nativeloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.loader.display.AdBanner;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.SplashAdType;
import app.ads.mediation.loader.core.Cancellable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Requests splash ads from the mediation by position id (the GroMore position, the AM position and
 * the scene it is shown in, with the network slot the mediation falls back on) and keeps the ads
 * that were loaded ahead of time until they are shown. The mediation request itself
 * (GroMore splash through SplashAdWrapper) is not part of this build, so a request finds no ad.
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
}
