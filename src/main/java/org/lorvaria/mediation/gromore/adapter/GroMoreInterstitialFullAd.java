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
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.ActivityStack;
import sdk.ads.core.ad.param.AdSettings;
import app.ui.args.ProfileArgs;
import app.ads.config.BlockReporter;

import app.common.util.StringDecoder;

/**
 *
 * 穿山甲全屏插屏广告
 *
 */


@SuppressLint("LongLogTag")
public class GroMoreInterstitialFullAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {
    public static final String
            TAG = StringDecoder.decode("");
    public final static boolean DEBUG = false;

    public GroMoreStaticInterstitialFullAd mGroMoreStaticInterstitialFullAd;

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class.forName(StringDecoder.decode(
                            ""));
            return true;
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
    public void loadAd(Context context, AdSettings adRequestParams, SwitchCallback adLoadCallback) {
        mGroMoreStaticInterstitialFullAd = new GroMoreStaticInterstitialFullAd(context, adRequestParams, adLoadCallback);
        mGroMoreStaticInterstitialFullAd.load();
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialFullAd != null) {
            mGroMoreStaticInterstitialFullAd.destroy();
        }
    }

    public static class GroMoreStaticInterstitialFullAd extends AdUnit<GMInterstitialFullAd> implements IGroMoreAdInfo {

        public boolean isAdLoaded;
        public GMInterstitialFullAd mGMInterstitialFullAd;

        public GroMoreStaticInterstitialFullAd(Context context, AdSettings adRequestParams, SwitchCallback loadAdapterLoadCallback) {
            super(context, adRequestParams, loadAdapterLoadCallback);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public long getExpiredTime() {
            return TimeUnit.MINUTES.toMillis(30);
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdError2 mAdError = new AdError2(AdResultType.CONFIG_NOT_LOADED.code, AdResultType.CONFIG_NOT_LOADED.message);
                fail(mAdError, mAdError.message);
                return;
            }

            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 netWorkNoFill = new AdError2(AdResultType.EMPTY_PLACEMENT.code,
                        AdResultType.EMPTY_PLACEMENT.message);
                fail(netWorkNoFill, netWorkNoFill.message);
                return;
            }
            loadInteractionAd(mPlacementId);
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        private void loadInteractionAd(String pid) {
            WeakReference<Activity> weakReference = ActivityStack.getInstance().getActivity();
            if (weakReference == null || weakReference.get() == null) {
                AdError2 noActivityError = new AdError2(AdResultType.NO_ACTIVITY.code,
                        AdResultType.NO_ACTIVITY.message);
                fail(noActivityError, noActivityError.message);
                return;
            }

            mGMInterstitialFullAd = new GMInterstitialFullAd(weakReference.get(), pid);

            final GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f)
                    .setUserID(GroMoreInitHelper.getUserId())
                    .setOrientation(1)
                    .setBidNotify(true);

            GMAdSlotInterstitialFull mBidAdSlot;
            if (BlockReporter.getInstance(mContext).isEnabled(StringDecoder.decode(""))) {
                mBidAdSlot = builder.setDownloadType(1).build();
            } else {
                mBidAdSlot = builder.setDownloadType(0).build();
            }

            //加载广告
            mGMInterstitialFullAd.loadAd(mBidAdSlot, new GMInterstitialFullAdLoadCallback() {
                @Override
                public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                    if (adError == null) {
                        GroMoreStaticInterstitialFullAd.this.fail(new AdError2(AdResultType.LOAD_FAIL.code,
                                AdResultType.LOAD_FAIL.message), "");
                        return;
                    }
                    AdError2 error = new AdError2(AdResultType.LOAD_FAIL.code,
                            AdResultType.LOAD_FAIL.message,
                            StringDecoder.decode("") + adError.code, adError.message);
                    GroMoreStaticInterstitialFullAd.this.fail(error, MessageFormatter.format(sourceTypeTag,
                            StringDecoder.decode("") + adError.code +
                                    StringDecoder.decode("") + adError.message +
                                    StringDecoder.decode("")));
                }

                @Override
                public void onInterstitialFullCached() {
                    GroMoreStaticInterstitialFullAd.this.isAdLoaded = true;
                    GroMoreStaticInterstitialFullAd.this.succeed(mGMInterstitialFullAd);
                }

                @Override
                public void onInterstitialFullAdLoad() {

                }
            });
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mGMInterstitialFullAd != null) {
                mGMInterstitialFullAd.destroy();
                mGMInterstitialFullAd = null;
            }
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void setContentAd(GMInterstitialFullAd gmInterstitialFullAd) {
        }

        @Override
        public AdUnit<GMInterstitialFullAd> onHulkAdSucceed(GMInterstitialFullAd gmInterstitialFullAd) {
            mGMInterstitialFullAd = gmInterstitialFullAd;
            return this;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public String getPlacementId() {
            if (mGMInterstitialFullAd != null) {
                GMAdEcpmInfo gmAdEcpmInfo = mGMInterstitialFullAd.getShowEcpm();
                if (gmAdEcpmInfo != null) {
                    return gmAdEcpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mGMInterstitialFullAd != null) {
                return mGMInterstitialFullAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public void show() {
            if (mGMInterstitialFullAd == null || !isAdLoaded || !mGMInterstitialFullAd.isReady()) {
                if (mGMInterstitialFullAd == null) {

                    ProfileArgs args = new ProfileArgs();
                    args.setAction(StringDecoder.decode(""));
                    args.setCategory(StringDecoder.decode(""));
                    args.setLabel(StringDecoder.decode(""));
                    args.build().send();
                    return;
                } else if (isAdLoaded) {

                    ProfileArgs args = new ProfileArgs();
                    args.setAction(StringDecoder.decode(""));
                    args.setCategory(StringDecoder.decode(""));
                    args.setLabel(StringDecoder.decode(""));
                    args.build().send();
                    return;
                }

                ProfileArgs args = new ProfileArgs();
                args.setAction(StringDecoder.decode(""));
                args.setCategory(StringDecoder.decode(""));
                args.setLabel(StringDecoder.decode(""));
                args.build().send();
                return;
            }

            String sourceTag = GroMoreInitHelper.getHulkSource(mGMInterstitialFullAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(sourceTag)
                    || BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(sourceTag,
                    StringDecoder.decode(""))) {

                return;
            }

            WeakReference<Activity> weakReference = ActivityStack.getInstance().getActivity();
            if (weakReference == null || weakReference.get() == null) {
                return;
            }

            notifyCallShowAd();
            isAdLoaded = false;

            mGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticInterstitialFullAd.this);
                    GroMoreStaticInterstitialFullAd.this.notifyAdDisplayed();
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    notifyAdDismissed();
                }

                @Override
                public void onInterstitialFullClick() {
                    notifyAdClicked();
                }

                @Override
                public void onInterstitialFullClosed() {
                    notifyAdDismissed();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onVideoComplete() {
                    doOnVideoCompletion();
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {

                }
            });
            mGMInterstitialFullAd.showAd(weakReference.get());
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }
    }
}
