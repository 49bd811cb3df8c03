/*
 * Adapts the Baidu reward video SDK to the mediation framework's custom network contract. loadAd
 * waits for the shared Baidu initializer. Only after it succeeds does it build a
 * BaiduStaticRewardAd loader, which checks the placement id and ad size, creates a RewardVideoAd
 * and loads it. The SDK listener turns SDK events into the loader's notify, succeed and fail
 * calls, and success is reported only once the video is cached. show plays the ad only while
 * isAdLoad is set and clears the flag afterwards, so each load allows a single show.
 */
package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.common.base.Optional;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import adsdk.mediation.request.view.TypeHolder;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import sdk.ads.core.ad.param.AdSettings;
import ads.base.loader.SplashAdCallback;
import ads.mediation.core.base.loader.AdLoader;
import app.common.util.StringDecoder;
import app.mediation.ad.core.crawl.AdCrawler;
import ad.mediation.core.model.AdStyle;
import ads.sourcing.core.ordering.AdEventReceiver;

/**
 * 百度激励广告接入
 */
@SuppressLint("LongLogTag")
public class BaiduRewardAd extends BaseCustomNetWork<AdSettings, SplashAdCallback> {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("KR9VPkMjC1AxGDMPTjQfBStd");

    /**
     * Null until an initializer success in loadAd creates it, so destroy has to check for null.
     */
    public BaiduStaticRewardAd mBaiduStaticRewardAd;

    @Override
    public void destroy() {
        if (null != mBaiduStaticRewardAd) {
            mBaiduStaticRewardAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("Aw5L");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("Aw4=");
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Initializes the shared BaiduInitializer from the registry with the context; loadAd later
        // calls its initialize method with a listener.
        InitializerRegistry.get(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether this class can be loaded. Any Throwable, including a
            // missing class, falls through to false.
            Class baiduClazz = Class.forName(StringDecoder.decode("AgVUew8AA10gQwwFWzQJEkRKMQZPC0k8QzMPTjQfBTxQMQgOK10="));
            if (baiduClazz != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(final Context context, final AdSettings rewardRequestParameter, final SplashAdCallback customEventListener) {
        // The loader is created only in onSuccess. If init fails, SDK_INIT_FAILED goes to the
        // callback and no SDK ad object is made.
        InitializerRegistry.get(BaiduInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                // Each successful load call builds a new loader and replaces the stored reference.
                mBaiduStaticRewardAd = new BaiduStaticRewardAd(context, rewardRequestParameter, customEventListener);
                mBaiduStaticRewardAd.load();
            }

            @Override
            public void onFailure() {
                AdError2 loadAdError = new AdError2(AdResultType.SDK_INIT_FAILED.code, AdResultType.SDK_INIT_FAILED.message);
                customEventListener.onError(loadAdError, null);
            }
        });
    }

    public static class BaiduStaticRewardAd extends AdLoader<RewardVideoAd> {

        public final AdSettings requestParameter;

        public RewardVideoAd mRewardVideoAd;
        public boolean isAdLoad = false;

        /**
         * The supplier reads mRewardVideoAd when bidding asks, so it sees the current ad, or
         * absent before loadRewardAd has run.
         */
        public final BaiduAdBidding bidding = BaiduAdBidding.ofRewardVideoAd(() -> Optional.fromNullable(mRewardVideoAd));

        public BaiduStaticRewardAd(Context context, AdSettings adSettings, SplashAdCallback adListener) {
            super(context, adSettings, adListener);
            this.mContext = context;
            this.requestParameter = adSettings;
        }

        @Override
        public void setContentAd(RewardVideoAd mRewardVideoAd) {
// do nothing
        }

        private void loadRewardAd(String appSid) {

            // A missing ad size fails the load before any SDK object is created.
            if (mAdSize == null) {
                AdError2 loadAdError = new AdError2(AdResultType.NO_AD_SIZE.code, AdResultType.NO_AD_SIZE.message);
                fail(loadAdError, loadAdError.message);
                return;
            }

           mRewardVideoAd = new RewardVideoAd(mContext, appSid, rewardVideoAdListener, false);
            mRewardVideoAd.load();
        }

        /**
         * Maps SDK events onto the loader's notifications. Success is signalled from
         * onVideoDownloadSuccess rather than onAdLoaded, so the framework only sees ads whose
         * video is cached.
         */
        public RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShow() {
                notifyAdDisplayed();
            }

            @Override
            public void onAdClick() {
                notifyAdClicked();
            }

            @Override
            public void onAdClose(float v) {
                notifyAdDismissed();
            }

            @Override
            public void onAdFailed(String s) {
                AdError2 adError = new AdError2(AdResultType.AD_LOAD_FAILED.code, AdResultType.AD_LOAD_FAILED.message);
                // The failure message combines sourceTypeTag with the SDK's own error text.
                String errorMsg = MessageFormatter.format(sourceTypeTag, s);
                fail(adError, errorMsg);
            }

            // 缓存 完成
            @Override
            public void onVideoDownloadSuccess() {
                // The flag is set before succeed, so isAdLoaded already returns true when the
                // framework reacts to the success.
                isAdLoad = true;

                if (requestParameter!=null){
                    // Overwrites the request's ecpm with the SDK's eCPM level; this step is
                    // skipped when no settings were given.
                    requestParameter.ecpm=mRewardVideoAd.getECPMLevel();
                }

                succeed(mRewardVideoAd);
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void playCompletion() {
                // Forwards the play-completion event; isVideoCompletionCallbackSupported returning
                // true advertises it.
                doOnVideoCompletion();
            }

            @Override
            public void onRewardVerify(boolean b) {
                // The reward is passed on only when the SDK reports it verified.
                if (b) {
                    notifyRewarded(new TypeHolder());
                }
            }


            @Override
            public void onAdSkip(float v) {

            }
        };

        @Override
        public void show() {
            // Showing needs both a created ad and a cached video. Otherwise the call does nothing
            // and notifyCallShowAd is not sent.
            if (mRewardVideoAd != null && isAdLoad) {
                notifyCallShowAd();
                mRewardVideoAd.show();
                // Clearing the flag means a second show does nothing until another load caches a
                // new video.
                isAdLoad = false;
            }

        }


        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public boolean onHulkAdError(AdError2 hulkAdError) {
            return false;
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates pageResult) {
            // Bidding outcomes for this loader are handled by the shared BaiduAdBidding helper.
            bidding.processBiddingResult(pageResult, this);
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 loadAdError = new AdError2(AdResultType.NO_PLACEMENT_ID.code, AdResultType.NO_PLACEMENT_ID.message);
                fail(loadAdError, loadAdError.message);
                return;
            }
            // Resetting the flag before a new load keeps an earlier cached ad from being reported
            // as loaded while the new request runs.
            isAdLoad = false;
            loadRewardAd(mPlacementId);

        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // Each call returns a new crawler that reads mRewardVideoAd through a supplier, like
            // the bidding helper.
            return new AdvertiserCrawlers.RewardVideoAdCrawler(() -> Optional.fromNullable(mRewardVideoAd));
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }

        @Override
        public long getExpiredTime() {
            // 60 × 60 × 1000 = 3,600,000 ms, so a loaded ad expires after one hour.
            return 60L * 60 * 1000;
        }

        @Override
        public AdLoader<RewardVideoAd> onHulkAdSucceed(RewardVideoAd rewardVideoAd) {
            // Replaces the current ad with the one the framework passes in and returns this
            // loader.
            this.mRewardVideoAd=rewardVideoAd;
            return this;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return true;
        }
    }
}
