package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.param.AdSettings;
import app.data.config.ConfigInfo;
import app.ads.config.BlockReporter;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class GroMoreInterstitialAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public GroMoreStaticInterstitialAd mGroMoreStaticInterstitialAd;

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialAd != null) {
            mGroMoreStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> forName = Class.forName(StringDecoder.decode(""));
            if (forName != null) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, AdSettings adConfig, SwitchCallback callback) {
        mGroMoreStaticInterstitialAd = new GroMoreStaticInterstitialAd(context, adConfig, callback);
        mGroMoreStaticInterstitialAd.load();
    }

    /**
     * GroMore插屏广告
     */
    public static class GroMoreStaticInterstitialAd extends AdUnit<GMInterstitialAd> implements IGroMoreAdInfo {

        public GMInterstitialAd mInterstitialAd;

        public GroMoreStaticInterstitialAd(Context context, AdSettings adConfig, SwitchCallback callback) {
            super(context, adConfig, callback);
        }

        private void loadInteractionAd(String adPlaceId) {
            final WeakReference<Activity> outerActivity = ActivityStack.getInstance().getActivity();
            final Activity activity = null != outerActivity ? outerActivity.get() : null;
            if (null == activity) {
                AdError2 adError2 = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(adError2, adError2.message);
                return;
            }

            mInterstitialAd = new GMInterstitialAd(activity, adPlaceId);
            GMAdSlotInterstitial.Builder builder = new GMAdSlotInterstitial.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f);
            BlockReporter blockReporter = BlockReporter.getInstance(mContext);
            GMAdSlotInterstitial gmAdSlotInterstitial;
            if (blockReporter.isEnabled(StringDecoder.decode(""))) {
                gmAdSlotInterstitial = builder.setDownloadType(1).build();
            } else {
                gmAdSlotInterstitial = builder.setDownloadType(0).build();
            }
            mInterstitialAd.loadAd(gmAdSlotInterstitial, new GMInterstitialAdLoadCallback() {
                @Override
                public void onInterstitialLoad() {
                    succeed(mInterstitialAd);
                }

                @Override
                public void onInterstitialLoadFail(AdError adError) {
                    if (adError == null) {
                        AdError2 adError2 = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message);
                        fail(adError2, "");
                    } else {
                        final AdError2 adError2 = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message, StringDecoder.decode("") + adError.code, adError.message);
                        final String formatError = MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode(""));
                        fail(adError2, formatError);
                    }
                }
            });
        }


        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public void setContentAd(GMInterstitialAd contentAd) {

        }

        @Override
        public boolean isAdLoaded() {
            return mInterstitialAd != null && mInterstitialAd.isReady();
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onHulkAdDestroy() {
            if (mInterstitialAd != null) {
                mInterstitialAd.destroy();
                mInterstitialAd = null;
            }
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdError2 adError2 = new AdError2(AdResultType.CONFIG_NOT_LOADED.code, AdResultType.CONFIG_NOT_LOADED.message);
                fail(adError2, adError2.message);
                return;
            }

            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 adError2 = new AdError2(AdResultType.PLACEMENT_ID_EMPTY.code, AdResultType.PLACEMENT_ID_EMPTY.message);
                fail(adError2, adError2.message);
                return;
            }

            loadInteractionAd(mPlacementId);
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public void show() {
            if (mInterstitialAd == null || !mInterstitialAd.isReady()) {
                return;
            }
            // 按广告策略拦截展示
            String gmSlotSource = GroMoreInitHelper.getHulkSource(mInterstitialAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(gmSlotSource)) {
                return;
            }

            if (BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(gmSlotSource, StringDecoder.decode(""))) {
                return;
            }

            final WeakReference<Activity> outerActivity = ActivityStack.getInstance().getActivity();
            final Activity activity = null != outerActivity ? outerActivity.get() : null;
            if (null == activity) {
                return;
            }
            notifyCallShowAd();
            mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                @Override
                public void onInterstitialAdClick() {
                    notifyAdClicked();
                }

                @Override
                public void onInterstitialClosed() {
                    notifyAdDismissed();
                }

                @Override
                public void onInterstitialShow() {
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticInterstitialAd.this);
                    notifyAdDisplayed();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onInterstitialShowFail(AdError adError) {
                    notifyAdDismissed();
                }
            });
            mInterstitialAd.showAd(activity);
        }

        @Override
        public AdUnit<GMInterstitialAd> onHulkAdSucceed(GMInterstitialAd contentAd) {
            this.mInterstitialAd = contentAd;
            return this;
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public String getPlacementId() {
            if (mInterstitialAd != null) {
                GMAdEcpmInfo showEcpm = mInterstitialAd.getShowEcpm();
                if (showEcpm != null) {
                    return showEcpm.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mInterstitialAd != null) {
                return mInterstitialAd.getShowEcpm();
            }
            return null;
        }
    }
}
