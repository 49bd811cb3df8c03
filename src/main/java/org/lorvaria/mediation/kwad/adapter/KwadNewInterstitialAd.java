/*
 * Adapts an interstitial ad from KsAdSDK to the mediation framework's custom-network contract.
 * loadAd waits for the shared KwadInitializer to finish, then builds a KwadStaticInterstitialAd
 * and starts its load; an init failure goes to the callback as NOT_INITIALIZED. The inner unit
 * requests one interstitial for a numeric placement id and keeps the first returned ad in a field.
 * That field drives isAdLoaded, video detection, bidding and crawling. On show, the unit binds the
 * SDK's interaction events to its notify methods before displaying on the current activity.
 * destroy on the outer class forwards to the latest unit.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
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
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.param.AdSettings;
import app.mediation.ad.core.crawl.AdCrawler;
import ad.mediation.core.model.AdStyle;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.common.util.StringDecoder;

public class KwadNewInterstitialAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxIwQdcDsZBBh4MQ==");
    public static final boolean DEBUG = false;
    /**
     * Holds the unit created by the latest successful initialization in loadAd; each load replaces
     * it, and it stays null until the initializer reports success.
     */
    public KwadStaticInterstitialAd kwadStaticInterstitialAd;

    @Override
    public void destroy() {
        // destroy can run before any load or after an init failure, when no unit exists yet.
        if (kwadStaticInterstitialAd != null) {
            kwadStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Ch1XZA==");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts the shared KwadInitializer from the registry after the base init, so SDK setup
        // begins when the network is initialized rather than at the first load.
        InitializerRegistry.get(KwadInitializer.class).init(context);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends on whether the class named by the decoded string can be loaded; any
            // Throwable, including linkage errors, counts as unsupported.
            Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void loadAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
        // The unit is created only inside onSuccess, so the SDK load manager is never reached
        // before initialization completes.
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                kwadStaticInterstitialAd = new KwadStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                kwadStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdError2 error = new AdError2(AdResultType.NOT_INITIALIZED.code, AdResultType.NOT_INITIALIZED.message);
                // The failure goes straight to the switch callback with null as the second
                // argument, since no unit exists yet to report through.
                customEventListener.onSwitchFailed(error, null);
            }
        });
    }

    public static class KwadStaticInterstitialAd extends AdUnit<KsInterstitialAd> {
        public KsInterstitialAd ksInterstitialAd;
        /**
         * The bidding helper reads the ad through a supplier, so it sees ksInterstitialAd as it is
         * at call time rather than the null present at construction.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsInterstitialAd(() -> Optional.fromNullable(ksInterstitialAd));

        public KwadStaticInterstitialAd(Context context, AdSettings mAdSettings, SwitchCallback mAdUnitEventListener) {
            super(context, mAdSettings, mAdUnitEventListener);
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // The crawler uses the same lazy supplier and sees absent until a load has stored an
            // ad.
            return new AdvertiserCrawlers.KsInterstitialAdCrawler(() -> Optional.fromNullable(ksInterstitialAd));
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isAdLoaded() {
            // Loaded means the load callback stored an ad; nothing in this class clears it, so
            // once true it stays true.
            return ksInterstitialAd != null;
        }

        @Override
        public boolean isVideoType() {
            if (ksInterstitialAd != null) {
                // material type 1 marks a video ad
                return ksInterstitialAd.getMaterialType() == 1;
            } else {
                return false;
            }
        }

        @Override
        public void onHulkAdLoad() {
            // mPlacementId must parse as a long; for example "12345" yields 12345, while an empty
            // or non-numeric id fails with PLACEMENT_ID_MISSING before any SDK call.
            Optional<Long> placementId = NumberParser.parseLong(mPlacementId);
            if (!placementId.isPresent()) {
                final AdError2 mError = new AdError2(AdResultType.PLACEMENT_ID_MISSING.code, AdResultType.PLACEMENT_ID_MISSING.message);
                fail(mError, mError.code);
                return;
            }
            try {
                // adNum(1) asks for a single ad, matching the use of only the first list element
                // below.
                KsScene ksScene = new KsScene.Builder(placementId.get()).adNum(1).build();
                // Exceptions thrown synchronously while building the scene or starting the request
                // land in the catch below and are reported as NO_AD with the exception text.
                KsAdSDK.getLoadManager().loadInterstitialAd(ksScene, new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        final AdError2 error = Converts.convertErrorCode(i, s);
                        // Converts maps the SDK code and message to an AdError2, while the reported
                        // detail string carries the raw code and message.
                        fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + i + StringDecoder.decode("TQ==") + s + StringDecoder.decode("SA==")));
                    }

                    @Override
                    public void onRequestResult(int i) {
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        if (list != null && list.size() > 0) {
                            // Only index 0 is kept; any extra entries are ignored.
                            ksInterstitialAd = list.get(0);

                            if (mBaseAdParameter != null) {
                                // Copies the SDK-reported eCPM into the shared ad parameters
                                // before succeed runs, so listeners reached through success
                                // already see the price.
                                mBaseAdParameter.ecpm = ksInterstitialAd.getECPM();
                            }
                            KwadStaticInterstitialAd.this.succeed(ksInterstitialAd);
                        } else {
                            // A null or empty list counts as a failure with EMPTY_RESULT, and its
                            // code and message are formatted into the detail string the same way
                            // as SDK errors.
                            final AdError2 mError = new AdError2(AdResultType.EMPTY_RESULT.code, AdResultType.EMPTY_RESULT.message);
                            fail(mError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + mError.code + StringDecoder.decode("TQ==") + mError.message + StringDecoder.decode("SA==")));
                        }
                    }
                });
            } catch (Exception e) {
                final AdError2 mError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                fail(mError, MessageFormatter.format(sourceTypeTag, String.valueOf(e)));
            }
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public AdUnit<KsInterstitialAd> onHulkAdSucceed(KsInterstitialAd baseResult) {
            // Returns the unit itself as the success result, since the ad stays held in
            // ksInterstitialAd.
            return this;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void setContentAd(KsInterstitialAd baseResult) {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }


        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            // Bidding outcomes from the ordering layer are handed to the helper together with this
            // unit.
            bidding.processBiddingResult(result, this);
        }

        @Override
        public void show() {

            // show does nothing if no ad is loaded, and it reports no failure in that case.
            if (isAdLoaded()) {
                WeakReference<Activity> activityWeakReference = ActivityStack.getInstance().getActivity();
                // The activity comes from ActivityStack as a weak reference; both a missing
                // reference and a collected activity fail with NO_ACTIVITY.
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    final AdError2 mError = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                    fail(mError, AdResultType.NO_ACTIVITY.code);
                    return;
                }
                // The listener is set before showInterstitialAd so the show and click events of
                // this display reach the notify methods.
                ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        notifyAdDisplayed();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onPageDismiss() {
                        // Dismissal is reported from onPageDismiss rather than from onAdClosed.
                        notifyAdDismissed();
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Video completion is signalled only at onVideoPlayEnd; play errors and
                        // skips notify nothing.
                        doOnVideoCompletion();
                    }

                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onSkippedAd() {
                    }
                });
                // notifyCallShowAd fires before the SDK call, so it records the show attempt
                // itself, not a confirmed display.
                notifyCallShowAd();
                // Shows on the activity checked above with a default KsVideoPlayConfig.
                ksInterstitialAd.showInterstitialAd(activityWeakReference.get(), new KsVideoPlayConfig.Builder().build());
            }
        }
    }
}
