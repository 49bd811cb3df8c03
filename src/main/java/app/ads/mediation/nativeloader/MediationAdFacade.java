/*
 * Gives callers one shared entry point for ad work: each method checks its required arguments,
 * builds a new loader object, packs the slot id, scene id and optional timeout into a request
 * object, and hands both over. The load methods also wrap the onLoaded and onError functions in a
 * forwarder and return the loader's Cancellable. The preload-style methods return nothing.
 * createBanner and isReady read back from GroMoreSplashAdLoader by lifecycleOwner. The facade
 * holds no state of its own apart from INSTANCE, so what links a preload to a later read lies with
 * the loader classes.
 */
package app.ads.mediation.nativeloader;

import app.ad.loader.display.AdBanner;
import app.ads.mediation.loader.core.Cancellable;
import app.ads.mediation.loader.slot.AdSlot;
import app.ad.loader.listener.AdShowHelper;
import ads.splash2.SplashAdController;
import app.ad.loader.mediation.network.SplashAdType;
import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.mediation.nativeloader.network.NativeAdConfig;
import app.ad.mediation.nativeloader.network.AdSize;
import ad.nativeloader.CallbackForwarder;
import ad.nativeloader.EntryLoaderTask;
import ad.nativeloader.ErrorForwardingCallback;
import ad.nativeloader.ListCallbackForwarder;
import ad.nativeloader.LoadCallback;
import ad.nativeloader.PageFetchTask;
import ad.nativeloader.SessionLoaderA;
import ad.nativeloader.SessionLoaderB;
import ad.nativeloader.SnapshotFactory;
import ad.nativeloader.SnapshotSupplier;
import ad.nativeloader.TypedRecordSupplier;
import ad.nativeloader.TypedSnapshotSupplier;
import app.ads.mediation.adapter.GroMoreSplashAdLoader;
import app.ads.mediation.gromore.NativeAdLoader;
import app.ads.mediation.loader.GroMoreRewardAdLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.util.Preconditions2;
import app.common.util.StringDecoder;

public final class MediationAdFacade {

    /**
     * The only field of the class; calls made through it share nothing in the facade itself.
     */
    public static final MediationAdFacade INSTANCE = new MediationAdFacade();

    // Applies default arguments: bit 8 drops the listener, bit 0x10 drops the timeout.
    public static void preloadBanner$default(MediationAdFacade mediationAdFacade, Object lifecycleOwner, String adSlotId, String sceneId, FallbackAdSlot listener, Long requestTimeoutMillis, int mask) {
        // Example: mask 0x18 passes null for both listener and timeout, and mask 0x08 keeps the
        // timeout. Bits other than 0x08 and 0x10 are ignored here, and lifecycleOwner, adSlotId
        // and sceneId are always passed through unchanged.
        mediationAdFacade.preloadBanner(lifecycleOwner, adSlotId, sceneId,
                (mask & 8) != 0 ? null : listener, (mask & 0x10) != 0 ? null : requestTimeoutMillis);
    }

    /**
     * Only lifecycleOwner, adSlotId and sceneId are checked, so listener and requestTimeoutMillis
     * may be null. All four request values travel together in one TypedRecordSupplier.
     */
    public final void preloadBanner(Object lifecycleOwner, String adSlotId, String sceneId, FallbackAdSlot listener, Long requestTimeoutMillis) {
        // The checks run before any loader is created, in argument order.
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        new GroMoreSplashAdLoader().preload(lifecycleOwner, new TypedRecordSupplier(adSlotId, sceneId, listener, requestTimeoutMillis));
    }

