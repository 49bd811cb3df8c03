/*
 * Plugs the GDT unified interstitial ad into the mediation as a full-screen ad. loadAd runs the
 * GDT initializer on every load, and only on success builds an inner ad unit and starts its load;
 * otherwise the callback gets an SDK-init failure. The inner unit takes the top activity, creates
 * the SDK ad with its listener and loads it full screen. SDK callbacks then report success,
 * failure, clicks, shows and closes through the unit's succeed, fail and notify methods. A show is
 * posted to the main thread, and the loaded flag is cleared so isAdLoaded reads false afterwards.
 */
package org.lorvaria.mediation.gdtunion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.gdtunion.AdvertiserCrawlers;
import org.lorvaria.mediation.gdtunion.GDTInitializer;
import org.lorvaria.mediation.gdtunion.uitls.GDTHelper;

import ads.sourcing.core.ordering.AdEventReceiver;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.param.AdSettings;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class GDTUnionInterstitialFullScreenAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {
    public static final String TAG = StringDecoder.decode("KR9VPkMmLm0AAwgFVxwDFQ9LJhkIHlA0AScfVTk+AhhcMAMgDg==");
    public static final boolean DEBUG = false;
    /**
     * Stays null until a loadAd has passed initialization, which is why destroy checks it.
     */
    public GDTUnionStaticInterstitialAd mGDTUnionStaticInterstitialAd;

    @Override
    public void destroy() {
        if (mGDTUnionStaticInterstitialAd != null) {
            mGDTUnionStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("FRJfIw==");
    }

    @Override
    public void init(android.content.Context context) {
        super.init(context);
        InitializerRegistry.get(GDTInitializer.class).init(context);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("FRI=");
    }


    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether this class can be loaded. Any Throwable, a missing
            // class included, counts as the SDK being absent.
            if (Class.forName(StringDecoder.decode("AgVUexwQRFx7DAUZFzwDFQ9LJhkIHlA0AVNEbDsEBwNcMSQPHlwnHhUDTTwMDSt9")) != null) {
                return true;
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
        // The ad unit is created inside onSuccess, so no unit is built or loaded when
        // initialization fails.
        InitializerRegistry.get(GDTInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                mGDTUnionStaticInterstitialAd = new GDTUnionStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
                mGDTUnionStaticInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdError2 error = new AdError2(AdResultType.SDK_INIT_FAILED.code, AdResultType.SDK_INIT_FAILED.message);
                customEventListener.onSwitchFailed(error, null);
            }
        });


    }

    /**
     * Wraps one UnifiedInterstitialAD. onHulkAdLoad starts the SDK request, and the SDK listener
     * turns its results into succeed or fail on this unit.
     */
    public static class GDTUnionStaticInterstitialAd extends AdUnit<UnifiedInterstitialAD> {
        public UnifiedInterstitialAD mInterstitialAD;
        /**
         * True only from onADReceive until the next show or the next load request.
         */
        public boolean isAdLoaded = false;

        public Handler mHandler;

        public GDTUnionStaticInterstitialAd(Context mContext, AdSettings settings, SwitchCallback listener) {
            super(mContext, settings, listener);
            this.mContext = mContext;

        }

        /**
         * Only video completion is forwarded. onADReceive attaches this listener, and only for
         * video-type ads.
         */
        public UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoReady(long l) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
                doOnVideoCompletion();
            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPageClose() {
            }
        };


        public UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The media listener is attached only when the received ad is a video, so static
                // ads get no video callbacks.
                if (isVideoType()) {
                    mInterstitialAD.setMediaListener(mediaListener);
                }


                isAdLoaded = true;
                // The SDK's eCPM level is copied into the request parameters before succeed, so it
                // is already set when success is reported.
                mBaseAdParameter.ecpm = mInterstitialAD.getECPMLevel();
                succeed(mInterstitialAD);
            }

            @Override
            public void onADClicked() {
                notifyAdClicked();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                AdError2 adError = GDTHelper.getErrorCode(error);
                // The failure message joins the SDK error code and message with three decoded
                // strings and formats the result with the source tag.
                fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ=="))
                        .append(error.getErrorCode()).append(StringDecoder.decode("TQ==")).append(error.getErrorMsg())
                        .append(StringDecoder.decode("SA==")).toString()));

            }

            @Override
            public void onADOpened() {
                notifyAdDisplayed();
            }

            @Override
            public void onADExposure() {
                notifyAdExposure();
            }

            @Override
            public void onADClosed() {
                notifyAdDismissed();
            }


            @Override
            public void onRenderSuccess() {
            }


            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADLeftApplication() {
            }
        };

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        private void loadInteractionAd(String posId) {
            // The SDK ad needs an activity. Without a live one the load fails at once with
            // ACTIVITY_NULL and no SDK call is made.
            WeakReference<Activity> weakReference = ActivityStack.getInstance().getActivity();
            if (weakReference == null || weakReference.get() == null) {
                AdError2 error = new AdError2(AdResultType.ACTIVITY_NULL.code, AdResultType.ACTIVITY_NULL.message);
                fail(error, error.message);
                return;
            }

            // A previous SDK ad is closed and destroyed first, so each load builds a fresh
            // instance and the null check below then always passes.
            if (mInterstitialAD != null) {
                mInterstitialAD.close();
                mInterstitialAD.destroy();
                mInterstitialAD = null;
            }

            if (mInterstitialAD == null) {
                mInterstitialAD = new UnifiedInterstitialAD(weakReference.get(), posId, unifiedInterstitialADListener);
            }

            // Whether video autoplays muted comes from the request parameters.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted( mBaseAdParameter.autoPlayMuted )
                    .build();
            mInterstitialAD.setVideoOption(videoOption);
            mInterstitialAD.loadFullScreenAD();
        }


        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            bidding.processBiddingResult(result, this);
        }

        public final GDTUnionAdBidding bidding
                = GDTUnionAdBidding.ofUnifiedInterstitialAD(() -> Optional.fromNullable(mInterstitialAD));

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }


        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public void setContentAd(UnifiedInterstitialAD unifiedInterstitialAD) {

        }

        /**
         * Keeps the given ad as the current one and returns this unit.
         */
        @Override
        public AdUnit<UnifiedInterstitialAD> onHulkAdSucceed(UnifiedInterstitialAD unifiedInterstitialAD) {
            mInterstitialAD = unifiedInterstitialAD;
            return this;
        }

        @Override
        public void onHulkAdLoad() {

            // A null or empty placement id fails at once with PLACEMENT_ID_EMPTY, before any SDK
            // work.
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 error2 = new AdError2(AdResultType.PLACEMENT_ID_EMPTY.code, AdResultType.PLACEMENT_ID_EMPTY.message);
                fail(error2, error2.message);
                return;
            }
            // Cleared before the request, so a true left by an earlier load is not read while this
            // one is pending.
            isAdLoaded = false;
            loadInteractionAd(mPlacementId);
        }


        @Override
        public void show() {
            if (mInterstitialAD != null) {
                // Created lazily on the main looper and reused for later shows.
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is looked up when the post runs, not when show is called.
                        // If none is live, the show is dropped and notifyCallShowAd is not sent.
                        WeakReference<Activity> weakReference = ActivityStack.getInstance().getActivity();
                        if (weakReference == null || weakReference.get() == null) {
                            return;
                        }
                        notifyCallShowAd();
                        mInterstitialAD.showFullScreenAD(weakReference.get());
                    }
                });

                // Cleared right after posting and before the ad appears, so isAdLoaded is false
                // even if the posted show is later skipped.
                isAdLoaded = false;
            }
        }

        // Pattern type 2 marks a video ad
        @Override
        public boolean isVideoType() {
            return mInterstitialAD != null && mInterstitialAD.getAdPatternType() == 2;
        }

        @Override
        public void onHulkAdDestroy() {
            // The SDK ad is closed and destroyed, and any pending show post is removed, so a
            // queued show cannot run after destroy.
            unifiedInterstitialADListener = null;
            if (mInterstitialAD != null) {
                mInterstitialAD.close();
                mInterstitialAD.destroy();
            }
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }


        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // The crawler gets the same lazy supplier as bidding, so it reads whichever SDK ad is
            // current when it runs.
            return new AdvertiserCrawlers.UnifiedInterstitialADCrawler(2, () -> Optional.fromNullable(mInterstitialAD));
        }
    }


}
