/*
 * Wraps the com.baidu.mobads SDK's FullScreenVideoAd as a mediation network that loads and shows
 * full-screen video ads. loadAd first asks the registered BaiduInitializer to initialize. Only on
 * success does it build a BaiduStaticInterstitialAd and call its load. The unit's onHulkAdLoad
 * checks the placement id, then loadInteractionAd creates the SDK ad with the unit's shared
 * listener. That listener maps SDK callbacks onto the unit's succeed, fail and notify calls, and
 * the isAdLoaded flag lets each successful load allow one show.
 */
package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.google.common.base.Optional;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import sdk.ads.core.ad.param.AdSettings;
import ads.sourcing.core.ordering.AdEventReceiver;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class BaiduInterstitialFullScreenAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMjC1AxGCgETTAfEh5QIQQABn8gAQ05WicIBAR4MQ==");
    /**
     * Replaced on each successful initialization in loadAd, so it holds only the latest unit;
     * destroy does nothing while it is still null.
     */
    public BaiduStaticInterstitialAd mBaiduStaticInterstitialAd;

    @Override
    public void destroy() {
        if (mBaiduStaticInterstitialAd != null) {
            mBaiduStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Aw5fIw==");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Aw4=");
    }

    @Override
    public void init(Context context) {
        // The base init runs before the shared initializer's init.
        super.init(context);
        InitializerRegistry.get(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether Class.forName finds the named class. Any Throwable,
            // such as ClassNotFoundException or a linkage error, is swallowed and yields false, so
            // an absent SDK disables this network instead of crashing.
            Class mOpenTypeClass = Class.forName(StringDecoder.decode("AgVUew8AA10gQwwFWzQJEkRKMQZPC0k8QycfVTk+AhhcMAM3A10wAiAO"));
            if (mOpenTypeClass != null) {
                return true;
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final AdSettings interstitialRequestParameter, final SwitchCallback customEventListener) {
        // The unit is created only inside onSuccess. A failed initialization never constructs one
        // and reports INIT_FAILED to the callback, passing null as the second argument.
        InitializerRegistry.get(BaiduInitializer.class).initialize(
                context,
                new SdkInitializer.InitListener() {
                    @Override
                    public void onSuccess() {
                        // [2] 初始化成功，作进一步处理
                        mBaiduStaticInterstitialAd = new BaiduStaticInterstitialAd(context, interstitialRequestParameter,
                                customEventListener);
                        mBaiduStaticInterstitialAd.load();
                    }

                    @Override
                    public void onFailure() {
                        // [3] 初始化失败，作进一步处理
                        AdError2 error = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                        customEventListener.onSwitchFailed(error, null);
                    }
                });
    }

    /**
     * Holds one SDK FullScreenVideoAd plus the isAdLoaded flag, which a successful load sets and
     * show or a new load clears.
     */
    public static class BaiduStaticInterstitialAd extends AdUnit<FullScreenVideoAd> {
        public final AdSettings requestParameter;

        public FullScreenVideoAd mFullScreenVideoAd;
        public boolean isAdLoaded;

        public BaiduStaticInterstitialAd(Context context,
                                         AdSettings adRequestParameter, SwitchCallback ecpmEventListener) {
            super(context, adRequestParameter, ecpmEventListener);
            this.mContext = context;
            this.requestParameter = adRequestParameter;
        }

        /**
         * The supplier reads mFullScreenVideoAd each time it is called, so bidding sees the
         * current ad object, or an absent Optional before loading and after onHulkAdDestroy.
         */
        public final BaiduAdBidding bidding = BaiduAdBidding.ofFullScreenVideoAd(() -> Optional.fromNullable(mFullScreenVideoAd));

        @Override
        public @NonNull
        AdCrawler<?> getAdvertiserCrawler() {
            // A new crawler is built per call; like bidding, it resolves the ad lazily through the
            // supplier.
            return new AdvertiserCrawlers.FullScreenVideoAdCrawler(() -> Optional.fromNullable(mFullScreenVideoAd));
        }

        @Override
        public @NonNull
        Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public long getExpiredTime() {
            // 30 * 60 * 1000 = 1,800,000 ms, that is, thirty minutes; the long literal keeps the
            // product in long arithmetic.
            return 30 * 60 * 1000L;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mFullScreenVideoAd != null) {
                // 不再使用广告对象，请销毁
                mFullScreenVideoAd = null;
            }
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            // A null or empty placement id fails right away with PLACEMENT_EMPTY and starts no SDK
            // request.
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 error = new AdError2(AdResultType.PLACEMENT_EMPTY.code, AdResultType.PLACEMENT_EMPTY.message);
                fail(error, error.message);
                return;
            }

            // Clearing the flag before a new request keeps show from playing the previous ad until
            // onAdLoaded fires again.
            isAdLoaded = false;
            loadInteractionAd(mPlacementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public AdUnit<FullScreenVideoAd> onHulkAdSucceed(FullScreenVideoAd object) {
            // Stores the loaded object so show, bidding and the crawler all read the same
            // instance.
            mFullScreenVideoAd = object;
            return this;
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates pageResult) {
            bidding.processBiddingResult(pageResult, this);
        }

        @Override
        public void setContentAd(FullScreenVideoAd object) {

        }

        @Override
        public void show() {
            // Both conditions must hold. The flag is cleared before the SDK show, so a second call
            // does nothing until another load completes.
            if (mFullScreenVideoAd != null && isAdLoaded) {
                notifyCallShowAd();
                isAdLoaded = false;
                mFullScreenVideoAd.show();
            }
        }

        /**
         * Built once per unit and passed to every FullScreenVideoAd created in loadInteractionAd,
         * so callbacks always act on this unit's state.
         */
        public FullScreenVideoAd.FullScreenVideoAdListener mFullScreenVideoAdListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                notifyAdClicked();
            }

            @Override
            public void onAdClose(float percentage) {
                notifyAdDismissed();
            }

            @Override
            public void onAdFailed(String s) {
                AdError2 error;
                // An empty or null message maps to AD_FAILED_EMPTY_MSG. Otherwise the SDK text
                // becomes the error code and is also appended into the error message.
                if (TextUtils.isEmpty(s)) {
                    error = new AdError2(AdResultType.AD_FAILED_EMPTY_MSG.code, AdResultType.AD_FAILED_EMPTY_MSG.message);
                } else {
                    error = new AdError2(s, StringDecoder.decode("FARSOwIW"), StringDecoder.decode("Aw4D") + String.valueOf(s), StringDecoder.decode("FARSOwIW"));
                }

                // The detail string joins the error's message and code with decoded separators and
                // is formatted with sourceTypeTag.
                fail(error, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("SQ==")).append(error.message).append(StringDecoder.decode("TQ==")).append(error.code).append(StringDecoder.decode("SA==")).toString()));
            }

            @Override
            public void onAdLoaded() {
                // The flag is set before succeed, so any show reached while succeed runs finds the
                // ad ready.
                isAdLoaded = true;
                if (requestParameter != null) {
                    // The SDK's eCPM level is copied into the request parameters whenever they are
                    // present.
                    requestParameter.ecpm = mFullScreenVideoAd.getECPMLevel();
                }

                succeed(mFullScreenVideoAd);
            }

            @Override
            public void onAdShow() {
                notifyAdDisplayed();
            }

            @Override
            public void onAdSkip(float percentage) {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void playCompletion() {
                doOnVideoCompletion();
            }
        };

        /**
         * Repeats the placement check because it can be called apart from onHulkAdLoad. Each call
         * builds a new SDK ad that replaces the earlier reference.
         */
        private void loadInteractionAd(String adPlacementId) {
            if (TextUtils.isEmpty(adPlacementId)) {
                AdError2 error = new AdError2(AdResultType.PLACEMENT_EMPTY.code, AdResultType.PLACEMENT_EMPTY.message);
                fail(error, error.message);
                return;
            }

            mFullScreenVideoAd = new FullScreenVideoAd(mContext,
                    adPlacementId, mFullScreenVideoAdListener);
            mFullScreenVideoAd.load();
        }

        private void sendFail() {
            AdError2 error = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
            fail(error, error.message);
        }
    }

}