    /**
     * Both callbacks are wrapped in one ErrorForwardingCallback, and the returned Cancellable
     * comes from GroMoreRewardAdLoader.load; requestTimeoutMillis may be null.
     */
    public final Cancellable loadInterstitial(Object lifecycleOwner, String adSlotId, String sceneId, Long requestTimeoutMillis, boolean enableHighSpeedAd, Function1<? super AdShowHelper, Unit> onLoaded, Function0<Unit> onError) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        Preconditions2.checkNotNullParameter(onLoaded, StringDecoder.decode("DgRqIA4CD0om"));
        Preconditions2.checkNotNullParameter(onError, StringDecoder.decode("DgR/NAQNH0sw"));
        // enableHighSpeedAd is not read by the facade; it goes straight to the loader's load call.
        return new GroMoreRewardAdLoader().load(lifecycleOwner, new SessionLoaderA(adSlotId, sceneId, requestTimeoutMillis), enableHighSpeedAd, new ErrorForwardingCallback(onLoaded, onError));
    }

    /**
     * Whatever the name says, this loads through GromoreInterstitialAdapter with a SessionLoaderB
     * request, and onLoaded receives a SplashAdController. trackLoading preloads through the same
     * adapter class.
     */
    public final Cancellable loadBannerAd(Object lifecycleOwner, String adSlotId, String sceneId, Long requestTimeoutMillis, boolean enableHighSpeedAd, Function1<? super SplashAdController, Unit> onLoaded, Function0<Unit> onError) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        Preconditions2.checkNotNullParameter(onLoaded, StringDecoder.decode("DgRqIA4CD0om"));
        Preconditions2.checkNotNullParameter(onError, StringDecoder.decode("DgR/NAQNH0sw"));
        return new GromoreInterstitialAdapter().load(lifecycleOwner, new SessionLoaderB(adSlotId, sceneId, requestTimeoutMillis), enableHighSpeedAd, new CallbackForwarder(onLoaded, onError));
    }

    /**
     * Preloads through NativeAdLoader, the loader class that loadNativeAd uses. Here listener is
     * an AdSize and is required, unlike the optional FallbackAdSlot listener of the banner
     * methods. requestTimeoutMillis is the only argument left unchecked.
     */
    public final void sendRequest(Object lifecycleOwner, AdSize listener, String adSlotId, String sceneId, Long requestTimeoutMillis) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(listener, StringDecoder.decode("Eh5AOQg="));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        new NativeAdLoader().preload(lifecycleOwner, new TypedSnapshotSupplier(listener, adSlotId, sceneId, requestTimeoutMillis));
    }

    /**
     * Performs six null checks before loading, one more than the other load methods, because the
     * AdSize listener is also required. ListCallbackForwarder passes an AdSlot<NativeAdConfig> to
     * onLoaded or calls onError.
     */
    public final Cancellable loadNativeAd(Object lifecycleOwner, AdSize listener, String adSlotId, String sceneId, Long requestTimeoutMillis, boolean enableHighSpeedAd, Function1<? super AdSlot<NativeAdConfig>, Unit> onLoaded, Function0<Unit> onError) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(listener, StringDecoder.decode("Eh5AOQg="));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        Preconditions2.checkNotNullParameter(onLoaded, StringDecoder.decode("DgRqIA4CD0om"));
        Preconditions2.checkNotNullParameter(onError, StringDecoder.decode("DgR/NAQNH0sw"));
        return new NativeAdLoader().load(lifecycleOwner, new PageFetchTask(listener, adSlotId, sceneId, requestTimeoutMillis), enableHighSpeedAd, new ListCallbackForwarder(onLoaded, onError));
    }

    /**
     * Preloads through GroMoreRewardAdLoader, the same loader class that loadInterstitial uses.
     */
    public final void preload(Object lifecycleOwner, String adSlotId, String sceneId, Long requestTimeoutMillis) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        // SnapshotSupplier carries no listener, only the two ids and the optional timeout.
        new GroMoreRewardAdLoader().preload(lifecycleOwner, new SnapshotSupplier(adSlotId, sceneId, requestTimeoutMillis));
    }

    /**
     * Uses GroMoreSplashAdLoader, like preloadBanner, createBanner and isReady; the listener is optional
     * here but both result callbacks are required.
     */
    public final Cancellable loadBanner(Object lifecycleOwner, String adSlotId, String sceneId, FallbackAdSlot listener, Long requestTimeoutMillis, boolean enableHighSpeedAd, Function1<? super AdBanner<SplashAdType>, Unit> onLoaded, Function0<Unit> onError) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        Preconditions2.checkNotNullParameter(onLoaded, StringDecoder.decode("DgRqIA4CD0om"));
        Preconditions2.checkNotNullParameter(onError, StringDecoder.decode("DgR/NAQNH0sw"));
        // EntryLoaderTask holds the same four values that preloadBanner puts in
        // TypedRecordSupplier, but it is a separate request type. LoadCallback delivers an
        // AdBanner<SplashAdType> to onLoaded.
        return new GroMoreSplashAdLoader().load(lifecycleOwner, new EntryLoaderTask(adSlotId, sceneId, listener, requestTimeoutMillis), enableHighSpeedAd, new LoadCallback(onLoaded, onError));
    }

    /**
     * Whatever the name says, this preloads through GromoreInterstitialAdapter with a
     * SnapshotFactory request, pairing with loadBannerAd. Only the timeout may be null.
     */
    public final void trackLoading(Object lifecycleOwner, String adSlotId, String sceneId, Long requestTimeoutMillis) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        Preconditions2.checkNotNullParameter(adSlotId, StringDecoder.decode("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(sceneId, StringDecoder.decode("BhhWOAITD3gxPQ4ZcDE="));
        new GromoreInterstitialAdapter().preload(lifecycleOwner, new SnapshotFactory(adSlotId, sceneId, requestTimeoutMillis));
    }

    /**
     * Reads whatever GroMoreSplashAdLoader.get holds for lifecycleOwner. The cast means a null
     * result is returned as null, while a value that is not an AdBanner throws ClassCastException
     * here.
     */
    public final AdBanner<SplashAdType> createBanner(Object lifecycleOwner) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        return (AdBanner) new GroMoreSplashAdLoader().get(lifecycleOwner);
    }

    /**
     * A new GroMoreSplashAdLoader is built for this check, so any answer it gives must come from state
     * keyed by lifecycleOwner rather than from an instance made by an earlier call.
     */
    public final boolean isReady(Object lifecycleOwner) {
        Preconditions2.checkNotNullParameter(lifecycleOwner, StringDecoder.decode("Cg9A"));
        // Queries the same loader class and the same key as createBanner's get, but through
        // hasValue, and returns its answer unchanged.
        return new GroMoreSplashAdLoader().hasValue(lifecycleOwner);
    }
}
