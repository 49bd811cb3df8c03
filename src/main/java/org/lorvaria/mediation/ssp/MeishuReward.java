package org.lorvaria.mediation.ssp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.IRewardAdEventListener;
import org.lorvaria.ssplib.IRewardAdLoadListener;
import org.lorvaria.ssplib.SspRewardAd;
import org.lorvaria.ssplib.SspRewardAdLoader;

import adsdk.mediation.request.view.TypeHolder;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.param.AdSettings;
import ads.base.loader.SplashAdCallback;
import ads.mediation.core.base.loader.AdLoader;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.config.ConfigCache;

import app.common.util.StringDecoder;

public class MeishuReward extends BaseCustomNetWork<AdSettings, SplashAdCallback> {

    public MeishuStaticRewardAd mMeishuStaticRewardAd;
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");

    @Override
    public boolean isSupport() {

        try {
            Class testSdkClass = Class.forName(StringDecoder.decode(""));
            if (null != testSdkClass) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        MeiShuInit.getInstance(context).initSsp();
    }

    @Override
    public void loadAd(Context context, AdSettings parameter, SplashAdCallback singleAdCallBack) {
        mMeishuStaticRewardAd = new MeishuStaticRewardAd(context, parameter, singleAdCallBack);
        mMeishuStaticRewardAd.load();
    }

    @Override
    public void destroy() {
        if (mMeishuStaticRewardAd != null) {
            mMeishuStaticRewardAd.destroy();
        }
    }

    public static class MeishuStaticRewardAd extends AdLoader<SspRewardAd> {
        public Context mContext;
        public SspRewardAd mRewardAd;
        public boolean isLoaded;
        public SspRewardAdLoader rewardAdLoader;

        public final MeiShuAdBidding bidding = MeiShuAdBidding.of(
                ()->Optional.fromNullable(mRewardAd),
                new MeiShuAdBidding.Logger(StringDecoder.decode(""))
                );

        public MeishuStaticRewardAd(Context context, AdSettings baseAdParameter, SplashAdCallback adCallBack) {
            super(context, baseAdParameter, adCallBack);
            this.mContext = context;
        }

        @Override
        public boolean isAdLoaded() {
            return isLoaded;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD;
        }

        @Override
        public void setContentAd(SspRewardAd sspRewardAd) {

        }

        @Override
        public AdLoader<SspRewardAd> onHulkAdSucceed(SspRewardAd sspRewardAd) {
            mBaseAdParameter.expireDuration = sspRewardAd.getExpireTimeMills();
            return this;
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(getPlacementId())) {
                AdError2 error = new AdError2(AdResultType.UNKNOWN.code, AdResultType.UNKNOWN.message);
                fail(error, error.message);
                return;
            }

            //读取对应广告位的配置
            final String config = ConfigCache.getInstance(mContext).getString(getPlacementId(), "");
            if (TextUtils.isEmpty(config)) {
                rewardAdLoader = new SspRewardAdLoader(mContext, mBaseAdParameter.unitId, getPlacementId());
            } else {
                rewardAdLoader = new SspRewardAdLoader(mContext, mBaseAdParameter.unitId, getPlacementId(), config);
            }
            loadRewardAd();
        }

        private void loadRewardAd() {
            rewardAdLoader.load(new IRewardAdLoadListener() {
                @Override
                public void loadFailed(String s, int i) {
                    isLoaded = false;
                    fail(MeiShuInit.getErrorCode(i, s),
                            MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s + StringDecoder.decode("")));
                }

                @Override
                public void loadSuccess(SspRewardAd sspRewardAd) {
                    isLoaded = true;
                    mRewardAd = sspRewardAd;
                    succeed(mRewardAd);

                    if (mBaseAdParameter != null) {
                        if (sspRewardAd.getSspAdOffer() != null) {
                            mBaseAdParameter.title = sspRewardAd.getSspAdOffer().getAdTitle();
                            mBaseAdParameter.adDesc = sspRewardAd.getSspAdOffer().getAdDescription();
                            mBaseAdParameter.imageUrl = sspRewardAd.getSspAdOffer().getAdMainImageUrl();
                        }
                    }

                    mRewardAd.setEventListener(new IRewardAdEventListener() {
                        @Override
                        public void onAdDisplay() {
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onAdReward() {
                            TypeHolder rewardItem = new TypeHolder();
                            notifyRewarded(rewardItem);
                        }

                        @Override
                        public void onAdClose() {
                            notifyAdDismissed();
                        }
                    });

                }
            });
        }

        @Override
        public void show() {
            if (mRewardAd != null) {
                notifyCallShowAd();
                mRewardAd.show();
            }
        }

        @Override
        public boolean onHulkAdError(AdError2 error2) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {
            if (rewardAdLoader != null) {
                rewardAdLoader.destroy();
            }
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return false;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates loss) {
            bidding.processBiddingResult(loss, this);
        }
    }
}
