/*
 * Loads and shows full-screen video ads from the Kwad SDK for the mediation layer. loadAd first
 * runs the registered Kwad initializer. Only after it succeeds does loadAd create the nested ad
 * unit and start its load. The nested unit asks the SDK's load manager for one ad and keeps the
 * result in a field. Its bidding helper and advertiser crawler read that field through suppliers.
 * show then attaches an interaction listener that turns SDK playback events into the unit's notify
 * calls, and plays the ad in an activity taken from ActivityStack.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import app.cache.data.util.NumberParser;
import app.mediation.ad.core.crawl.AdCrawler;
import sdk.ads.core.ad.param.AdSettings;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import ad.mediation.core.model.AdStyle;

import app.common.util.StringDecoder;

/**
 *         kwai 快手全屏广告
 */

public class KwadInterstitialVideoAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxJA8eXCceFQNNPAwNPFAxCA4rXQ==");
    public static final boolean DEBUG = false;

    /**
     * Stays null until initialization succeeds, which is why destroy checks it. Each successful
     * loadAd call replaces it with a new unit.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public void loadAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
        // The ad unit is created inside the success callback, so no load request reaches the SDK
        // before initialization has finished.
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                kwadStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                // When initialization fails, no ad unit is created and the listener receives
                // INIT_FAILED with a null second argument.
                AdError2 adError = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                customEventListener.onSwitchFailed(adError, null);
            }
        });
    }

    @Override
    public void destroy() {
        if (kwadStaticInterstitialAd != null) {
            kwadStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Ch1fIw==");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // preInit runs here at init time, separately from the full initialize call that loadAd
        // makes before loading.
        InitializerRegistry.get(KwadInitializer.class).preInit(context);
    }

    @Override
    public boolean isSupport() {
        // Support depends only on whether a class with the decoded name can be loaded. Any
        // Throwable from the lookup, such as a missing-class or linkage error, falls through to
        // false.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return clazz != null;
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static class KwadStaticInterstitialAd extends AdUnit<KsFullScreenVideoAd> {

        /**
         * Null until onFullScreenVideoAdLoad receives a non-empty list.
         */
        public KsFullScreenVideoAd ksFullScreenVideoAd;

        public final KwadAdBidding bidding;

        public KwadStaticInterstitialAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
            super(context, interstitialRequestParameter, customEventListener);
            // The bidding helper gets a supplier rather than the current value. The field is still
            // null while the constructor runs, so the helper reads the field each time it needs it
            // and sees the ad once loading has set it.
            bidding = KwadAdBidding.ofKsFullScreenVideoAd(() -> Optional.fromNullable(ksFullScreenVideoAd));
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // The crawler also reads the ad lazily, so it returns an absent Optional before a load
            // succeeds.
            return new AdvertiserCrawlers.KsFullScreenVideoAdCrawler(() -> Optional.fromNullable(ksFullScreenVideoAd));
        }

        @Override
        public boolean isAdLoaded() {
            // Both conditions are required: the ad must have been received and the SDK must still
            // report it as enabled.
            return ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable();
        }

        @Override
        public void show() {
            // If no usable ad is loaded, show returns without reporting a failure.
            if (isAdLoaded()) {
                final WeakReference<Activity> mActivity = ActivityStack.getInstance().getActivity();
                // A null reference and a reference whose activity has been collected are both
                // treated the same way, as NO_ACTIVITY.
                if (mActivity == null || mActivity.get() == null) {
                    AdError2 error = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                    fail(error, AdResultType.NO_ACTIVITY.code);
                    return;
                }
                // The listener is attached before showFullScreenVideoAd so that playback events
                // raised by the SDK reach the unit's notify methods.
                ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        notifyAdClicked();
                    }

                    @Override
                    public void onPageDismiss() {
                        // Dismissal is reported separately from completion, so a user who closes
                        // the page early triggers onPageDismiss without onVideoPlayEnd.
                        notifyAdDismissed();
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        doOnVideoCompletion();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // The ad counts as displayed when playback starts, not when the show call
                        // is made.
                        notifyAdDisplayed();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // The show attempt is reported before the SDK call that actually plays the ad.
                notifyCallShowAd();
                KsVideoPlayConfig sVideoPlayConfig = new KsVideoPlayConfig.Builder()
                        .build();
                ksFullScreenVideoAd.showFullScreenVideoAd(mActivity.get(), sVideoPlayConfig);
            }
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public void setContentAd(KsFullScreenVideoAd o) {

        }

        @Override
        public void onHulkAdLoad() {
            // The placement id must parse as a long. For example, "12345" becomes 12345L, while a
            // non-numeric id takes the PLACEMENT_ID_MISSING branch.
            Optional<Long> ksPosIdOptional = NumberParser.parseLong(mPlacementId);
            if (ksPosIdOptional.isPresent()) {
                final long ksPosId = ksPosIdOptional.get();
                try {
                    // Exactly one ad is requested per load.
                    KsScene scene = new KsScene.Builder(ksPosId)
                            .adNum(1)
                            .build();
                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(final int code, final String message) {
                            // The SDK's code and message are mapped to the mediation layer's error
                            // type. The raw code and message are also joined with decoded
                            // separators into a detail string tagged with sourceTypeTag.
                            AdError2 error = Converts.convertErrorCode(code, message);
                            fail(error, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ==")).append(code)
                                    .append(StringDecoder.decode("TQ==")).append(message)
                                    .append(StringDecoder.decode("SA==")).toString()));
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable final List<KsFullScreenVideoAd> list) {
                            // Only the first ad in the list is kept. A null or empty list is
                            // reported as NO_AD, using the same detail format as SDK errors.
                            if (list != null && list.size() > 0) {
                                ksFullScreenVideoAd = list.get(0);
                                if (mBaseAdParameter != null) {
                                    // The ad's eCPM is copied onto the request parameter, but only
                                    // when that parameter exists.
                                    mBaseAdParameter.ecpm = ksFullScreenVideoAd.getECPM();
                                }
                                succeed(ksFullScreenVideoAd);
                            } else {
                                AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                                fail(error, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ==")).append(error.code)
                                        .append(StringDecoder.decode("TQ==")).append(error.message)
                                        .append(StringDecoder.decode("SA==")).toString()));
                            }
                        }

                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while building the scene or starting the request becomes
                    // NO_AD, with the exception's text as the detail.
                    AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                    fail(error, MessageFormatter.format(sourceTypeTag, String.valueOf(e)));
                }
            } else {
                AdError2 adError = new AdError2(AdResultType.PLACEMENT_ID_MISSING.code, AdResultType.PLACEMENT_ID_MISSING.message);
                fail(adError, adError.code);
            }
        }

        @Override
        public void onReceive(@NonNull final AdEventReceiver.Candidates PageResult) {
            // Bidding results are handed to the helper together with this unit, so the helper can
            // act on the unit it belongs to.
            bidding.processBiddingResult(PageResult, this);
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN;
        }

        @Override
        public AdUnit<KsFullScreenVideoAd> onHulkAdSucceed(KsFullScreenVideoAd ad) {
            // A successful load hands back this same unit as the result.
            return this;
        }

        @Override
        public boolean onHulkAdError(AdError2 ERROR) {
            // Returns false for every error, whatever its code.
            return false;
        }
    }
}
