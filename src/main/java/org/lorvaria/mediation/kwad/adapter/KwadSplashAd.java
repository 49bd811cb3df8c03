/*
 * Adapts the KsAdSDK splash-screen API to the mediation framework's custom network contract.
 * loadAd first asks the shared initializer from InitializerRegistry to start the SDK; on success
 * it creates a KwadStaticSplashAd and calls load, and on failure it reports INIT_FAILED to the
 * listener. The nested ad parses the placement id, requests a splash from the SDK load manager,
 * then stores the returned ad and its eCPM. Later it renders the SDK view into a caller's
 * container and turns SDK callbacks into notify events. Bidding and advertiser crawling both read
 * the same splashAd field through suppliers, so they see whatever the latest load stored.
 */
package org.lorvaria.mediation.kwad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.splash.base.AdCloseListener;
import ads.splash.base.BaseSplashAd;
import ads.splash.base.SplashAdParameter;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class KwadSplashAd extends BaseCustomNetWork<SplashAdParameter, AdCloseListener> {
    public static final String TAG = StringDecoder.decode("KR9VPkMqHVgxPhEGWCYFIA4=");
    public static final boolean DEBUG = false;

    /**
     * Assigned only inside the init success callback of loadAd, so destroy does nothing until an
     * SDK init has succeeded.
     */
    public KwadStaticSplashAd mSplashAd;

    @Override
    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Ch1K");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Ch0=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // init only starts the SDK, while loadAd uses initialize with a listener so the ad request
        // waits for the result.
        InitializerRegistry.get(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Returns true only if the class named by the decoded string can be loaded; any
            // Throwable, including linkage errors, yields false.
            Class.forName(StringDecoder.decode("AgVUewYWC117HgUBFzQdCERyJiwFOX0e"));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final SplashAdParameter splashRequestParameter, final AdCloseListener customEventListener) {
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                // Each successful init replaces any earlier instance held in mSplashAd.
                mSplashAd = new KwadStaticSplashAd(context, splashRequestParameter, customEventListener);
                mSplashAd.load();
            }

            @Override
            public void onFailure() {
                AdResultType resultType = AdResultType.INIT_FAILED;
                AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                // The listener receives the error with a null second argument, since no ad object
                // exists yet.
                customEventListener.onError(adError2, null);
            }
        });

    }

    public static class KwadStaticSplashAd extends BaseSplashAd<KsSplashScreenAd> {
        public static final int AD_TIMEOUT = 3000;
        public KsSplashScreenAd splashAd;
        public boolean isAdLoad = false;
        public boolean isAdSkip = false;
        /**
         * The supplier reads splashAd at call time, so the bidding helper gets an absent value
         * before a load succeeds and the current ad after it.
         */
        public final KwadAdBidding bidding = KwadAdBidding.ofKsSplashScreenAd(() -> Optional.fromNullable(splashAd));

        public KwadStaticSplashAd(Context applicationContext, SplashAdParameter baseAdParameter, AdCloseListener customEventListener) {
            super(applicationContext, baseAdParameter, customEventListener);
            mContext = applicationContext;
        }

        @Override
        public boolean isAdLoaded() {
            // Both checks are needed: isAdLoad becomes true only after succeed, and splashAd is
            // what show and bidding use.
            return isAdLoad && splashAd != null;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public void onHulkAdLoad() {
            long placement;
            try {
                // The placement id must be a decimal long, e.g. "123" gives 123; non-numeric text
                // or null throws NumberFormatException and ends the load with
                // INVALID_PLACEMENT_ID.
                placement = Long.parseLong(mPlacementId);
            } catch (NumberFormatException e) {
                AdResultType resultType = AdResultType.INVALID_PLACEMENT_ID;
                AdError2 adError2 = new AdError2(resultType.code, resultType.message);
                fail(adError2, adError2.code);
                return;
            }
            KsScene scene = new KsScene.Builder(placement).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

                @Override
                public void onError(int code, String msg) {
                    AdError2 adError = Converts.convertErrorCode(code, msg);
                    // The failure key joins sourceTypeTag with the SDK code and message, wrapped
                    // in decoded delimiter strings, while the AdError2 carries the mapped type.
                    String key = MessageFormatter.format(sourceTypeTag, StringDecoder.decode("SQ==") + code + StringDecoder.decode("TQ==") + msg + StringDecoder.decode("SA=="));
                    fail(adError, key);
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                    splashAd = ksSplashScreenAd;
                    if (mBaseAdParameter != null) {
                        // The eCPM is copied onto the request parameters before succeed, so the
                        // framework can see the price while it handles success.
                        mBaseAdParameter.ecpm = splashAd.getECPM();
                    }
                    succeed(ksSplashScreenAd);
                    // Set after succeed, so isAdLoaded still returns false for anything succeed
                    // triggers synchronously.
                    isAdLoad = true;
                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN;
        }

        @Override
        public BaseSplashAd<KsSplashScreenAd> onHulkAdSucceed(KsSplashScreenAd o) {
            return this;
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void setContentAd(KsSplashScreenAd ad) {

        }

        @Override
        public long getExpiredTime() {
            // 3 × 3,600,000 ms = 10,800,000 ms, so a loaded ad counts as expired three hours after
            // load.
            return 3 * 3600000L;
        }

        /**
         * 是否允许加入缓存池
         */
        @Override
        public boolean isAllowAddCache() {
            return true;
        }

        @Override
        public void show(ViewGroup viewGroup) {
            // A null container returns at once, without firing any notify event.
            if (viewGroup == null) {
                return;
            }
            // The show call is reported before the container is cleared and before the SDK builds
            // its view.
            notifyCallShowAd();
            viewGroup.removeAllViews();
            View view = splashAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                // Kept per listener, so that once the user has skipped, the later onAdShowEnd does
                // not also report a time-over.
                boolean isSkipClicked = false;

                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onAdShowStart() {
                    notifyAdDisplayed();

                }

                @Override
                public void onAdShowEnd() {
                    if (isSkipClicked) {
                        return;
                    }
                    notifyAdTimeOver();
                }

                @Override
                public void onAdShowError(int i, String s) {
                    // A render error ends the splash as a skip, so the caller moves on instead of
                    // waiting.
                    notifyAdSkip();
                }

                @Override
                public void onSkippedAd() {
                    isSkipClicked = true;
                    notifyAdSkip();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
                @Override
                public void onDownloadTipsDialogCancel() { }
            });
            if (view != null) {
                // The SDK view fills the container in both directions.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                viewGroup.addView(view);
            } else {
                // If the SDK returns no view, nothing is added and the splash is reported as
                // skipped.
                notifyAdSkip();
            }
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built on each call and reads splashAd lazily through the supplier.
            return new AdvertiserCrawlers.KsSplashScreenAdCrawler(() -> Optional.fromNullable(splashAd));
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        @NonNull
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates PageResult) {
            // Hands the auction candidates and this ad to the shared bidding helper, which owns
            // the result handling.
            bidding.processBiddingResult(PageResult, this);
        }
    }
}
