package ad.flow.nativead;

import app.config.remote.RemoteConfigFlags;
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
import app.ads.core.AdSdkFacade.AdSize;
import app.ads.core.AdSdkFacade.ActionHandler;
import ads.bidding.bundle.EventLogger;
import ad.callback.AdRewardListener;
import ad.callback.RewardLoadCallback;
import ad.callback.AdLoadCallback;
import adsdk.mediation.request.view.InlandInterstitialAd;
import adsdk.mediation.request.view.StaticAdAdapter;
import adsdk.mediation.request.view.TypeHolder;
import app.download.entry.AdSlotInfo;
import app.ads.core.impl.ActivityStack.AdError2;
import app.common.AppContext;
import app.analytics.event.AnalyticsEvents;
import app.ad.reward.AdConfig;
import ad.flow.nativead.helper.AdCallbackHelper;

/**
 * Holds one shown ad at a time. The static cache and loading set are shared by every instance,
 * keyed by the cache key from AdCallbackHelper.
 */
public class BaseTapView {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdListener listener;
    public boolean dismissed;
    public boolean rewarded;
    public InlandInterstitialAd currentAd;
    public static final Map<String, InlandInterstitialAd> adCache = new HashMap<>();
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

    public void release() {
        this.listener = null;
        destroyCurrentAd();
    }

    /**
     * The reward listener is detached before destroy so the old ad can't change the flags or call
     * the listener afterwards.
     */
    public final void destroyCurrentAd() {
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
        if (dismissed && rewarded && listener != null) {
            listener.onAdRewarded();
        }
    }

