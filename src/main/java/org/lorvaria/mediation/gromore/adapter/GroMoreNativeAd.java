package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.context.core.AppContextHolder;
import app.ads.config.BlockReporter;
import app.cache.data.util.ArrayUtils;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;
import app.data.config.ConfigInfo;
import app.image.loader.ImageLoader;
import app.ui.args.ProfileArgs;
import app.sdk.core.model.AdFormat;
import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.common.ScreenDisplayUtils;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import ad.mediation.base.AdBaseParameter;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;

/**
 * 广告提供商的原生广告的加载逻辑
 */
@SuppressLint("LongLogTag")
public class GroMoreNativeAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;
    public GroMoreNativeLoader mGroMoreNativeLoader;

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
            final Class<?> aClass = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + aClass);
            }
            if (aClass != null) {
                return true;
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeAdFields transformedAdParameter, AdListener listener) {
        mGroMoreNativeLoader = new GroMoreNativeLoader(context, transformedAdParameter, listener, getSourceParseTag());
        mGroMoreNativeLoader.load();
    }

    @Override
    public void destroy() {

    }

    public static class GroMoreStaticNativeAd extends BaseNativeAd<GMNativeAd> implements IGroMoreAdInfo {
        public ImageView mBannerView;
        public List<ImageView> mGroupViews = new ArrayList<>();
        public ImageView mAdIconView;
        public GMNativeAd mNativeAd;

        public GroMoreStaticNativeAd(Context context,
                                      BaseNativeAdLoader<GMNativeAd> pageResult,
                                      GMNativeAd nativeAd) {
            super(context, pageResult, nativeAd);
            mNativeAd = nativeAd;
            setObserverState(true);
        }

        private String getStackTrace() {
            final Thread thread = Thread.currentThread();
            if (thread == null) {
                return "";
            }

            final StackTraceElement[] stackTraceElements = thread.getStackTrace();
            if (ArrayUtils.isEmpty(stackTraceElements)) {
                return "";
            }

            return Arrays.toString(stackTraceElements);
        }

        @Override
        public String getPlacementId() {
            if (mNativeAd != null) {
                final GMAdEcpmInfo showEcpm = mNativeAd.getShowEcpm();
                if (showEcpm != null) {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""),
                                StringDecoder.decode("") + showEcpm.getAdNetworkRitId());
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
            return mNativeAd != null ? mNativeAd.getShowEcpm() : null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onPrepare(NativeAdHolder holder, @Nullable List<View> creativeViewList) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();

            if (mNativeAd == null) {
                // 这里有可能出现mNativeAd为空时调用到这里，需要进行null处理
                return;
            }


            if (!mNativeAd.isReady()) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }

                final ProfileArgs profileArgs = new ProfileArgs();
                profileArgs.setCategory(StringDecoder.decode(""));
                profileArgs.setAction(StringDecoder.decode(""));
                profileArgs.setPlacementId(mBaseAdParameter.placementId);
                profileArgs.setRegionCode(mBaseAdParameter.regionCode);
                profileArgs.setLabel(StringDecoder.decode(""));
                profileArgs.build().send();
                return;
            }

            if (holder == null) {
                return;
            }

            if (holder.rootView == null) {
                return;
            }
            if (!(holder.rootView instanceof TTNativeAdView)) {
                if (holder.rootView.getParent() != null && holder.rootView.getParent() instanceof TTNativeAdView) {
                    holder.rootView = (ViewGroup)holder.rootView.getParent();
                } else {
                    List<View> viewList = new ArrayList<>();
                    for (int i = 0; i < holder.rootView.getChildCount(); i++) {
                        viewList.add(holder.rootView.getChildAt(i));
                    }
                    holder.rootView.removeAllViews();
                    TTNativeAdView tMAdView = new TTNativeAdView(getContext());
                    if (viewList.size() > 0) {
                        tMAdView.setLayoutParams(viewList.get(0).getLayoutParams());
                    } else {
                        tMAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }

                    for (View view : viewList) {
                        tMAdView.addView(view);
                    }
                    holder.rootView.addView(tMAdView);
                    holder.rootView = tMAdView;
                }
            }

            if (holder.iconView != null) {
                if (!TextUtils.isEmpty(getIconImageUrl())) {
                    String iconUrl = mNativeAd.getIconUrl();
                    if (iconUrl != null) {
                        mAdIconView = holder.iconView;
                        ImageLoader.loadImage(getContext(), iconUrl, holder.iconView);
                    }
                }
            }

            if (holder.containerView != null && mNativeAd.getAdLogoView() != null) {
                holder.containerView.addView(mNativeAd.getAdLogoView());
            }

            final GMViewBinder.Builder builder = new GMViewBinder.Builder(0);

            if (holder.titleView != null) {
                builder.titleId(holder.titleView.getId());
            }
            if (holder.bodyView != null) {
                builder.descriptionTextId(holder.bodyView.getId()).sourceId(0);
            }
            if (holder.ctaView != null) {
                builder.callToActionId(holder.ctaView.getId());
            }
            if (holder.containerView != null) {
                builder.logoLayoutId(holder.containerView.getId());
            }
            if (holder.iconView != null) {
                builder.iconImageId(holder.iconView.getId());
            }
             if (holder.mediaView != null) {
                 holder.mediaView.removeAllViews();
                if (DEBUG) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + mNativeAd.getAdImageMode());
                }

                if (mNativeAd.getAdImageMode() == 2 ||
                        mNativeAd.getAdImageMode() == 3 ||
                        mNativeAd.getAdImageMode() == 16) {
                    if (!TextUtils.isEmpty(mNativeAd.getImageUrl())) {
                        mBannerView = new ImageView(holder.mediaView.getContext());
                        mBannerView.setId(View.generateViewId());
                        mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                        holder.mediaView.addView(mBannerView);
                        ImageLoader.loadImage(getContext(), mNativeAd.getImageUrl(), mBannerView);
                        builder.mainImageId(mBannerView.getId());
                    }
                } else if (mNativeAd.getAdImageMode() == 4) {
                    if (mNativeAd.getImageList() != null && mNativeAd.getImageList().size() >= 0) {
                        final LinearLayout linearLayout = new LinearLayout(holder.mediaView.getContext());
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                        holder.mediaView.addView(linearLayout);

                        for (int i = 0; i < Math.min(3, mNativeAd.getImageList().size()); i++) {
                            ImageView imageView = new ImageView(holder.mediaView.getContext());
                            imageView.setId(View.generateViewId());
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(0, holder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
                            linearLayout.addView(imageView);
                            ImageLoader.loadImage(getContext(), mNativeAd.getImageList().get(i), imageView);
                            mGroupViews.add(imageView);
                        }
                        if (linearLayout.getChildAt(0) != null) {
                            builder.mainImageId(linearLayout.getChildAt(0).getId());
                        }
                    }
                } else if (mNativeAd.getAdImageMode() == 5 || mNativeAd.getAdImageMode() == 15) {
                    TTMediaView mediaView = new TTMediaView(getContext());
                    mediaView.setId(View.generateViewId());
                    mediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, holder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.mediaView.addView(mediaView);
                    builder.mediaViewIdId(mediaView.getId());
                     mNativeAd.setVideoListener(new GMVideoListener() {
                         @Override
                         public void onProgressUpdate(long current, long duration) {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }

                         @Override
                         public void onVideoCompleted() {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }

                         @Override
                         public void onVideoError(AdError adError) {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }

                         @Override
                         public void onVideoPause() {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }

                         @Override
                         public void onVideoResume() {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }

                         @Override
                         public void onVideoStart() {
                             if (DEBUG) {
                                 Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                             }
                         }
                     });
                } else {
                    if (DEBUG) {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }

            if (holder.titleView != null) {
                String title = mNativeAd.getTitle();
                if (holder.titleView != null && title != null) {
                    holder.titleView.setText(title);
                }
            }

            if (holder.bodyView != null) {
                String description = mNativeAd.getDescription();
                if (holder.bodyView != null && description != null) {
                    holder.bodyView.setText(description);
                }
            }
            if (holder.ctaView != null) {
                switch (mNativeAd.getInteractionType()) {
                    case 2:
                    case 3:
                        holder.ctaView.setVisibility(View.VISIBLE);
                        holder.ctaView.setText(TextUtils.isEmpty(mNativeAd.getActionText()) ? StringDecoder.decode("") : mNativeAd.getActionText());
                        break;
                    case 4:
                        holder.ctaView.setVisibility(View.VISIBLE);
                        holder.ctaView.setText(TextUtils.isEmpty(mNativeAd.getActionText()) ? StringDecoder.decode("") : mNativeAd.getActionText());
                        break;
                    case 5:
                        holder.ctaView.setVisibility(View.VISIBLE);
                        holder.ctaView.setText(StringDecoder.decode(""));
                        break;
                    default:
                        holder.ctaView.setVisibility(View.GONE);
                        if (DEBUG) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                }
            }

            mNativeAd.setNativeAdListener(new GMNativeAdListener() {

                @Override
                public void onAdClick() {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    notifyAdClicked();
                }

                @Override
                public void onAdShow() {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeAd.this);
                    notifyAdImpressed();
                }
            });

            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();
            if (holder.rootView != null) {
                creativeViews.add(holder.rootView);
            }
            if (holder.titleView != null) {
                creativeViews.add(holder.titleView);
            }
            if (holder.bodyView != null) {
                creativeViews.add(holder.bodyView);
            }
            if (holder.iconView != null) {
                creativeViews.add(holder.iconView);
            }
            if (holder.mediaView != null) {
                creativeViews.add(holder.mediaView);
            }

            if (holder.ctaView != null) {
                clickViews.add(holder.ctaView);
            }
            WeakReference<Activity> hulkActivityWeakReference = ActivityStack.getInstance().getActivity();
            if (hulkActivityWeakReference == null || hulkActivityWeakReference.get() == null) {
                final ProfileArgs profileArgs = new ProfileArgs();
                profileArgs.setCategory(StringDecoder.decode(""));
                profileArgs.setAction(StringDecoder.decode(""));
                profileArgs.setStack(getStackTrace());
                profileArgs.setPlacementId(mBaseAdParameter.placementId);
                profileArgs.setRegionCode(mBaseAdParameter.regionCode);
                profileArgs.setLabel(StringDecoder.decode(""));
                profileArgs.build().send();
                return;
            }
            mNativeAd.registerView(hulkActivityWeakReference.get(), holder.rootView, creativeViews, clickViews, builder.build());

        }

        @Override
        public long getExpiredTime() {
            return 1800000L;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mNativeAd != null && !isDestroyed()) {
                mNativeAd.resume();
            }
        }

        @Override
        public void onDestroy() {
            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
            if (mBannerView != null) {
                ImageLoader.clearImage(getContext(), mBannerView);
                mBannerView = null;
            }
            if (mAdIconView != null) {
                ImageLoader.clearImage(getContext(), mAdIconView);
                mAdIconView = null;
            }

            if (mGroupViews != null) {
                for (ImageView groupView : mGroupViews) {
                    ImageLoader.clearImage(getContext(), groupView);
                }
                mGroupViews.clear();
                mGroupViews = null;
            }
        }


        @Override
        public void showDislikeDialog() {
            if (mNativeAd == null) {
                return;
            }
            if (mNativeAd.hasDislike()) {
                WeakReference<Activity> hulkActivityWeakReference = ActivityStack.getInstance().getActivity();
                if (hulkActivityWeakReference == null || hulkActivityWeakReference.get() == null) {
                    return;
                }

                final GMAdDislike gmAdDislike = mNativeAd.getDislikeDialog(hulkActivityWeakReference.get());
                gmAdDislike.setDislikeCallback(new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value) {
                        if (DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + value);
                        }
                        notifyAdDismissed();
                    }

                    @Override
                    public void onCancel() {
                        if (DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onRefuse() {

                    }
                });

                gmAdDislike.showDislikeDialog();
            }
        }

        @Override
        public void setContentNative(@Nullable GMNativeAd nativeAd) {
            if (nativeAd == null) {
                return;
            }

            AdFormat adFormat = mBaseAdParameter.adFormat == null ? null : AdFormat.valueOf(mBaseAdParameter.adFormat);
            if (adFormat == null) {
                adFormat = AdFormat.IMAGE;
            }

            final BaseNativeAd.Builder params = new BaseNativeAd.Builder(this, mBaseAdParameter);
            params.withBanner(false);
            params.withNative(true);
            params.withAdFormat(adFormat);

            String layout = nativeAd.getInteractionType() == 4 ? StringDecoder.decode("") : StringDecoder.decode("");
            params.withCallToAction(layout);

            params.withIconImageUrl(nativeAd.getIconUrl());
            params.withMainImageUrl(nativeAd.getImageUrl());
            params.withTitle(nativeAd.getTitle());
            params.withText(nativeAd.getDescription());
            params.build();
        }
    }

    public static class GroMoreNativeLoader extends BaseNativeAdLoader<GMNativeAd> {
        @Nullable
        public final String sourceTypeTag;
        public GMUnifiedNativeAd mTTAdNative;

        public GroMoreNativeLoader(Context context, NativeAdFields adParameter, AdListener listener, @Nullable String sourceTypeTag) {
            super(context, adParameter, listener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                final boolean isConfigLoaded = GroMoreInitHelper.getInitStatus();
                if (!isConfigLoaded) {
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
                AdError2 adError = new AdError2(AdResultType.CONFIG_NOT_LOADED.code, AdResultType.CONFIG_NOT_LOADED.message);
                fail(adError, adError.code);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdError2 adError = new AdError2(AdResultType.EMPTY_PLACEMENT_ID.code, AdResultType.EMPTY_PLACEMENT_ID.message);
                fail(adError, adError.code);
                return;
            }
            loadNativeAd(placementId);
        }

        private void loadNativeAd(String unitId) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + unitId);
            }

            WeakReference<Activity> hulkActivityWeakReference = ActivityStack.getInstance().getActivity();
            if (hulkActivityWeakReference == null || hulkActivityWeakReference.get() == null) {
                AdError2 adError = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(adError, adError.code);
                return;
            }

            mTTAdNative = new GMUnifiedNativeAd(hulkActivityWeakReference.get(), unitId);

            FrameLayout.LayoutParams adLogoParams = new FrameLayout.LayoutParams(
                    ScreenDisplayUtils.dp2px(hulkActivityWeakReference.get().getApplicationContext(), 40.0F), ScreenDisplayUtils.dp2px(hulkActivityWeakReference.get().getApplicationContext(), 13.0F), Gravity.RIGHT | Gravity.TOP);
            GMAdSlotGDTOption gmAdSlotGDTOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(adLogoParams).build();
            GMAdSlotNative.Builder baseGMAdSlotNative = new GMAdSlotNative.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(gmAdSlotGDTOption)
                    .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                    .setAdStyleType(2)
                    .setImageAdSize(ScreenDisplayUtils.getScreenWidth(hulkActivityWeakReference.get().getApplicationContext()), 340)
                    .setAdCount(3);
            GMAdSlotNative gmAdSlotNative;
            if (BlockReporter.getInstance(mContext).isEnabled(StringDecoder.decode(""))) {
                gmAdSlotNative = baseGMAdSlotNative.setDownloadType(1).build();
            } else {
                gmAdSlotNative = baseGMAdSlotNative.setDownloadType(0).build();
            }
            //请求广告信息
            mTTAdNative.loadAd(gmAdSlotNative, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<GMNativeAd> ads) {
                    if (DEBUG) {
                        final List<GMAdEcpmInfo> multiBiddingEcpm = mTTAdNative.getMultiBiddingEcpm();
                        if (multiBiddingEcpm != null) {
                            for (GMAdEcpmInfo info : multiBiddingEcpm) {
                                Log.e(StringDecoder.decode(""), (StringDecoder.decode("") + info.getAdNetworkPlatformId()) + StringDecoder.decode("") + info.getAdNetworkRitId() + StringDecoder.decode("") + info.getReqBiddingType() + StringDecoder.decode("") + info.getPreEcpm() + StringDecoder.decode("") + info.getLevelTag() + StringDecoder.decode("") + info.getErrorMsg());
                            }
                        }
                        if (mTTAdNative != null) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mTTAdNative.getAdLoadInfoList().toString());
                        }

                        if (ads == null || ads.isEmpty()) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                            final AdError2 adv = new AdError2(AdResultType.NO_FILL.code, AdResultType.NO_FILL.message);
                            fail(adv, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adv.code + StringDecoder.decode("") + adv.message + StringDecoder.decode("")));
                            return;
                        }

                        for (GMNativeAd ad : ads) {
                            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                            if (showEcpm != null) {
                                Log.e(StringDecoder.decode(""), "   ");
                                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + showEcpm.getAdNetworkPlatformName() + StringDecoder.decode("") + showEcpm.getAdNetworkRitId() + StringDecoder.decode("") + showEcpm.getPreEcpm());
                            }
                        }
                    }

                    if (ads != null && ads.size() > 0) {
                        AdFormat adFormat = (ads.get(0).getAdImageMode() == 5 || ads.get(0).getAdImageMode() == 15) ? AdFormat.VIDEO : AdFormat.IMAGE;
                        AdBaseParameter adBaseParameter = mLoadAdBase;
                        if (adBaseParameter != null) {
                            adBaseParameter.adFormat = adFormat.name();
                        }
                        if (mLoadAdBase != null) {
                            final GMAdEcpmInfo showEcpm = ads.get(0).getShowEcpm();
                            if (showEcpm != null) {
                                mLoadAdBase.ecpm = (int) Double.parseDouble(showEcpm.getPreEcpm());
                            }
                        }

                        String sourceId = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(sourceId) || BlockReporter.getInstance(AppContextHolder.getContext()).isBlocked(sourceId, StringDecoder.decode(""))) {
                            AdError2 adv = new AdError2(AdResultType.BLOCKED.code, AdResultType.BLOCKED.message);
                            fail(adv, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adv.code + StringDecoder.decode("") + adv.message + StringDecoder.decode("")));
                            return;
                        }
                        succeedList(ads);
                        return;
                    }

                    final AdError2 adv = new AdError2(AdResultType.NO_FILL.code, AdResultType.NO_FILL.message);
                    fail(adv, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adv.code + StringDecoder.decode("") + adv.message + StringDecoder.decode("")));
                }

                @Override
                public void onAdLoadedFail(AdError adError) {
                    if (DEBUG) {
                        if (adError != null) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message);
                        }

                        if (mTTAdNative != null) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mTTAdNative.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        fail(new AdError2(AdResultType.UNKNOWN_ERROR.code, AdResultType.UNKNOWN_ERROR.message), "");
                        return;
                    }
                    final AdError2 adv = new AdError2(AdResultType.UNKNOWN_ERROR.code, AdResultType.UNKNOWN_ERROR.message, StringDecoder.decode("") + adError.code, adError.message);
                    fail(adv, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                }
            });
        }

        @Override
        public BaseNativeAd<GMNativeAd> onHulkAdSucceed(GMNativeAd loadAd) {
            return new GroMoreStaticNativeAd(mContext, this, loadAd);
        }

        @Override
        public void onHulkAdDestroy() {
            if (mTTAdNative != null) {
                mTTAdNative.destroy();
            }
        }
    }

}
