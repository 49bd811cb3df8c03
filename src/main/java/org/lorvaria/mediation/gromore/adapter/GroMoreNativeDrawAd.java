package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import app.cache.data.util.MessageFormatter;
import app.cache.data.util.ArrayUtils;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.data.config.ConfigInfo;
import app.image.loader.ImageLoader;
import app.ui.args.ProfileArgs;
import app.common.util.StringDecoder;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;
import app.sdk.core.model.AdFormat;
import app.ads.config.BlockReporter;

/**
 * GroMore Draw 广告适配器
 */
@SuppressLint("LongLogTag")
public class GroMoreNativeDrawAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;
    public GroMoreNativeDrawLoader groMoreNativeDrawLoader;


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
        try {
            Class<?> aClass = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + aClass);
            }
            return aClass != null;
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeAdFields nativeAdFields, final AdListener adListener) {
        groMoreNativeDrawLoader = new GroMoreNativeDrawLoader(context, nativeAdFields, adListener, getSourceParseTag());
        groMoreNativeDrawLoader.load();
    }


    @Override
    public void destroy() {

    }

    public static class GroMoreStaticNativeDrawAd extends BaseNativeAd<GMDrawAd> implements IGroMoreAdInfo {

        public GMDrawAd gmDrawAd;
        public ImageView mBannerView;
        public ImageView mAdIconView;
        public List<ImageView> mGroupViews = new ArrayList<>();


        public GroMoreStaticNativeDrawAd(Context context, BaseNativeAdLoader<GMDrawAd> nativeAdLoader, GMDrawAd gmDrawAd) {
            super(context, nativeAdLoader, gmDrawAd);
            this.gmDrawAd = gmDrawAd;
            setObserverState(true);
        }


        private String getStackTrace() {
            Thread currentThread = Thread.currentThread();
            if (currentThread == null) {
                return "";
            } else {
                StackTraceElement[] stackTrace = currentThread.getStackTrace();
                if (ArrayUtils.isEmpty(stackTrace)) {
                    return "";
                } else {
                    return Arrays.toString(stackTrace);
                }
            }
        }

        @Override
        public String getPlacementId() {
            if (gmDrawAd != null) {
                GMAdEcpmInfo showEcpm = gmDrawAd.getShowEcpm();
                if (null != showEcpm) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + showEcpm.getAdNetworkRitId());
                    }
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
        public GMAdEcpmInfo getShowEcpm() {
            if (gmDrawAd != null) {
                return gmDrawAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public long getExpiredTime() {
            return 1800000;
        }

        @Override
        public void onPrepare(NativeAdHolder nativeAdHolder, @Nullable List<View> activeViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (gmDrawAd == null) {
                return;
            }
            if (!gmDrawAd.isReady()) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                ProfileArgs profileArgs = new ProfileArgs();
                profileArgs.setModule(StringDecoder.decode(""));
                profileArgs.setAction(StringDecoder.decode(""));
                profileArgs.setPlacementId(mBaseAdParameter.placementId);
                profileArgs.setRegionCode(mBaseAdParameter.regionCode);
                profileArgs.setLabel(StringDecoder.decode(""));
                profileArgs.build().send();
                return;
            }
            if (nativeAdHolder == null) {
                return;
            }

            if (nativeAdHolder.containerView == null) {
                return;
            }
            if (!(nativeAdHolder.containerView instanceof TTNativeAdView)) {
                // 有父容器，并且父容器为TTNativeAdView
                if (nativeAdHolder.containerView.getParent() != null && nativeAdHolder.containerView.getParent() instanceof TTNativeAdView) {
                    nativeAdHolder.containerView = (ViewGroup) nativeAdHolder.containerView.getParent();
                } else {  // 如果没有父容器，注意这里会将原有布局上的点击事件移动到新的TTNativeAdView上
                    List<View> views = new ArrayList<>();
                    for (int i = 0; i < nativeAdHolder.containerView.getChildCount(); i++) {
                        View child = nativeAdHolder.containerView.getChildAt(i);
                        views.add(child);
                    }
                    nativeAdHolder.containerView.removeAllViews();
                    TTNativeAdView temp = new TTNativeAdView(getContext());
                    if (views.size() > 0) {
                        // 沿用第一个childView的布局参数
                        temp.setLayoutParams(views.get(0).getLayoutParams());
                    } else {
                        // 没有childView
                        temp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    for (View view : views) {
                        temp.addView(view);
                    }
                    nativeAdHolder.containerView.addView(temp);
                    nativeAdHolder.containerView = temp;  //替换父容器
                }
            }
            if (nativeAdHolder.iconView != null && !TextUtils.isEmpty(getIconImageUrl())) {
                String iconUrl = gmDrawAd.getIconUrl();
                if (iconUrl != null) {
                    mAdIconView = nativeAdHolder.iconView;
                    ImageLoader.loadImage(getContext(), iconUrl, nativeAdHolder.iconView);
                }
            }
            if (nativeAdHolder.containerView != null) {
                if (gmDrawAd.getAdLogoView() != null) {
                    nativeAdHolder.containerView.addView(gmDrawAd.getAdLogoView());
                }
            }
            GMViewBinder.Builder builder = new GMViewBinder.Builder(0);
            if (nativeAdHolder.titleView != null) {
                builder.titleId(nativeAdHolder.titleView.getId());
            }
            if (nativeAdHolder.bodyView != null) {
                builder.descriptionTextId(nativeAdHolder.bodyView.getId())
                        .sourceId(0);
            }
            if (nativeAdHolder.ctaView != null) {
                builder.callToActionId(nativeAdHolder.ctaView.getId());
            }
            if (nativeAdHolder.containerView != null) {
                builder.logoLayoutId(nativeAdHolder.containerView.getId());
            }
            if (nativeAdHolder.iconView != null) {
                builder.iconImageId(nativeAdHolder.iconView.getId());
            }
            if (nativeAdHolder.mediaView != null) {
                nativeAdHolder.mediaView.removeAllViews();
                if (DEBUG) {
                    Log.e(TAG, StringDecoder.decode("") + gmDrawAd.getAdImageMode());
                }
                // 单图
                if (gmDrawAd.getAdImageMode() == 2 || gmDrawAd.getAdImageMode() == 3
                        || gmDrawAd.getAdImageMode() == 16) {
                    if (!TextUtils.isEmpty(gmDrawAd.getImageUrl())) {
                        mBannerView = new ImageView(nativeAdHolder.mediaView.getContext());
                        mBannerView.setId(View.generateViewId());
                        mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        int h = nativeAdHolder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                        mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                        nativeAdHolder.mediaView.addView(mBannerView);
                        ImageLoader.loadImage(getContext(), gmDrawAd.getImageUrl(), mBannerView);
                        builder.mainImageId(mBannerView.getId());
                    }
                } else if (gmDrawAd.getAdImageMode() == 4) {
                    // 组图，最多展示3张
                    if (gmDrawAd.getImageList() != null && gmDrawAd.getImageList().size() >= 0) {
                        int h = nativeAdHolder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                        LinearLayout linearLayout = new LinearLayout(nativeAdHolder.mediaView.getContext());
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                        nativeAdHolder.mediaView.addView(linearLayout);
                        for (int i = 0; i < Math.min(3, gmDrawAd.getImageList().size()); i++) {
                            ImageView imageView = new ImageView(nativeAdHolder.mediaView.getContext());
                            imageView.setId(View.generateViewId());
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, h, 1.f);
                            imageView.setLayoutParams(layoutParams);
                            linearLayout.addView(imageView);
                            ImageLoader.loadImage(getContext(), gmDrawAd.getImageList().get(i), imageView);
                            mGroupViews.add(imageView);
                        }
                        if (linearLayout.getChildAt(0) != null) {
                            builder.mainImageId(linearLayout.getChildAt(0).getId());
                        }
                    }
                } else if (gmDrawAd.getAdImageMode() == 5
                        || gmDrawAd.getAdImageMode() == 15) {
                    // 视频
                    TTMediaView mediaView = new TTMediaView(getContext());
                    mediaView.setId(View.generateViewId());
                    int h = nativeAdHolder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                    mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                    nativeAdHolder.mediaView.addView(mediaView);
                    builder.mediaViewIdId(mediaView.getId());
                    gmDrawAd.setVideoListener(new GMVideoListener() {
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
                        public void onVideoResume() {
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
                        public void onVideoError(final AdError adError) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecoder.decode(""));
                            }
                        }

                        @Override
                        public void onProgressUpdate(final long l, final long l1) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecoder.decode(""));
                            }
                        }
                    });
                } else {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                }
            }

            if (nativeAdHolder.titleView != null) {
                String title = gmDrawAd.getTitle();
                if (nativeAdHolder.titleView != null && title != null) {
                    nativeAdHolder.titleView.setText(title);
                }
            }

            if (nativeAdHolder.bodyView != null) {
                String description = gmDrawAd.getDescription();
                if (nativeAdHolder.bodyView != null && description != null) {
                    nativeAdHolder.bodyView.setText(description);
                }
            }

            if (nativeAdHolder.ctaView != null) {
                switch (gmDrawAd.getInteractionType()) {
                    case 2:
                    case 3:
                        nativeAdHolder.ctaView.setVisibility(View.VISIBLE);
                        nativeAdHolder.ctaView.setText(TextUtils.isEmpty(gmDrawAd.getActionText()) ? StringDecoder.decode("") : gmDrawAd.getActionText());
                        break;
                    case 4:
                        nativeAdHolder.ctaView.setVisibility(View.VISIBLE);
                        nativeAdHolder.ctaView.setText(TextUtils.isEmpty(gmDrawAd.getActionText()) ? StringDecoder.decode("") : gmDrawAd.getActionText());
                        break;
                    case 5:
                        nativeAdHolder.ctaView.setVisibility(View.VISIBLE);
                        nativeAdHolder.ctaView.setText(StringDecoder.decode(""));
                        break;
                    default:
                        nativeAdHolder.ctaView.setVisibility(View.GONE);
                        if (DEBUG) {
                            Log.e(TAG, StringDecoder.decode(""));
                        }
                        break;
                }
            }

            gmDrawAd.setDrawAdListener(new GMDrawAdListener() {
                @Override
                public void onAdShow() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeDrawAd.this);
                    notifyAdImpressed();
                }

                @Override
                public void onAdClick() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    notifyAdClicked();
                }
            });

            List<View> clickView = new ArrayList<>();
            List<View> creativeView = new ArrayList<>();

            if (nativeAdHolder.containerView != null) {
                clickView.add(nativeAdHolder.containerView);
            }
            if (nativeAdHolder.titleView != null) {
                clickView.add(nativeAdHolder.titleView);
            }
            if (nativeAdHolder.bodyView != null) {
                clickView.add(nativeAdHolder.bodyView);
            }
            if (nativeAdHolder.iconView != null) {
                clickView.add(nativeAdHolder.iconView);
            }
            if (nativeAdHolder.mediaView != null) {
                clickView.add(nativeAdHolder.mediaView);
            }
            if (nativeAdHolder.ctaView != null) {
                creativeView.add(nativeAdHolder.ctaView);
            }
            WeakReference<Activity> activity = ActivityStack.getInstance().getActivity();
            if(activity == null || activity.get() == null){
                ProfileArgs profileArgs = new ProfileArgs();
                profileArgs.setModule(StringDecoder.decode(""));
                profileArgs.setAction(StringDecoder.decode(""));
                profileArgs.setStack(getStackTrace());
                profileArgs.setPlacementId(mBaseAdParameter.placementId);
                profileArgs.setRegionCode(mBaseAdParameter.regionCode);
                profileArgs.setLabel(StringDecoder.decode(""));
                profileArgs.build().send();
                return;
            }
            gmDrawAd.registerView(activity.get(), nativeAdHolder.containerView, clickView, creativeView, builder.build());
        }

        @Override
        public void onDestroy() {
            if (mBannerView != null) {
                ImageLoader.clearImage(getContext(), mBannerView);
                mBannerView = null;
            }
            if (mAdIconView != null) {
                ImageLoader.clearImage(getContext(), mAdIconView);
                mAdIconView = null;
            }
            if (mGroupViews != null) {
                for (ImageView mGroupView : mGroupViews) {
                    ImageLoader.clearImage(getContext(), mGroupView);
                }
                mGroupViews.clear();
                mGroupViews = null;
            }
            if (gmDrawAd != null) {
                gmDrawAd.destroy();
                gmDrawAd = null;
            }
        }

        @Override
        public void setContentNative(@Nullable GMDrawAd oAdObject) {
            if (oAdObject != null) {
                AdFormat mAdType = mBaseAdParameter.adFormat != null ? AdFormat.valueOf(mBaseAdParameter.adFormat) : AdFormat.IMAGE;
                BaseNativeAd.Builder adRequestBuilder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                adRequestBuilder.withBanner(false);
                adRequestBuilder.withNative(true);
                adRequestBuilder.withAdFormat(mAdType);
                adRequestBuilder.withCallToAction(oAdObject.getInteractionType() == 4 ? StringDecoder.decode("") : StringDecoder.decode(""));
                adRequestBuilder.withIconImageUrl(oAdObject.getIconUrl());
                adRequestBuilder.withMainImageUrl(oAdObject.getImageUrl());
                adRequestBuilder.withTitle(oAdObject.getTitle());
                adRequestBuilder.withText(oAdObject.getDescription());
                adRequestBuilder.build();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (gmDrawAd != null && !isDestroyed()) {
                gmDrawAd.resume();
            }
        }

        @Override
        public void showDislikeDialog() {
            if (gmDrawAd != null && gmDrawAd.hasDislike()) {
                WeakReference<Activity> activity = ActivityStack.getInstance().getActivity();
                if (activity != null && activity.get() != null) {
                    GMAdDislike dislikeDialog = gmDrawAd.getDislikeDialog(activity.get());
                    dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecoder.decode("") + String.valueOf(s));
                            }
                            notifyAdDismissed();
                        }

                        @Override
                        public void onShow() {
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
                    });
                    dislikeDialog.showDislikeDialog();
                }
            }
        }
    }

    public static class GroMoreNativeDrawLoader extends BaseNativeAdLoader<GMDrawAd> {

        @Nullable
        public final String sourceTypeTag;


        public GroMoreNativeDrawLoader(Context context, NativeAdFields adFieldsNoMain, AdListener listener, @Nullable String sourceTypeTag) {
            super(context, adFieldsNoMain, listener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
                AdError2 adError2 = new AdError2(AdResultType.INVALID_CONFIG.code,
                        AdResultType.INVALID_CONFIG.message);
                fail(adError2, adError2.code);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdError2 adError2 = new AdError2(AdResultType.EMPTY_PLACEMENT_ID.code,
                        AdResultType.EMPTY_PLACEMENT_ID.message);
                fail(adError2, adError2.code);
                return;
            }

            loadDrawAd(placementId);
        }

        @Override
        public boolean onHulkAdError(AdError2 adError2) {
            return false;
        }

        @Override
        public BaseNativeAd<GMDrawAd> onHulkAdSucceed(GMDrawAd oAdObject) {
            return new GroMoreStaticNativeDrawAd(mContext, this, oAdObject);
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }


        private void loadDrawAd(String placementId) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + String.valueOf(placementId));
            }
            WeakReference<Activity> activity = ActivityStack.getInstance().getActivity();

            if (activity == null || activity.get() == null) {
                AdError2 adError2 = new AdError2(AdResultType.REQUEST_FAILED.code,
                        AdResultType.REQUEST_FAILED.message);
                fail(adError2, adError2.code);
                return;
            }

            final GMUnifiedDrawAd gmUnifiedDrawAd = new GMUnifiedDrawAd(activity.get(), placementId);
            gmUnifiedDrawAd.loadAd(new GMAdSlotDraw.Builder().setImageAdSize(600, 600).setAdCount(1).setBidNotify(true).build(), new GMDrawAdLoadCallback() {
                @Override
                public void onAdLoadSuccess(List<GMDrawAd> ads) {
                    // 调试时输出ecpm信息
                    if (DEBUG) {
                        List<GMAdEcpmInfo> biddingEcpmInfos = gmUnifiedDrawAd.getMultiBiddingEcpm();
                        if (biddingEcpmInfos != null) {
                            for (GMAdEcpmInfo ecpmInfo : biddingEcpmInfos) {
                                Log.e(TAG, StringDecoder.decode("") + ecpmInfo.getAdNetworkPlatformId() + StringDecoder.decode("") + ecpmInfo.getAdNetworkRitId()
                                        + StringDecoder.decode("") + ecpmInfo.getReqBiddingType() + StringDecoder.decode("") + ecpmInfo.getPreEcpm() + StringDecoder.decode("") + ecpmInfo.getLevelTag() +
                                        StringDecoder.decode("") + ecpmInfo.getErrorMsg() + StringDecoder.decode("") + ecpmInfo.getRequestId() + StringDecoder.decode("") + ecpmInfo.getAdNetworkPlatformName() +
                                        StringDecoder.decode("") + ecpmInfo.getCustomAdNetworkPlatformName());
                            }
                        }
                        Log.d(TAG, StringDecoder.decode("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                    }
                    if (ads == null || ads.isEmpty()) {
                        if (DEBUG) {
                            Log.e(TAG, StringDecoder.decode(""));
                        }
                    } else {
                        if (DEBUG) {
                            for (GMDrawAd ad : ads) {
                                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                                if (showEcpm != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecoder.decode("") + showEcpm.getAdNetworkPlatformName() + StringDecoder.decode("") + showEcpm.getAdNetworkRitId() + StringDecoder.decode("") + showEcpm.getAdnName() + StringDecoder.decode("") + showEcpm.getPreEcpm());
                                }
                            }
                        }
                    }
                    if (ads != null && ads.size() > 0) {
                        AdFormat adType =
                                (ads.get(0).getAdImageMode() == 5 || ads.get(0).getAdImageMode() == 15) ? AdFormat.VIDEO : AdFormat.IMAGE;
                        if (mLoadAdBase != null) {
                            mLoadAdBase.adFormat = adType.name();
                            GMAdEcpmInfo showEcpm = ads.get(0).getShowEcpm();
                            if (showEcpm != null) {
                                mLoadAdBase.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                            }
                        }
                        String anyUrl = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(anyUrl) ||
                                BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(anyUrl, StringDecoder.decode(""))) {
                            AdError2 adError2 = new AdError2(AdResultType.INTERCEPTED.code,
                                    AdResultType.INTERCEPTED.message);
                            fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError2.code + StringDecoder.decode("") + adError2.message + StringDecoder.decode("")));
                        } else {
                            succeedList(ads);
                        }
                        return;
                    }
                    AdError2 adError2 = new AdError2(AdResultType.EMPTY_AD_LIST.code,
                            AdResultType.EMPTY_AD_LIST.message);
                    fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError2.code + StringDecoder.decode("") + adError2.message + StringDecoder.decode("")));
                }

                @Override
                public void onAdLoadFail(AdError adError) {
                    if (DEBUG) {
                        if (adError != null) {
                            Log.e(TAG, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message);
                        }
                        if (gmUnifiedDrawAd != null) {
                            Log.d(TAG, StringDecoder.decode("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        AdError2 adError2 = new AdError2(AdResultType.LOAD_FAILED.code,
                                AdResultType.LOAD_FAILED.message);
                        fail(adError2, "");
                    } else {
                        AdError2 adError2 = new AdError2(AdResultType.LOAD_FAILED.code,
                                AdResultType.LOAD_FAILED.message,
                                StringDecoder.decode("") + adError.code,
                                adError.message);
                        fail(adError2, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                    }
                }
            });
        }
    }
}
