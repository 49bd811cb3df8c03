/*
 * Loads and shows full-screen reward ads for a slot key, reporting load, show, close and reward
 * events to an AdListener and logging analytics at each step. Each instance holds a listener, the
 * ad being shown and the dismissed and rewarded flags, while the static adCache and loadingKeys
 * are shared by all instances and by the static preload and cached-show paths. requestAd shows a
 * ready cached ad or loads a new one, preloadAd fills the cache in the background, and
 * tryShowCachedAd shows a cached ad with a caller-supplied listener. A reward reaches the listener
 * once both the reward and dismiss callbacks have arrived, in either order.
 */
package ad.flow.nativead;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.net.info.NetworkStateCompat;
import adsdk.mediation.request.model.AdRequestKind;
import sdk.mediation.request.view.AdMediationGate;
import ads.bidding.bundle.EventLogger;
import ad.callback.AdRewardListener;
import ad.callback.RewardLoadCallback;
import ad.callback.AdLoadCallback;
import adsdk.mediation.request.view.InlandInterstitialAd;
import adsdk.mediation.request.view.StaticAdAdapter;
import adsdk.mediation.request.view.TypeHolder;
import app.download.entry.AdSlotInfo;
import app.ads.core.impl.common.AdError2;
import app.platform.context.AppContext;
import app.analytics.event.AnalyticsEvents;
import app.ad.reward.RewardAdDailyCounter;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;

public class RewardAdController {
    /**
     * Static handler on the main looper, shared by every tryShowCachedAd call, so cached ads are
     * shown on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives this controller's events; release, reset and a back press set it to null, after
     * which events from the ad are no longer forwarded and a newly loaded ad goes to adCache
     * instead of being shown.
     */
    public AdListener listener;
    /**
     * Set when the shown ad is dismissed; together with rewarded it gates checkReward, and
     * resetFlags clears both at each requestAd.
     */
    public boolean dismissed;
    public boolean rewarded;
    public InlandInterstitialAd currentAd;
    /**
     * Loaded ads keyed by the cache key from AdCallbackHelper.toCacheKey, shared across instances;
     * an entry is reused only while isAdReady accepts it.
     */
    public static final Map<String, InlandInterstitialAd> adCache = new HashMap<>();
    /**
     * Cache keys with a preload in flight; preloadAd adds a key before loading and removes it on
     * success or failure, so repeated preloads for one key start only one request.
     */
    public static final Set<String> loadingKeys = new HashSet<>();

    public final void resetFlags() {
        dismissed = false;
        rewarded = false;
    }

    public interface AdListener {
        void onAdLoaded();

        void onLoadFailed(AdError2 error);

        void onAdRewarded();

        void onAdClosed();

        void onAdFailed(AdError2 error);

        void onAdShown(InlandInterstitialAd ad);

        void onAdImpression();
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike reset, this leaves the dismissed and rewarded flags as they are.
     */
    public void release() {
        this.listener = null;
        destroyCurrentAd();
    }

    public final void destroyCurrentAd() {
        // The reward listener is detached before destroying, then the field is nulled so a second
        // call does nothing.
        if (currentAd != null) {
            currentAd.setRewardListener(null);
            currentAd.destroy();
            currentAd = null;
        }
    }

    public void reset() {
        listener = null;
        destroyCurrentAd();
        resetFlags();
    }

    // The reward is handed out only once the ad was both rewarded and dismissed.
    public final void checkReward() {
        // Both onReward and onAdDismissed call this, so the second of the two to arrive pays out:
        // reward then dismiss gives rewarded true and a failed check, then dismissed true and a
        // passing check.
        if (dismissed && rewarded && listener != null) {
            listener.onAdRewarded();
        }
    }

    public void onBackPressed(String slotKey) {
        // The listener is dropped and the ad destroyed before logging, so callbacks from the
        // abandoned ad reach no listener; an empty slotKey skips only the log.
        reset();
        if(TextUtils.isEmpty(slotKey))return;
        String slotId = AdCallbackHelper.getInstance().toCacheKey(slotKey);

        AnalyticsEvents.logNamedDetailedShort(
                "operation_reward_ad",
                null,
                "ad_onbackpressed",
                slotKey,
                slotId,
                null,
                "reward"
        );

    }

