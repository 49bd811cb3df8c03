package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ad.mediation.core.model.AdStyle;
import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.ScreenDisplayUtils;
import sdk.ads.core.ad.param.AdSettings;
import app.mediation.ad.core.crawl.AdCrawler;

import app.common.util.StringDecoder;

/**
 * 插屏广告
 */
@SuppressLint("LongLogTag")
public class JDInterstitialExpressAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public JDStaticInterstitialExpressAd jdStaticInterstitialExpressAd;

    @Override
    public void loadAd(Context context, AdSettings adSetting, SwitchCallback extraParams) {
        jdStaticInterstitialExpressAd = new JDStaticInterstitialExpressAd(context, adSetting, extraParams);
        jdStaticInterstitialExpressAd.load();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        JDInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> contentAdClassType = Class.forName(StringDecoder.decode(""));
            return contentAdClassType != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void destroy() {
        if (jdStaticInterstitialExpressAd != null) {
            jdStaticInterstitialExpressAd.destroy();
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

    public static class JDStaticInterstitialExpressAd extends AdUnit<JadInterstitial> {

        public JadInterstitial mJadInterstitial;
        public boolean isAdLoaded;

        public JDStaticInterstitialExpressAd(Context context, AdSettings adPlacementBean, SwitchCallback eventValListener) {
            super(context, adPlacementBean, eventValListener);
        }


        @Override
        public void setContentAd(JadInterstitial contentAd) {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public AdUnit<JadInterstitial> onHulkAdSucceed(JadInterstitial jadInterstitial) {
            mJadInterstitial = jadInterstitial;
            return this;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                AdError2 error = new AdError2(AdResultType.NOT_INITIALIZED.code, AdResultType.NOT_INITIALIZED.message);
                fail(error, error.message);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdError2 error = new AdError2(AdResultType.EMPTY_PLACEMENT.code, AdResultType.EMPTY_PLACEMENT.message);
                fail(error, error.message);
                return;
            }
            loadInteractionAd(mPlacementId);
        }

        private void loadInteractionAd(String codeId) {
            Log.d(TAG, StringDecoder.decode("") + codeId);

            JadPlacementParams slot = new JadPlacementParams.Builder()
                    // 广告位ID
                    .setPlacementId(codeId)
                    .setSize(ScreenDisplayUtils.getScreenWidth(mContext), ScreenDisplayUtils.getScreenWidth(mContext) * 3 / 2)
                    .build();

            mJadInterstitial = new JadInterstitial(mContext, slot, new JadListener() {
                @Override
                public void onAdLoadSuccess() {
                    if (mJadInterstitial != null) {
                        mJadInterstitial.getJadExtra();
                    }
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    AdError2 error = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message);
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("")));
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    isAdLoaded = true;
                    succeed(mJadInterstitial);
                }

                @Override
                public void onAdRenderFailed(int code, String message) {
                    AdError2 error = new AdError2(AdResultType.RENDER_FAILED.code, StringDecoder.decode(""));
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("")));
                }

                @Override
                public void onAdExposure() {
                    notifyAdExposure();
                }

                @Override
                public void onAdClicked() {
                    notifyAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    notifyAdDismissed();
                }
            });
            mJadInterstitial.loadAd();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.JDInterstitialAdCrawler(() -> Optional.fromNullable(mJadInterstitial));
        }

        @Override
        public long getExpiredTime() {
            return 60L * 60 * 1000 / 2;
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public void onHulkAdDestroy() {
            if (mJadInterstitial != null) {
                mJadInterstitial.destroy();
                mJadInterstitial = null;
            }
        }

        @Override
        public void show() {
            WeakReference<Activity> topActivity = ActivityStack.getInstance().getActivity();
            if (topActivity == null || topActivity.get() == null) {
                AdError2 error = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(error, error.message);
                return;
            }
            mJadInterstitial.showInterstitialAd(topActivity.get());
        }

    }

}
