package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.param.AdSettings;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import app.ads.config.BlockReporter;
import ad.mediation.core.model.AdStyle;
import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class GroMoreFullScreenInterstitialAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;

    public GroMoreFullScreenStaticInterstitialAd mGroMoreStaticInterstitialAd;

    @Override
    public void loadAd(Context context, AdSettings serverParameter, SwitchCallback customEventNativeListener) {
        mGroMoreStaticInterstitialAd = new GroMoreFullScreenStaticInterstitialAd(context ,serverParameter, customEventNativeListener);
        mGroMoreStaticInterstitialAd.load();
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(StringDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialAd != null) {
            mGroMoreStaticInterstitialAd.destroy();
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

    public static class GroMoreFullScreenStaticInterstitialAd extends AdUnit<GMFullVideoAd> implements IGroMoreAdInfo {

        public GMFullVideoAd mTTFullVideoAd;
        public boolean isAdLoaded;

        public GroMoreFullScreenStaticInterstitialAd(Context context, AdSettings serverParameters, SwitchCallback customEventNativeListener) {
            super(context, serverParameters, customEventNativeListener);
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdError2 error = new AdError2(AdResultType.CONFIG_NOT_LOADED.code, AdResultType.CONFIG_NOT_LOADED.msg);
                fail(error ,error.message);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 error = new AdError2(AdResultType.EMPTY_PLACEMENT.code, AdResultType.EMPTY_PLACEMENT.msg);
                fail(error ,error.message);
                return;
            }
            loadInteractionAd(mPlacementId);
        }

        @Override
        public void show() {
            if (mTTFullVideoAd != null && isAdLoaded && mTTFullVideoAd.isReady()) {
                Optional<String> hulkSourceOptional = GroMoreInitHelper.getHulkSource(mTTFullVideoAd);
                final String source = hulkSourceOptional.orNull();
                if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(source) ){
                    return;
                }
                BlockReporter blockReporter = BlockReporter.getInstance(AppContextHolder.getContext());
                if (blockReporter.shouldBlock(source,StringDecoder.decode(""))) {
                    return;
                }
                WeakReference<Activity> activityWeakReference = ActivityStack.getInstance().getActivity();
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    notifyCallShowAd();
                    isAdLoaded = false;
                    mTTFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                        @Override
                        public void onFullVideoAdShow() {
                            GroMoreUtil.updateAdParameter(mBaseAdParameter,GroMoreFullScreenStaticInterstitialAd.this);
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onFullVideoAdShowFail(AdError error) {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onFullVideoAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onFullVideoAdClosed() {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onVideoComplete() {
                            doOnVideoCompletion();
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(@NonNull RewardItem rewardItem) {

                        }
                    });
                    mTTFullVideoAd.showFullAd(activityWeakReference.get());
                }
            }
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public void onHulkAdDestroy() {
            if (mTTFullVideoAd != null) {
                mTTFullVideoAd.destroy();
                mTTFullVideoAd = null;
            }
        }

        @Override
        public AdUnit<GMFullVideoAd> onHulkAdSucceed(GMFullVideoAd baseAd) {
            this.mTTFullVideoAd = baseAd;
            return this;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN;
        }

        private void loadInteractionAd(String s) {

            WeakReference<Activity> activityWeakReference = ActivityStack.getInstance().getActivity();
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                AdError2 error = new AdError2(AdResultType.NO_CONTEXT.code, AdResultType.NO_CONTEXT.msg);
                fail(error, error.message);
                return;
            }

            mTTFullVideoAd = new GMFullVideoAd(activityWeakReference.get(), s);

            GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setUserID(GroMoreInitHelper.getUserId())
                    .setOrientation(1);

            GMAdSlotFullVideo adSlotFullVideo;
            if (BlockReporter.getInstance(mContext).isWifiDownload(StringDecoder.decode(""))) {
                adSlotFullVideo = builder.setDownloadType(1)
                        .build();
            } else {
                adSlotFullVideo = builder.setDownloadType(0)
                        .build();
            }

            mTTFullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError adError) {
                    if (null == adError) {
                        AdError2 error = new AdError2(AdResultType.LOAD_FAIL.code, AdResultType.LOAD_FAIL.msg);
                        fail(error  , "");
                    } else {
                        AdError2 error = new AdError2(AdResultType.LOAD_FAIL.code, AdResultType.LOAD_FAIL.msg, StringDecoder.decode("") + adError.code, adError.message);
                        fail(error, MessageFormatter.format(sourceTypeTag,StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                    }
                }

                @Override
                public void onFullVideoCached() {
                    isAdLoaded=true;
                    succeed(mTTFullVideoAd);
                }

                @Override
                public void onFullVideoAdLoad() {
                    isAdLoaded=true;

                }
            });
        }

        @Override
        public void setContentAd(GMFullVideoAd gmFullVideoAd) {

        }

        @Override
        public String getPlacementId() {
            String placementId = null;
            if (mTTFullVideoAd != null) {
                GMAdEcpmInfo showEcpm = mTTFullVideoAd.getShowEcpm();
                if (showEcpm != null) {
                    placementId = showEcpm.getAdNetworkRitId();
                }
            }
            return placementId;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mTTFullVideoAd != null) {
                return mTTFullVideoAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }
    }
}