    public final void showAd(InlandInterstitialAd ad,
                        String slotKey,
                        String slotId) {
        // The listener may be null here, for example after reset, release or a back press.
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Kept so release, reset or a back press can destroy the ad being shown.
        currentAd = ad;
        ad.setRewardListener(new AdRewardListener() {

            @Override
            public void onAdClosed() {
                // The ad's onAdClosed callback is where the listener is told of the impression and
                // of the shown ad, before the impression is logged with the ad id.
                if (listener != null) {
                    listener.onAdImpression();
                    listener.onAdShown(ad);
                }
                AnalyticsEvents.logNamedEvent(
                        "operation_reward_ad",
                        null,
                        "ad_impression",
                        slotKey,
                        slotId,
                        null,
                        "reward",
                        null,
                        null,
                        ad.getAdId()
                );
            }

            @Override
            public void onAdClicked() {
                AnalyticsEvents.logNamedEvent(
                        "operation_reward_ad",
                        null,
                        "ad_click",
                        slotKey,
                        slotId,
                        null,
                        "reward",
                        null,
                        null,
                        ad.getAdId()
                );
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    // The listener hears onAdClosed before the flag is set, so onAdRewarded, if
                    // due, comes after onAdClosed.
                    listener.onAdClosed();
                }
                dismissed = true;
                checkReward();
                AnalyticsEvents.logNamedEvent(
                        "operation_reward_ad",
                        null,
                        "ad_close",
                        slotKey,
                        slotId,
                        null,
                        "reward",
                        null,
                        null,
                        ad.getAdId()
                );
            }

            @Override
            public void onReward(TypeHolder reward) {
                // Counts the reward among today's shown reward ads on every reward event, before the
                // flag is set and checked.
                RewardAdDailyCounter.INSTANCE.updateShowCount();
                rewarded = true;
                checkReward();
                AnalyticsEvents.logNamedEvent(
                        "operation_reward_ad",
                        null,
                        "ad_reward",
                        slotKey,
                        slotId,
                        null,
                        "reward",
                        null,
                        null,
                        ad.getAdId()
                );
            }
        });
        // The reward listener is attached before showAd is called.
        ad.showAd();
    }