    public void onBackPressed(String slotKey) {
        // Resets before the empty-key check, so a back press always drops the listener and the
        // current ad, even when nothing is logged.
        reset();
        if(TextUtils.isEmpty(slotKey))return;
        String slotId = AdCallbackHelper.getInstance().getCacheKey(slotKey);

        AnalyticsEvents.logBackPress(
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
        // The listener is used here without a null check, so a listener must be set before
        // calling.
        listener.onAdLoaded();
        currentAd = ad;
        ad.setRewardListener(new AdRewardListener() {

            @Override
            public void onAdImpression() {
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
                    listener.onAdClosed();
                }
                // The flag is set after onAdClosed, so the listener sees the close before any
                // reward callback.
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
            public void onAdReward(TypeHolder reward) {
                // Saves the remote-config reward count on every reward event, before the flag is
                // set and checked.
                int rewardCount = RemoteConfigFlags.getRewardCount();
                AdConfig.saveRewardCount(AppContext.getContext(), rewardCount);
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
        ad.show();
    }

    public void requestAd(String source, @NonNull String slotKey) {
        final String slotId = AdCallbackHelper.getInstance().getCacheKey(slotKey);
        final String _slotId = AdCallbackHelper.getInstance().getSlotId(slotKey);
        AnalyticsEvents.logRequest(
                "operation_reward_ad",
                null,
                "ad_request",
                slotKey,
                slotId,
                null,
                "reward",
                null
        );
        // Clears the flags from the previous request so an old reward or dismissal can't combine
        // with events from this ad.
        resetFlags();
        if (!ActionHandler.getInstance().isDisabled() && !TextUtils.isEmpty(source)) {
            EventLogger.logPlacement(source, slotId, "R");
        }
        InlandInterstitialAd cachedAd = adCache.get(slotId);
        // The cached ad stays in adCache after being shown. isAdReady rejects it while it is
        // showing, loading or expired.
        if (isAdReady(cachedAd)) {
            showAd(cachedAd, slotKey, slotId);
            return;
        }
        // Offline requests fail at once. The listener gets code "1002" while analytics records
        // "4004".
        if (!NetworkStateCompat.isConnected(AppContext.getContext())) {
            if (listener != null) {
                AdError2 error = new AdError2("1002", "Network is unavailable");
                listener.onAdFailed(error);
            }
            AnalyticsEvents.logFillError(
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
        // Gives no listener callback when the slot id is empty. The caller just never hears back.
        if (TextUtils.isEmpty(slotId)) {
            return;
        }
        StaticAdAdapter.Builder builder = new StaticAdAdapter.Builder(AdSize.FULL_SCREEN);
        builder.setPreload(true);
        StaticAdAdapter adapter = builder.build();
        InlandInterstitialAd newAd = new InlandInterstitialAd(
                AppContext.getContext(),
                slotId,
                _slotId,
                adapter
        );
        newAd.setLoadCallback(new RewardLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InlandInterstitialAd ad,
                                   boolean isRequested) {
                // If the listener was cleared while loading (release, reset or back press), the ad
                // is kept in the shared cache under slotId. A later requestAd or tryShowCachedAd
                // can then use it instead of dropping it.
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
            public void onLoadFailed(@NonNull AdError2 error) {
                if (listener != null) {
                    listener.onLoadFailed(error);
                }
                AnalyticsEvents.logFillError(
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
            public void onAdFailed(@NonNull AdError2 error,
                                   @Nullable AdSlotInfo adSlotInfo) {
            }

            @Override
            public void onAdOpened(@Nullable AdSlotInfo adSlotInfo) {
            }

        });
        newAd.load();
    }

    /**
     * Treats null as not ready, so callers can pass a cache lookup straight in.
     */
    public static boolean isAdReady(InlandInterstitialAd ad) {
        return ad != null
                && !ad.isLoading()
                && !ad.isExpired()
                && !ad.isShowing();
    }

    /**
     * Outcomes are tracked as "skip" (ads disabled), "success", "timeout" or "failed". Only
     * "success" returns true.
     */
    public static Boolean tryShowCachedAd(
            @NonNull String mediationKey,
            @NonNull String placement,
            AdRewardListener listener) {

        String cacheKey = AdCallbackHelper.getInstance().getCacheKey(placement);

        if (ActionHandler.getInstance().isDisabled()) {
            ActionHandler.getTracker().trackEvent(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "skip"
            );
            return false;
        }

        InlandInterstitialAd ad = adCache.get(cacheKey);
        if (isAdReady(ad)) {

            ActionHandler.getTracker().trackEvent(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "success"
            );

            ad.setRewardListener(listener);
            // Clears every pending task on the shared main-thread handler, not only earlier show
            // posts. Of several back-to-back calls, only the last queued show runs.
            mainHandler.removeCallbacksAndMessages(null);
            // The show is posted to the main looper, so this method may be called off the main
            // thread. It returns true before the ad actually appears.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ad.show();
                }
            });
            return true;
        }

        // A miss while a preload for this key is still running is tracked as "timeout". A miss
        // with nothing loading is tracked as "failed".
        if (loadingKeys.contains(cacheKey)) {
            ActionHandler.getTracker().trackEvent(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "timeout"
            );
        } else {
            ActionHandler.getTracker().trackEvent(
                    "ad_pv",
                    mediationKey,
                    null,
                    null,
                    cacheKey,
                    "failed"
            );
        }

        return false;
    }


    public static void preloadAd(@NonNull String placement) {
        if (ActionHandler.getInstance().isDisabled()) return;

        String cacheKey = AdCallbackHelper.getInstance().getCacheKey(placement);
        String slotId = AdCallbackHelper.getInstance().getSlotId(placement);

        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }

        // A cached ad that is no longer ready is dropped so it can be replaced. A ready one means
        // there is nothing to do.
        InlandInterstitialAd cached = adCache.get(cacheKey);
        if (cached != null) {
            if (isAdReady(cached)) return;
            adCache.remove(cacheKey);
        }

        // Loads at most one ad per key at a time. The key leaves the set in both onAdLoaded and
        // onAdFailed, so a failed load does not block later preloads.
        if (loadingKeys.contains(cacheKey)) {
            return;
        }

        loadingKeys.add(cacheKey);

        StaticAdAdapter.Builder builder = new StaticAdAdapter.Builder(AdSize.FULL_SCREEN);
        builder.setPreload(true);
        StaticAdAdapter adapter = builder.build();

        InlandInterstitialAd ad = new InlandInterstitialAd(
                AppContext.getContext(),
                cacheKey,
                slotId,
                adapter
        );

        ad.setLoadCallback(new AdLoadCallback() {
            @Override
            public void onAdOpened(@Nullable AdSlotInfo adSlotInfo) {

            }
            @Override
            public void onAdLoaded(@NonNull InlandInterstitialAd ad,
                                   boolean isRequested) {
                loadingKeys.remove(cacheKey);
                // Overwrites any entry stored under this key while the load was running.
                adCache.put(cacheKey, ad);
            }

            @Override
            public void onAdFailed(@NonNull AdError2 error,
                                   @Nullable AdSlotInfo adSlotInfo) {
                loadingKeys.remove(cacheKey);
            }
        });
        ad.load();
    }

}
