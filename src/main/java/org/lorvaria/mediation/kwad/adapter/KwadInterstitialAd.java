/*
 * Connects a full-screen video ad from KsAdSDK to the mediation framework's interstitial slot.
 * loadAd first initializes the network through the initializer registry. Only on success does it
 * create a KwadStaticInterstitialAd and start its load; otherwise it reports an init failure to
 * the callback. The nested unit parses the placement id, requests one ad, keeps the first returned
 * ad in a field and reports success or failure. show then routes the ad's interaction events to
 * the notify methods and plays the ad in the current activity, while the bidding helper and the
 * crawler read that same field through suppliers.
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
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.ActivityStack;
import sdk.ads.core.ad.param.AdSettings;
import ad.mediation.core.model.AdStyle;

import app.common.util.StringDecoder;

@Deprecated
public class KwadInterstitialAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxJA8eXCceFQNNPAwNK10=");

    /**
     * Assigned only in the init success callback, so it stays null if initialization fails or
     * loadAd was never called.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public void loadAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
        // The unit is created inside onSuccess, so no load request goes out before the SDK reports
        // it is ready. On failure the callback receives INIT_FAILED and a null second argument.
        InitializerRegistry.get(KwadInitializer.class)
                .initialize(context, new SdkInitializer.InitListener() {
                    @Override
                    public void onSuccess() {
                        kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                        kwadStaticInterstitialAd.load();
                    }

                    @Override
                    public void onFailure() {
                        AdError2 error = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                        customEventListener.onSwitchFailed(error, null);
                    }
                });
    }

    @Override
    public void init(Context context) {
        // The base init runs first. SDK initialization is then started without a listener, so its
        // outcome is not reported from here.
        super.init(context);
        InitializerRegistry.get(KwadInitializer.class).initialize(context);
    }


    @Override
    public void destroy() {
        // The null check covers destroy being called before a load ever created the unit.
        if (kwadStaticInterstitialAd != null) {
            kwadStaticInterstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        // Catching Throwable rather than only ClassNotFoundException means linkage errors while
        // loading the class also yield false instead of propagating.
        try {
            Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Ch0I");
    }

    /**
     * Holds at most one loaded KsFullScreenVideoAd. It turns SDK load results into succeed or fail
     * calls and the ad's playback events into the framework's notify calls.
     */
    public static class KwadStaticInterstitialAd extends AdUnit<KsFullScreenVideoAd> {
        public KsFullScreenVideoAd ksFullScreenVideoAd;
        /**
         * The supplier reads the field each time it is asked. Bidding therefore sees the ad
         * assigned later in onFullScreenVideoAdLoad, and an absent Optional before that.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsFullScreenVideoAd(() -> Optional.fromNullable(ksFullScreenVideoAd));

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public void setContentAd(KsFullScreenVideoAd ksFullScreenVideoAd) {

        }

        public KwadStaticInterstitialAd(Context context, AdSettings config, SwitchCallback listener) {
            super(context, config, listener);
        }

        @Override
        public boolean isAdLoaded() {
            // Loaded means an ad was received and the SDK still reports it enabled. An ad that
            // becomes disabled makes this false even though the field is still set.
            return ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable();
        }

        @Override
        public void onHulkAdLoad() {
            // The placement id must parse as a long; for example "12345" becomes posId 12345. A
            // non-numeric id fails with INVALID_PLACEMENT and no request is sent.
            Optional<Long> parseLong = app.cache.data.util.NumberParser.parseLong(mPlacementId);
            if (!parseLong.isPresent()) {
                AdError2 adError = new AdError2(AdResultType.INVALID_PLACEMENT.code, AdResultType.INVALID_PLACEMENT.message);
                fail(adError, adError.code);
            } else {
                final long posId = parseLong.get();
                try {
                    // adNum(1) asks for a single ad, which matches the load handler keeping only
                    // adList.get(0).
                    KsScene scene = new KsScene.Builder(posId)
                            .adNum(1)
                            .build();

                    KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // The SDK code is mapped to a framework error. The detail message
                            // joins code and msg between separator strings and is formatted with
                            // sourceTypeTag.
                            AdError2 adError = Converts.convertErrorCode(code, msg);
                            fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ==")).append(code)
                                    .append(StringDecoder.decode("TQ==")).append(msg)
                                    .append(StringDecoder.decode("SA==")).toString()));
                        }


                        @Override
                        public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

                        }


                        @Override
                        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                            // A null or empty list counts as NO_AD. Its code and message are
                            // formatted the same way as SDK errors.
                            if (adList != null && adList.size() > 0) {
                                ksFullScreenVideoAd = adList.get(0);
                                // The ad's eCPM is copied onto the parameters before succeed, so
                                // it is already set when success is reported.
                                if (mBaseAdParameter != null) {
                                    mBaseAdParameter.ecpm = ksFullScreenVideoAd.getECPM();
                                }
                                succeed(ksFullScreenVideoAd);
                            } else {
                                AdError2 adError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                                fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ=="))
                                        .append(adError.code)
                                        .append(StringDecoder.decode("TQ=="))
                                        .append(adError.message)
                                        .append(StringDecoder.decode("SA==")).toString()));

                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while building the scene or issuing the request are
                    // reported as NO_AD with the exception's text, instead of propagating to the
                    // caller.
                    AdError2 adError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                    fail(adError, MessageFormatter.format(sourceTypeTag, String.valueOf(e)));
                }

            }
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void show() {
            // When no ad is loaded, show returns without any callback or failure.
            if (isAdLoaded()) {
                WeakReference<Activity> reference = ActivityStack.getInstance().getActivity();
                // Both the weak reference and the activity it points to must be non-null.
                // Otherwise the unit fails with NO_ACTIVITY and nothing is shown.
                if (reference != null && reference.get() != null) {
                    // The listener is attached before showFullScreenVideoAd so every playback
                    // event is routed. Display is reported on video start and completion on video
                    // end. Play errors and skips are ignored.
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onPageDismiss() {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            doOnVideoCompletion();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    // This notification fires before the play call, so it records the show attempt
                    // even if playback never starts.
                    notifyCallShowAd();
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                            .build();
                    ksFullScreenVideoAd.showFullScreenVideoAd(reference.get(), playConfig);
                } else {
                    AdError2 adError = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                    fail(adError, AdResultType.NO_ACTIVITY.code);
                }

            }
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @NonNull
        @Override
        public app.mediation.ad.core.crawl.AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call. It reads the field through a supplier, so it
            // sees whatever ad the field holds when it runs.
            return new AdvertiserCrawlers.KsFullScreenVideoAdCrawler(() -> Optional.fromNullable(ksFullScreenVideoAd));
        }


        @Override
        public AdUnit<KsFullScreenVideoAd> onHulkAdSucceed(KsFullScreenVideoAd ksFullScreenVideoAd) {
            return this;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN;
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates PageResult) {
            // The bidding outcome is handed to the shared helper together with this unit.
            bidding.processBiddingResult(PageResult, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            // The eCPM comes from the bidding helper, which reads the current ad through its
            // supplier.
            return bidding.eCPM();
        }
    }
}
