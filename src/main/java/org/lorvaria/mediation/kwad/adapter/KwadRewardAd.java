/*
 * Wraps the KsAdSDK rewarded video ad as a mediation network. loadAd first runs the registered
 * KwadInitializer, and only on success builds a KwadStaticRewardAd and loads it; on failure the
 * callback gets INIT_FAILED. The loader posts the SDK request to the main thread, keeps the first
 * returned ad, copies its eCPM into the request parameters and reports through AdLoader's succeed
 * or fail. show posts again to the main thread, routes the SDK's playback callbacks to the
 * loader's notify methods and plays the ad on the activity taken from ActivityStack. The loaded ad
 * is shared state read by isAdLoaded, show, bidding and the crawler.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.mediation.core.base.loader.AdLoader;
import ads.base.loader.SplashAdCallback;
import sdk.ads.core.ad.param.AdSettings;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import adsdk.mediation.request.view.TypeHolder;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;

public class KwadRewardAd extends BaseCustomNetWork<AdSettings, SplashAdCallback> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxPwQdWCcJIA4=");
    /**
     * Stays null until an initialization succeeds in loadAd, and each later successful loadAd
     * replaces it.
     */
    public KwadRewardAd.KwadStaticRewardAd kwadStaticRewardAd = null;

    @Override
    public void destroy() {
        // The null check covers destroy before any load, or after initialization failed.
        if (kwadStaticRewardAd != null) {
            kwadStaticRewardAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Ch1L");
    }

    @Override
    public boolean isSupport() {
        // Reflection probe: any Throwable from the lookup, including a linkage error, leaves this
        // false.
        boolean support = false;
        try {
            Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            support = true;
        } catch (Throwable e) {
            // SDK class not available
        }
        return support;
    }

    @Override
    public void loadAd(final Context context, final AdSettings rewardRequestParameter, final SplashAdCallback customEventListener) {
        // The loader is created only inside onSuccess, so no SDK load call is made before
        // initialization reports success.
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                kwadStaticRewardAd = new KwadRewardAd.KwadStaticRewardAd(context, rewardRequestParameter, customEventListener);
                kwadStaticRewardAd.load();
            }

            @Override
            public void onFailure() {
                // The second argument to onError is null, and kwadStaticRewardAd keeps its
                // previous value.
                AdError2 adError = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                customEventListener.onError(adError, null);
            }
        });
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The base init runs before the initializer's init, with the same context.
        InitializerRegistry.get(KwadInitializer.class).init(context);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }

    public static class KwadStaticRewardAd extends AdLoader<KsRewardVideoAd> {

        /**
         * First ad of the latest successful load, null until then, read by isAdLoaded, show,
         * bidding and the crawler.
         */
        public KsRewardVideoAd ksRewardVideoAd;
        /**
         * Bound to the main looper, so both the load request and show run on the UI thread.
         */
        public Handler uiHandler;

        public KwadStaticRewardAd(Context context,
                                  AdSettings adParameter,
                                  SplashAdCallback adLoadListener) {
            super(context, adParameter, adLoadListener);
            uiHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            // Returns false for every error.
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            try {
                // Posting means onHulkAdLoad returns before the request is made, and the result
                // arrives later through succeed or fail.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no load manager the request fails with LOAD_MANAGER_NULL and no
                        // scene is built.
                        if (KsAdSDK.getLoadManager() == null) {
                            AdError2 configAdError = new AdError2(AdResultType.LOAD_MANAGER_NULL.code, AdResultType.LOAD_MANAGER_NULL.message);
                            fail(configAdError, configAdError.code);
                            return;
                        }
                        // mPlacementId must parse as a long. A non-numeric id fails the
                        // request instead of throwing inside the posted runnable.
                        long placementId;
                        try {
                            placementId = Long.parseLong(mPlacementId);
                        } catch (NumberFormatException e) {
                            AdError2 configAdError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                            fail(configAdError, configAdError.code);
                            return;
                        }
                        // Asks for a single ad, and only index 0 of the returned list is used.
                        KsScene scene = new KsScene.Builder(placementId).adNum(1).build();
                        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // The SDK code and message are mapped to an AdError2, while the
                                // text passed to fail wraps the raw code and message with
                                // sourceTypeTag.
                                AdError2 configAdError = Converts.convertErrorCode(errorCode, errorMsg);
                                fail(configAdError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==")
                                        + errorCode + StringDecoder.decode("TQ==") + errorMsg + StringDecoder.decode("SA==")));
                            }

                            @Override
                            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

                            }

                            @Override
                            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> ksRewardVideoAds) {
                                // A null or empty list is reported as NO_AD, formatted the same
                                // way as an SDK error.
                                if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0) {
                                    ksRewardVideoAd = ksRewardVideoAds.get(0);
                                    // The eCPM is written before succeed, so it is already on the
                                    // parameters when success is reported.
                                    if (mBaseAdParameter != null) {
                                        mBaseAdParameter.ecpm = ksRewardVideoAd.getECPM();
                                    }
                                    succeed(ksRewardVideoAd);
                                } else {
                                    AdError2 configAdError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                                    fail(configAdError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + configAdError.code + StringDecoder.decode("TQ==") + configAdError.message + StringDecoder.decode("SA==")));
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public void onHulkAdDestroy() {

        }
        @Override
        public AdLoader<KsRewardVideoAd> onHulkAdSucceed(KsRewardVideoAd rewardedAd) {
            return this;
        }

        @Override
        public void setContentAd(KsRewardVideoAd contentAd) {

        }

        @Override
        public boolean isAdLoaded() {
            // True only with a stored ad that the SDK still reports as enabled, so it is false
            // before any load.
            if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
                return true;
            }
            return false;
        }

        @Override
        public void show() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // When no ad is loaded the posted task does nothing, and no callback is fired.
                    if (isAdLoaded()) {
                        WeakReference<Activity> weakReference = ActivityStack.getInstance().getActivity();
                        // Without a live activity, show fails with NO_ACTIVITY before any listener
                        // is set or playback starts.
                        if (weakReference == null || weakReference.get() == null){
                            AdResultType type = AdResultType.NO_ACTIVITY;
                            fail(new AdError2(type.code, type.message), AdResultType.NO_ACTIVITY.code);
                            return;
                        }
                        // The listener is attached before showRewardVideoAd so the start, click
                        // and dismiss events reach the loader: play start gives displayed, play
                        // end gives video completion, reward verify gives rewarded.
                        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                notifyAdClicked();
                            }

                            @Override
                            public void onPageDismiss() {
                                notifyAdDismissed();
                            }

                            // Skip, play error, extra reward and step verify events send no
                            // notification.
                            @Override
                            public void onVideoSkipToEnd(long l) {
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                            }

                            @Override
                            public void onVideoPlayStart() {
                                notifyAdDisplayed();
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                doOnVideoCompletion();
                            }

                            @Override
                            public void onRewardVerify() {
                                notifyRewarded(new TypeHolder());
                            }

                            @Override
                            public void onExtraRewardVerify(int i) {
                            }

                            @Override
                            public void onRewardStepVerify(int i, int i1) {
                            }
                        });
                        // The show call is reported before the SDK is asked to play.
                        notifyCallShowAd();
                        // The activity is read again from the weak reference, and the second
                        // argument is passed as null.
                        ksRewardVideoAd.showRewardVideoAd(weakReference.get(), null);
                    }
                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD;
        }

        /**
         * The supplier reads ksRewardVideoAd each time it is called, so bidding sees the ad stored
         * after load and an absent value before it.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsRewardVideoAd(() -> Optional.fromNullable(ksRewardVideoAd));

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            // Bidding candidates are handed to the bidding helper together with this loader.
            bidding.processBiddingResult(result, this);
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            // Matches onVideoPlayEnd, which calls doOnVideoCompletion.
            return true;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call, reading the current ad through the same kind of
            // supplier.
            return new AdvertiserCrawlers.KsRewardVideoAdCrawler(() -> Optional.fromNullable(ksRewardVideoAd));
        }
    }
}