    /**
     * slotKey is mapped two ways: toCacheKey gives the key used for adCache and analytics,
     * toSlotId gives the second id passed to the ad.
     */
    public void requestAd(String source, @NonNull String slotKey) {
        final String slotId = AdCallbackHelper.getInstance().toCacheKey(slotKey);
        final String _slotId = AdCallbackHelper.getInstance().toSlotId(slotKey);
        AnalyticsEvents.logNamedWithAnimation(
                "operation_reward_ad",
                null,
                "ad_request",
                slotKey,
                slotId,
                null,
                "reward",
                null
        );
        // Clears the flags from any earlier show so a stale dismissed or rewarded state cannot pay
        // out for this request.
        resetFlags();
        if (!AdMediationGate.isActive() && !TextUtils.isEmpty(source)) {
            EventLogger.log(source, slotId, "R");
        }
        // A ready cached ad, for example one filled by preloadAd or by a load that finished after
        // the listener was cleared, is shown at once with no network check and no fill log.
        InlandInterstitialAd cachedAd = adCache.get(slotId);
        if (isAdReady(cachedAd)) {
            showAd(cachedAd, slotKey, slotId);
            return;
        }
        // With no network the listener gets error 1002 while analytics records fill code 4004.
        if (!NetworkStateCompat.isNetworkAvailable(AppContext.getContext())) {
            if (listener != null) {
                AdError2 error = new AdError2("1002", "Network is unavailable");
                listener.onAdFailed(error);
            }
            AnalyticsEvents.logNamedWithResult(
                    "operation_reward_ad",
                    null,
                    "ad_fill_code",
                    slotKey,
                    slotId,
                    null,
                    "reward",
                    null,
                    "4004"
            );
            return;
        }
        // An empty cache key ends the request with no listener callback and no failure log.
        if (TextUtils.isEmpty(slotId)) {
            return;
        }
        StaticAdAdapter.Builder builder = new StaticAdAdapter.Builder(AdRequestKind.FULL_SCREEN);
        // Ads are requested muted, as in preloadAd.
        builder.setMuted(true);
        StaticAdAdapter adapter = builder.build();
        InlandInterstitialAd newAd = new InlandInterstitialAd(
                AppContext.getContext(),
                slotId,
                _slotId,
                adapter
        );
        newAd.loadAd(new RewardLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InlandInterstitialAd ad,
                                   boolean isRequested) {
                // Without a listener, for example after a release, reset or back press during the
                // load, the ad is cached for a later requestAd or tryShowCachedAd; otherwise fill
                // code 200 is logged and the ad is shown.
                if (listener == null) {
                    adCache.put(slotId, ad);
                } else {
                    AnalyticsEvents.logNamedEvent(
                            "operation_reward_ad",
                            null,
                            "ad_fill_code",
                            slotKey,
                            slotId,
                            null,
                            "reward",
                            null,
                            "200",
                            ad.getAdId()
                    );
                    showAd(ad, slotKey, slotId);
                }

            }


            @Override
            public void setErrorListener(@NonNull AdError2 error) {
                // Load errors reach the listener as onLoadFailed, not onAdFailed, and the error's
                // own code is logged as the fill code.
                if (listener != null) {
                    listener.onLoadFailed(error);
                }
                AnalyticsEvents.logNamedWithResult(
                        "operation_reward_ad",
                        null,
                        "ad_fill_code",
                        slotKey,
                        slotId,
                        null,
                        "reward",
                        null,
                        error.code
                );
            }

            @Override
            public void onAdLoadFailed(@NonNull AdError2 error,
                                   @Nullable AdSlotInfo adSlotInfo) {
            }

            @Override
            public void onAdClicked(@Nullable AdSlotInfo adSlotInfo) {
            }

        });
        newAd.loadAd();
    }

    /**
     * An ad is reusable only if it exists, its loader is not still processing, it has not expired
     * and it has not been displayed; null gives false.
     */
    public static boolean isAdReady(InlandInterstitialAd ad) {
        return ad != null
                && !ad.loader.isProcessing()
                && !ad.isExpired()
                && !ad.isDisplayed();
    }

    /**
     * Returns true only when a ready cached ad was found and its show was posted to the main
     * thread; the show itself runs later.
     */
    public static Boolean tryShowCachedAd(
            @NonNull String mediationKey,
            @NonNull String placement,
            AdRewardListener listener) {

        String cacheKey = AdCallbackHelper.getInstance().toCacheKey(placement);

        // While the mediation gate is active the cache is not used and the attempt is logged as
        // skip.
        if (AdMediationGate.isActive()) {
            AnalyticsEvents.logNamedDetailedShort(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "skip",
                    null
            );
            return false;
        }

        InlandInterstitialAd ad = adCache.get(cacheKey);
        if (isAdReady(ad)) {

            AnalyticsEvents.logNamedDetailedShort(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "success",
                    null
            );

            // The caller's listener is set on the ad, so this controller's reward flags and
            // checkReward take no part in this path.
            ad.setRewardListener(listener);
            // Clears every pending message on the shared handler, so of several quick calls only
            // the last posted show runs.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ad.showAd();
                }
            });
            return true;
        }

        // A miss is logged as timeout when a preload for the key is still in flight, and as failed
        // otherwise.
        if (loadingKeys.contains(cacheKey)) {
            AnalyticsEvents.logNamedDetailedShort(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "timeout",
                    null
            );
        } else {
            AnalyticsEvents.logNamedDetailedShort(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "failed",
                    null
            );
        }

        return false;
    }


    public static void preloadAd(@NonNull String placement) {
        // Nothing is preloaded while the mediation gate is active, just as tryShowCachedAd skips
        // the cache then.
        if (AdMediationGate.isActive()) return;

        String cacheKey = AdCallbackHelper.getInstance().toCacheKey(placement);
        String slotId = AdCallbackHelper.getInstance().toSlotId(placement);

        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }

        // A ready cached ad ends the preload; one that is expired, displayed or still processing
        // is removed so a fresh load can replace it.
        InlandInterstitialAd cached = adCache.get(cacheKey);
        if (cached != null) {
            if (isAdReady(cached)) return;
            adCache.remove(cacheKey);
        }

        // Only one preload per key runs at a time.
        if (loadingKeys.contains(cacheKey)) {
            return;
        }

        loadingKeys.add(cacheKey);

        StaticAdAdapter.Builder builder = new StaticAdAdapter.Builder(AdRequestKind.FULL_SCREEN);
        builder.setMuted(true);
        StaticAdAdapter adapter = builder.build();

        InlandInterstitialAd ad = new InlandInterstitialAd(
                AppContext.getContext(),
                cacheKey,
                slotId,
                adapter
        );

        ad.loadAd(new AdLoadCallback() {
            @Override
            public void onAdClicked(@Nullable AdSlotInfo adSlotInfo) {

            }
            @Override
            public void onAdLoaded(@NonNull InlandInterstitialAd ad,
                                   boolean isRequested) {
                // The key is removed on both success and failure so a later preloadAd can retry;
                // only success fills adCache.
                loadingKeys.remove(cacheKey);
                adCache.put(cacheKey, ad);
            }

            @Override
            public void onAdLoadFailed(@NonNull AdError2 error,
                                   @Nullable AdSlotInfo adSlotInfo) {
                loadingKeys.remove(cacheKey);
            }
        });
        ad.loadAd();
    }

}
