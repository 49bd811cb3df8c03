package org.lorvaria.mediation.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import adsdk.mediation.request.view.TypeHolder;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.param.AdSettings;
import ads.base.loader.SplashAdCallback;
import ads.mediation.core.base.loader.AdLoader;
import app.ads.config.BlockReporter;
import app.data.config.ConfigInfo;

import app.common.util.StringDecoder;

public class GroMoreRewardAd extends BaseCustomNetWork<AdSettings, SplashAdCallback> {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public GroMoreStaticRewardAd mGroMoreStaticRewardAd;

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            if (targetClass != null) {
                return true;
            }
        } catch (Throwable ignored) {

        }

        return false;
    }

    @Override
    public void loadAd(Context context, AdSettings mRequestParams, SplashAdCallback mNativeLoadCallback) {
        mGroMoreStaticRewardAd = new GroMoreStaticRewardAd(context, mRequestParams, mNativeLoadCallback);
        mGroMoreStaticRewardAd.load();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticRewardAd != null) {
            mGroMoreStaticRewardAd.destroy();
        }
    }

    public static class GroMoreStaticRewardAd extends AdLoader<GMRewardAd> implements IGroMoreAdInfo {

        public GMRewardAd mttRewardAd;
        public boolean isAdLoad = false;

        @Override
        public void onHulkAdDestroy() {
            if (mttRewardAd != null) {
                mttRewardAd.destroy();
                mttRewardAd = null;
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD;
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdError2 adError = new AdError2(AdResultType.CONFIG_NOT_LOADED.code, AdResultType.CONFIG_NOT_LOADED.message);
                fail(adError, adError.code);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 adError = new AdError2(AdResultType.PLACEMENT_ID_EMPTY.code, AdResultType.PLACEMENT_ID_EMPTY.message);
                fail(adError, adError.code);
                return;
            }
            isAdLoad = false;
            loadRewardAd(mPlacementId);
        }

        public GroMoreStaticRewardAd(Context mContext, AdSettings mRequestParams, SplashAdCallback mLoadCallback) {
            super(mContext, mRequestParams, mLoadCallback);
        }

        private void loadRewardAd(String rewardId) {
            if (mAdSize == null) {
                AdError2 adError = new AdError2(AdResultType.AD_SIZE_EMPTY.code, AdResultType.AD_SIZE_EMPTY.message);
                fail(adError, adError.code);
                return;
            }

            Activity mActivity = null;
            WeakReference<Activity> mActivityWeakReference = ActivityStack.getInstance().getActivity();
            if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                mActivity = mActivityWeakReference.get();
            }
            if (mActivity == null) {
                AdError2 adError = new AdError2(AdResultType.ACTIVITY_EMPTY.code, AdResultType.ACTIVITY_EMPTY.message);
                fail(adError, adError.code);
                return;
            }
            mttRewardAd = new GMRewardAd(mActivity, rewardId);

            Map<String, String> extraMap = new HashMap<>();
            extraMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder()
                    .setMuted(true)
                    .setVolume(0.5f)
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setCustomData(extraMap)
                    .setRewardName(StringDecoder.decode(""))
                    .setRewardAmount(3)
                    .setUserID(GroMoreInitHelper.getUserId())
                    .setOrientation(1);
            GMAdSlotRewardVideo nativeAdSlot;
            if (BlockReporter.getInstance(mContext).isEnabled(mBaseAdParameter.positionId)) {
                nativeAdSlot = builder.setDownloadType(1).build();
            } else {
                nativeAdSlot = builder.setDownloadType(0).build();
            }
            mttRewardAd.loadAd(nativeAdSlot, new GMRewardedAdLoadCallback() {

                @Override
                public void onRewardVideoAdLoad() {
                }

                @Override
                public void onRewardVideoCached() {
                    isAdLoad = true;
                    succeed(mttRewardAd);
                }

                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    if (adError == null) {
                        AdError2 error2 = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message);
                        fail(error2, "");
                    } else {
                        AdError2 error2 = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message,
                                StringDecoder.decode("") + adError.code, adError.message);
                        fail(error2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                    }
                }
            });
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            GMAdEcpmInfo mEcpmInfo = null;
            if (mttRewardAd != null) {
                mEcpmInfo = mttRewardAd.getShowEcpm();
            }
            return mEcpmInfo;
        }

        @Override
        public void setContentAd(GMRewardAd obj) {

        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }

        @Override
        public void show() {
            String mSlotId = GroMoreInitHelper.getHulkSource(mttRewardAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(mSlotId)) {
                return;
            }
            if (BlockReporter.getInstance(AppContextHolder.getContext()).shouldBlock(mSlotId, StringDecoder.decode(""))) {
                return;
            }
            if (mttRewardAd != null && isAdLoad) {
                Activity mActivity = null;
                WeakReference<Activity> mActivityWeakReference = ActivityStack.getInstance().getActivity();
                if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                    mActivity = mActivityWeakReference.get();
                }
                if (mActivity == null) {
                    return;
                }
                notifyCallShowAd();
                mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                mttRewardAd.showRewardAd(mActivity);
                isAdLoad = false;
            }
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public AdLoader<GMRewardAd> onHulkAdSucceed(GMRewardAd staticAd) {
            mttRewardAd = staticAd;
            return this;
        }

        @Override
        public String getPlacementId() {
            if (mttRewardAd != null) {
                GMAdEcpmInfo showEcpm = mttRewardAd.getShowEcpm();
                if (showEcpm != null) {
                    return showEcpm.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public long getExpiredTime() {
            return 60 * 60 * 1000L;
        }

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return true;
        }

        public GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (rewardItem != null && rewardItem.rewardVerify()) {
                    notifyRewarded(new TypeHolder());
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardClick() {
                notifyAdClicked();
            }

            @Override
            public void onRewardedAdShow() {
                GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticRewardAd.this);
                notifyAdDisplayed();
            }

            @Override
            public void onRewardedAdClosed() {
                notifyAdDismissed();
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                notifyAdDismissed();
            }

            @Override
            public void onVideoComplete() {
                doOnVideoCompletion();
            }
        };
    }
}
