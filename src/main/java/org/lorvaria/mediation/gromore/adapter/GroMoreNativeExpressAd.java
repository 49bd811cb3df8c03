package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import app.cache.data.util.MessageFormatter;
import app.data.config.ConfigInfo;
import app.ui.args.ProfileArgs;
import app.ads.core.impl.common.ScreenDisplayUtils;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;

import app.common.util.StringDecoder;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;
import app.ads.config.BlockReporter;
import app.sdk.core.model.AdFormat;
import ads.nativead.loader.NativeAdHolder;

@SuppressLint("LongLogTag")
public class GroMoreNativeExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;


    @Override
    public String getSourceParseTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return  StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        GroMoreInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        Class<?> aClass = null;
        try {
            aClass = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + aClass);
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
            return false;
        }
        return (aClass != null);
    }

    @Override
    public void loadAd(Context context, NativeAdFields loadingState, AdListener customNetWorkListener) {
        GroMoreNativeExpressAdLoader loader = new GroMoreNativeExpressAdLoader(context, loadingState, customNetWorkListener, getSourceParseTag());
        loader.load();
    }

    @Override
    public void destroy() {

    }

    public static class GroMoreStaticNativeExpressAd extends BaseNativeAd<GMNativeAd> implements IGroMoreAdInfo {

        public GroMoreStaticNativeExpressAd(Context context, BaseNativeAdLoader adLoaded, @Nullable GMNativeAd contentData) {
            super(context, adLoaded, contentData);
            mNativeAd = contentData;
            mContext = context;
        }

        public GMNativeAd mNativeAd;
        public Context mContext;
        @Nullable
        @Override
        public String getPlacementId() {
            if (mNativeAd != null) {
                GMAdEcpmInfo gmAdEcpmInfo = mNativeAd.getShowEcpm();
                if (gmAdEcpmInfo != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + gmAdEcpmInfo.getAdNetworkRitId());
                    }
                    return gmAdEcpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public ConfigInfo getResolveAdData() {
            return mResolveAdData;
        }

        @Nullable
        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mNativeAd != null) {
                return mNativeAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }


        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void onDestroy() {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
            mContext = null;
        }

        @Override
        public void onPrepare(NativeAdHolder nativeStaticViewHolder, @Nullable List<View> creativeViewList) {
            if (DEBUG) {

                Log.d(TAG, new StringBuilder(StringDecoder.decode("")).append(Thread.currentThread().getName()).toString());
            }
            notifyCallShowAd();

            if (mNativeAd == null) {
                return;
            }
            if (!mNativeAd.isReady()) {
                if (DEBUG) {

                    Log.d(TAG, StringDecoder.decode(""));
                }
                ProfileArgs eventBuilder = new ProfileArgs();
                eventBuilder.setTag(StringDecoder.decode(""));
                eventBuilder.setAction(StringDecoder.decode(""));
                eventBuilder.setPlacementId(mBaseAdParameter.slotId);
                eventBuilder.setRegionCode(mBaseAdParameter.regionCode);
                eventBuilder.setLabel(StringDecoder.decode(""));
                eventBuilder.build().send();
                return;
            }
            if (nativeStaticViewHolder != null && nativeStaticViewHolder.containerView != null) {
                if (nativeStaticViewHolder.containerView.getChildAt(0) != null) {
                    nativeStaticViewHolder.containerView.getChildAt(0).setVisibility(View.GONE);
                }
                if (nativeStaticViewHolder.containerView.getChildAt(1) != null) {
                    nativeStaticViewHolder.containerView.removeViewAt(1);
                }
                if (nativeStaticViewHolder.containerView.getVisibility() != View.VISIBLE) {
                    nativeStaticViewHolder.containerView.setVisibility(View.VISIBLE);
                }

                if (mNativeAd.hasDislike()) {
                    WeakReference<Activity> topActivity = ActivityStack.getInstance().getActivity();

                    if (topActivity != null && topActivity.get() != null) {
                        mNativeAd.setDislikeCallback(topActivity.get(), new GMDislikeCallback() {
                            @Override
                            public void onSelected(int position, String value) {
                                if (DEBUG) {
                                    Log.d(TAG, StringDecoder.decode("") + value);
                                }
                                notifyAdDismissed();
                            }

                            @Override
                            public void onCancel() {
                                if (DEBUG) {
                                    Log.d(TAG, StringDecoder.decode(""));
                                }

                            }

                            @Override
                            public void onRefuse() {

                            }

                            @Override
                            public void onShow() {

                            }

                        });
                    }
                }

                mNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {

                    @Override
                    public void onAdShow() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeExpressAd.this);
                        notifyAdImpressed();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (DEBUG) {
                            Log.d(TAG, new StringBuilder(StringDecoder.decode("")).append(code).append(StringDecoder.decode("")).append(msg).toString());
                        }
                        notifyAdImpressed(code, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(float width1, float height1) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        try {
                            final int attachedNativeLayoutId = R.layout.listitem_ad_native_express;
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View layoutView = inflater.inflate(attachedNativeLayoutId, nativeStaticViewHolder.containerView, false);
                            nativeStaticViewHolder.containerView.removeAllViews();
                            nativeStaticViewHolder.containerView.addView(layoutView);

                            ViewGroup express = ( ViewGroup) layoutView.findViewById(R.id.iv_listitem_express);

                            if (express != null) {
                                View expressView = mNativeAd.getExpressView();
                                int width = ( - 1==width1)&&(-2==height1)? -1:(ScreenDisplayUtils.getScreenWidth(mContext) * 3 / 4);
                                if (expressView != null) {
                                    ScreenDisplayUtils.removeFromParent(expressView);
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.gravity = Gravity.CENTER;
                                    express.removeAllViews();
                                    express.addView(expressView, params);
                                }
                            }
                        }catch (Exception e) {
                            if (DEBUG) {
                                Log.d(TAG, new StringBuilder(StringDecoder.decode("")).append(e.toString()).toString());
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onAdClick() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                        notifyAdClicked();
                    }
                });

                mNativeAd.setVideoListener(new GMVideoListener() {
                    @Override
                    public void onVideoResume() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (DEBUG) {

                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {

                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }
                    }


                    @Override
                    public void onProgressUpdate(long position, long duration) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""));
                        }

                    }
                });
                mNativeAd.render();
            }
        }

        @Override
        public void setContentNative(@Nullable GMNativeAd mAdData) {

            if (mAdData != null) {
                AdFormat bannerAdMode = mBaseAdParameter.adFormat == null ? null : AdFormat.valueOf(mBaseAdParameter.adFormat);
                bannerAdMode = bannerAdMode == null ? AdFormat.IMAGE : bannerAdMode;

                BaseNativeAd.Builder viewBinder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                viewBinder.withBanner(false);
                viewBinder.withNative(true);
                viewBinder.withAdFormat(bannerAdMode);
                viewBinder.withCallToAction( mAdData.getInteractionType()== 4 ?StringDecoder.decode(""):StringDecoder.decode(""));
                viewBinder.withIconImageUrl(mAdData.getIconUrl());
                viewBinder.withMainImageUrl(mAdData.getImageUrl());
                viewBinder.withTitle(mAdData.getTitle());
                viewBinder.withText(mAdData.getDescription());
                viewBinder.build();
            }
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }
    }

    public static class GroMoreNativeExpressAdLoader extends BaseNativeAdLoader<GMNativeAd> {
        @Nullable
        public final String sourceTypeTag;
        public GMUnifiedNativeAd mTTAdNative;

        public GroMoreNativeExpressAdLoader(Context context, NativeAdFields loadingState, AdListener customNetWorkListener, @Nullable String sourceTypeTag) {
            super(context, loadingState, customNetWorkListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.EXPRESS;
        }

        @Override
        public BaseNativeAd<GMNativeAd> onHulkAdSucceed(GMNativeAd mAdData) {
            return new GroMoreStaticNativeExpressAd(mContext, this, mAdData);
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                } else if (DEBUG) {

                    Log.d(TAG, StringDecoder.decode(""));
                }
                AdError2 adError = new AdError2(AdResultType.CONFIG.code, AdResultType.CONFIG.message);
                fail(adError, adError.code);
                return;
            }

            if (TextUtils.isEmpty(placementId)) {
                AdError2 adError = new AdError2(AdResultType.PLACEMENT.code, AdResultType.PLACEMENT.message);
                fail(adError, adError.code);
                return;

            }

            loadNativeAd(placementId);
        }

        @Override
        public void onHulkAdDestroy() {
            if (mTTAdNative != null) {
                mTTAdNative.destroy();
                mTTAdNative = null;
            }
        }

        @Override
        public boolean onHulkAdError(AdError2 adError2) {
            return false;
        }

        private void loadNativeAd(String ritId) {
            WeakReference<Activity> topActivity = ActivityStack.getInstance().getActivity();

            if (topActivity == null || topActivity.get() == null) {
                AdError2 adError = new AdError2(AdResultType.EMPTY.code, AdResultType.EMPTY.message);
                fail(adError, adError.code);
                return;
            }
            mTTAdNative = new GMUnifiedNativeAd(topActivity.get(), ritId);
            FrameLayout.LayoutParams fLayoutParams = new FrameLayout.LayoutParams(ScreenDisplayUtils.dp2px(topActivity.get().getApplicationContext(), 40), ScreenDisplayUtils.dp2px(topActivity.get().getApplicationContext(), 13), Gravity.RIGHT | Gravity.TOP);

            GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(fLayoutParams);
            GMAdSlotNative.Builder gmAdSlotNativeBuilder = new GMAdSlotNative.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(gdtOption.build())
                    .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()).setAdStyleType(1)
                    .setImageAdSize(ScreenDisplayUtils.getScreenWidth(mContext) * 3 / 4, 0).setAdCount(3);

            final GMAdSlotNative adSlot=BlockReporter.getInstance(mContext).isEnabled(StringDecoder.decode(""))? gmAdSlotNativeBuilder
                    .setDownloadType(1)
                    .build() : gmAdSlotNativeBuilder
                    .setDownloadType(0).
                            build();
            mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<GMNativeAd> ads) {
                    if (DEBUG) {

                        List<GMAdEcpmInfo> ecpmInfoList = mTTAdNative.getMultiBiddingEcpm();
                        if (ecpmInfoList != null) {

                            for (GMAdEcpmInfo adEcpmInfo : ecpmInfoList) {
                                Log.e(TAG, new StringBuilder(StringDecoder.decode("")).append(adEcpmInfo.getAdNetworkPlatformId()).append(StringDecoder.decode("")).append(adEcpmInfo.getAdNetworkRitId()).append(StringDecoder.decode("")).append(adEcpmInfo.getReqBiddingType()).append(StringDecoder.decode("")).append(adEcpmInfo.getPreEcpm()).append(StringDecoder.decode("")).append(adEcpmInfo.getLevelTag()).append(StringDecoder.decode("")).append(adEcpmInfo.getErrorMsg()).toString());
                            }
                        }

                        if (mTTAdNative != null) {

                            Log.d(TAG, new StringBuilder(StringDecoder.decode("")).append(mTTAdNative.getAdLoadInfoList().toString()).toString());
                        }

                        if (ads == null || ads.isEmpty()) {
                            Log.e(TAG, StringDecoder.decode(""));
                            return;
                        }
                        for (GMNativeAd ad : ads) {
                            GMAdEcpmInfo gmShowECPM = ad.getShowEcpm();
                            if (gmShowECPM != null) {
                                Log.e(TAG, "   ");

                                Log.e(TAG, new StringBuilder(StringDecoder.decode("")).append(gmShowECPM.getAdNetworkPlatformName()).append(StringDecoder.decode("")).append(gmShowECPM.getAdNetworkRitId()).append(StringDecoder.decode("")).append(gmShowECPM.getPreEcpm()).toString());
                            }
                        }
                    }


                    if (ads != null && ads.size() > 0) {

                        // image mode 5 is a video creative
                        AdFormat bannerAdMode = (ads.get(0).getAdImageMode() == 5) ? AdFormat.VIDEO : AdFormat.IMAGE;
                        if (mLoadAdBase != null) {
                            mLoadAdBase.adFormat = bannerAdMode.name();
                        }

                        if (mLoadAdBase != null) {
                            GMAdEcpmInfo bestAdEcpmInfo = ads.get(0).getShowEcpm();
                            if (bestAdEcpmInfo != null) {
                                mLoadAdBase.ecpm = (int) Double.parseDouble(bestAdEcpmInfo.getPreEcpm());
                            }
                        }

                        String adSourceId = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        // the ad is rejected when its source is intercepted by strategy or disabled in config
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(adSourceId) || BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(adSourceId, StringDecoder.decode(""))) {
                            AdError2 adError = new AdError2(AdResultType.INTERCEPTED.code, AdResultType.INTERCEPTED.message);
                            fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("")).append(adError.code).append(StringDecoder.decode("")).append(adError.message).append(StringDecoder.decode("")).toString()));
                            return;
                        }


                        succeedList(ads);
                    } else {
                        AdError2 adError = new AdError2(AdResultType.NO_FILL.code, AdResultType.NO_FILL.message);
                        fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("")).append(adError.code).append(StringDecoder.decode("")).append(adError.message).append(StringDecoder.decode("")).toString()));
                    }
                }

                @Override
                public void onAdLoadedFail(AdError error) {
                    if (DEBUG) {
                        if (error != null) {
                            Log.e(TAG, new StringBuilder(StringDecoder.decode("")).append(error.code).append(StringDecoder.decode("")).append(error.message).toString());
                        }

                        if (mTTAdNative != null) {
                            Log.d(TAG, new StringBuilder(StringDecoder.decode("")).append(mTTAdNative.getAdLoadInfoList().toString()).toString());
                        }
                    }

                    if (error == null) {
                        AdError2 adError = new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message);
                        fail(adError, "");
                        return;
                    }
                    AdError2 adError = new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message,new StringBuilder(StringDecoder.decode("")).append( error.code).toString(),  error.message);
                    fail(adError, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode("")).append(error.code).append(StringDecoder.decode("")).append(error.message).append(StringDecoder.decode("")).toString()));
                }
            });
        }
    }


}
