package org.lorvaria.mediation.pangolin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import ads.sourcing.core.support.AdTextUtil;
import sdk.ads.core.config.AdCountSettings;
import app.ads.config.SettingsManager;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ad.mediation.base.AdBaseParameter;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.KeyConstants;
import ads.nativead.loader.NativeAdFields;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ads.nativead.loader.NativeAdHolder;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.bidding.bundle.AdDownloadStep;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.ReportEvent;
import app.data.config.ConfigInfo;
import app.sdk.core.model.AdFormat;
import ad.mediation.core.model.AdStyle;
import ads.sdk.core.model.AdAction;
import app.cache.data.util.MessageFormatter;
import app.image.loader.ImageLoader;

import app.common.util.StringDecoder;

@Deprecated
@SuppressLint("LongLogTag")
public class PangolinNativeFeedExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public PangolinNativeFeedExpressLoader mPangoLinNativeFeedExpressLoader;

    @Override
    public void init(Context context) {
        super.init(context);
        InitializerRegistry
            .get(PangolinInitializer.class)
            .init(context);
    }

    @Override
    public void loadAd(final Context context, final NativeAdFields nativeRequestParameter, final AdListener customEventListener) {
        InitializerRegistry
                .get(PangolinInitializer.class)
                .initialize(context, new SdkInitializer.InitListener() {
                    @Override
                    public void onSuccess() {
                        mPangoLinNativeFeedExpressLoader = new PangolinNativeFeedExpressLoader(
                                context, nativeRequestParameter, customEventListener, getSourceParseTag());
                        mPangoLinNativeFeedExpressLoader.load();
                    }

                    @Override
                    public void onFailure() {
                        AdError2 adError = new AdError2(AdResultType.INIT_FAILED.code,
                                AdResultType.INIT_FAILED.message);
                        customEventListener.onAdError(adError, null);
                    }
                });
    }

    @Override
    public void destroy() {
        if (mPangoLinNativeFeedExpressLoader != null) {
            mPangoLinNativeFeedExpressLoader.destroy();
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
    public boolean isSupport() {
        try {
            Class<?> mClass = Class.forName(StringDecoder.decode(""));
            if (mClass != null) {
                return true;
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    public static class PangolinNativeFeedExpressLoader extends BaseNativeAdLoader<TTFeedAd> {
        public TTAdNative mTTAdNative;
        public Context mContext;
        @Nullable
        public final String sourceTypeTag;

        public PangolinNativeFeedExpressLoader(Context context,
                                               NativeAdFields nativeRequestParameter,
                                               AdListener eventListener, @Nullable final String sourceTypeTag) {
            super(context, nativeRequestParameter, eventListener);
            mContext = context;
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public boolean onHulkAdError(AdError2 errorCode) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public void onHulkAdLoad() {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
            if (TextUtils.isEmpty(placementId)) {
                AdError2 adError = new AdError2(AdResultType.NO_PLACEMENT.code,
                        AdResultType.NO_PLACEMENT.message);
                fail(adError, adError.code);
                return;
            }
            loadNativeFeedAd(placementId);
        }

        /**
         * 加载广告
         *
         * @param codeId 广告位id
         */
        private void loadNativeFeedAd(String codeId) {
            if (mAdSize == null) {
                AdError2 adError =
                        new AdError2(AdResultType.NO_PLACEMENT.code, AdResultType.NO_PLACEMENT.message);
                fail(adError, adError.code);
                return;
            }
            mAdCount = AdCountSettings.getInstance(mContext).getCount(mAdPositionId);
            int realAdWidth = mAdWidth;
            int adHeight = mAdHeight;
            if (mAdWidth == 0) {
                if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
                    TTAdManagerHolder.getDisplayMetrics(mContext);
                }
                realAdWidth = TTAdManagerHolder.px2dip(mContext, TTAdManagerHolder.widthPixels);
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(isSupportDeepLink)
                    .supportRenderControl()
                    .setExpressViewAcceptedSize(realAdWidth - mAdMargin, adHeight)
                    .setAdCount(mAdCount)
                    .build();
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    AdError2 adError = TTAdManagerHolder.getErrorCode(code, message);
                    fail(adError, MessageFormatter.format(sourceTypeTag,
                        new StringBuilder(StringDecoder.decode(""))
                            .append(code).append(StringDecoder.decode("")).append(message)
                            .append(StringDecoder.decode("")).toString()));
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ttFeedAdList) {
                    if (ttFeedAdList == null || ttFeedAdList.isEmpty() || ttFeedAdList.get(0) == null) {
                        AdError2 adError = new AdError2(AdResultType.EMPTY.code, AdResultType.EMPTY.message);
                        fail(adError, MessageFormatter.format(sourceTypeTag,
                            new StringBuilder(StringDecoder.decode(""))
                                .append(adError.code).append(StringDecoder.decode("")).append(adError.message)
                                .append(StringDecoder.decode("")).toString()));
                        return;
                    }
                    AdFormat adType;
                    if (ttFeedAdList.get(0).getImageMode() == 5) {
                        adType = AdFormat.VIDEO;
                    } else {
                        adType = AdFormat.IMAGE;
                    }
                    AdBaseParameter parameter = mLoadAdBase;
                    if (parameter != null) {
                        parameter.adFormat = adType.name();
                    }
                    succeedList(ttFeedAdList);
                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseNativeAd<TTFeedAd> onHulkAdSucceed(final TTFeedAd response) {
            return new PangoLinStaticNativeAd(mContext, this, response);
        }

        public static class PangoLinStaticNativeAd extends BaseNativeAd<TTFeedAd>{
            public TTFeedAd ttFeedAd;
            public Context mContext;

            public ImageView mBannerView;
            public ImageView mAdIconView;

            public PangoLinStaticNativeAd(Context context,
                                          BaseNativeAdLoader<TTFeedAd> nativeAdLoader,
                                          TTFeedAd nativeAd) {
                super(context, nativeAdLoader, nativeAd);
                this.ttFeedAd = nativeAd;
                mContext = context;
            }

            private void bindDislikeAction(final TTFeedAd ttFeedAd) {
                //使用默认模板中默认dislike弹出样式
                WeakReference<Activity> mActivity = ActivityStack.getInstance().getActivity();
                if (mActivity != null && mActivity.get() != null) {
                    TTAdDislike ttAdDislike = ttFeedAd.getDislikeDialog(mActivity.get());
                    if (ttAdDislike != null) {
                        ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                dislikeSelected(position, value);
                            }

                            @Override
                            public void onCancel() {
                                dislikeCancel();
                            }

                            @Override
                            public void onShow() {

                            }
                        });
                    }
                    if (ttAdDislike != null) {
                        ttAdDislike.showDislikeDialog();
                    }
                }
            }

            public final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
                public boolean isDownloadFinish;
                public boolean isInstall;

                @Override
                public void onIdle() {

                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadActive(long l, long l1, String s, String s1) {

                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadPaused(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    PangoLinStaticNativeAd.super.onDownloadFailed(s1);
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    if (isDownloadFinish) {
                        return;
                    }
                    isDownloadFinish = true;
                    PangoLinStaticNativeAd.super.onDownloadFinished(s1);
                    notifyDownloadEnd(s, sourceTag, sourceTypeTag, s1, getUnitId(), null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.downloadFinishTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getDownloadFinishDuration(), AdDownloadStep.DOWNLOAD_FINISHED);
                        EventDispatcher.dispatch(reportEvent);
                    }
                }

                @Override
                public void onInstalled(String s, String s1) {
                    if (isInstall) {
                        return;
                    }
                    isInstall = true;
                    PangoLinStaticNativeAd.super.onInstalled(s1);
                    notifyInstalled(s, sourceTag, sourceTypeTag, s1, getUnitId(), null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getInstallDuration(), AdDownloadStep.INSTALLED);
                        EventDispatcher.dispatch(reportEvent);
                    }
                }
            };

            private void rendAdView(final NativeAdHolder staticViewHolder, final List<View> views) {
                if (ttFeedAd.getInteractionType() == 4) {
                    ttFeedAd.setDownloadListener(mDownloadListener);
                    ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdComplete();
                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdStartPlay();
                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdPaused();

                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdContinuePlay();
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }

                        @Override
                        public void onVideoLoad(TTFeedAd ttFeedAd) {
                            PangoLinStaticNativeAd.super.onVideoLoad();
                        }
                    });
                }
                final List<View> clickViews = new ArrayList<>();
                clickViews.addAll(setCTAViews(staticViewHolder));
                final List<View> creativeViews = new ArrayList<>();
                if (staticViewHolder.ctaView != null) {
                    creativeViews.add(staticViewHolder.ctaView);
                }
                //获取转化按钮
                creativeViews.addAll(setCTAViews(staticViewHolder));
                if (views != null) {
                    for (View view : views) {
                        clickViews.add(view);
                    }
                }
                TextView titleView = staticViewHolder.titleView;
                if (titleView != null) {
                    String title = ttFeedAd.getTitle();
                    if (titleView != null && title != null) {
                        titleView.setText(title);
                    }
                }
                TextView descView = staticViewHolder.bodyView;
                if (descView != null) {
                    String description = ttFeedAd.getDescription();
                    if (descView != null && description != null) {
                        descView.setText(description);
                    }
                }
                final TextView ctaView = staticViewHolder.ctaView;
                if (ctaView != null) {
                    String actionText = ttFeedAd.getButtonText();
                    if (ctaView != null && ctaView != null) {
                        if (TextUtils.isEmpty(actionText)) {
                            ctaView.setText(StringDecoder.decode(""));
                        } else {
                            ctaView.setText(actionText);
                        }
                        AdTextUtil.showText(mContext, ctaView, mBaseAdParameter.adId,
                                mBaseAdParameter.adSource, ttFeedAd.getInteractionType() == 4);
                    }
                }

                if (staticViewHolder.mediaView != null) {
                    if (clickViews.size() == 0) {
                        clickViews.add(staticViewHolder.mediaView);
                    }
                    ttFeedAd.registerViewForInteraction(staticViewHolder.mediaView,
                            clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {
                                    notifyAdClicked();
                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    notifyAdClicked();
                                }


                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    notifyAdImpressed();
                                }
                            });
                }
            }

            /**
             * Picks the views of the holder that react to clicks, as set by the remote configuration.
             */
            private List<View> setCTAViews(NativeAdHolder staticViewHolder) {
                List<View> clickableViews = new ArrayList<>();
                boolean isAppendStyle = true;
                if (!TextUtils.isEmpty(SettingsManager.getInstance(mContext).getClickConfig())) {
                    if (mBaseAdParameter != null &&
                        SettingsManager.getInstance(mContext).getClickConfig().contains(mBaseAdParameter.adSource)) {
                        isAppendStyle = true;
                    } else {
                        isAppendStyle = false;
                    }
                }
                if (staticViewHolder != null) {
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.ctaView);
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.mediaView);
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.titleView);
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.iconView);
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.clickableView);
                    Log.d(TAG, StringDecoder.decode("") + staticViewHolder.clickableView);
                }
                if (mBaseAdParameter != null
                    && SettingsManager.getInstance(mContext).getViewConfig().contains(mBaseAdParameter.adId)
                    && isAppendStyle) {
                    if (staticViewHolder.mediaView != null
                        && SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keyFirst)) {
                        clickableViews.add(staticViewHolder.mediaView);
                    }
                    if (staticViewHolder.clickableView != null
                        && SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keySecond)) {
                        clickableViews.add(staticViewHolder.clickableView);
                    }
                    if (staticViewHolder.iconView != null
                        && SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keyThird)) {
                        clickableViews.add(staticViewHolder.iconView);
                    }
                    if (staticViewHolder.titleView != null
                        & SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keyFourth)) {
                        clickableViews.add(staticViewHolder.titleView);
                    }
                    if (staticViewHolder.bodyView != null
                        & SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keyFifth)) {
                        clickableViews.add(staticViewHolder.bodyView);
                    }
                    if (staticViewHolder.ctaView != null
                        & SettingsManager.getInstance(mContext).getKeyConfig().contains(KeyConstants.keySixth)) {
                        clickableViews.add(staticViewHolder.ctaView);
                    }
                } else {
                    if (staticViewHolder.ctaView != null) {
                        clickableViews.add(staticViewHolder.ctaView);
                    } else {
                        clickableViews.add(staticViewHolder.mediaView);
                    }
                }
                return clickableViews;
            }

            @NonNull
            @Override
            public Optional<String> getAppName() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == 4) {
                    ConfigInfo configInfo = getResolveAdData();
                    if (configInfo != null) {
                        return Optional.fromNullable(configInfo.appName);
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppIconUrl() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == 4) {
                    ConfigInfo configInfo = getResolveAdData();
                    if (configInfo != null) {
                        return Optional.fromNullable(configInfo.iconUrl);
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppPackageName() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == 4) {
                    ConfigInfo configInfo = getResolveAdData();
                    if (configInfo != null) {
                        return Optional.fromNullable(configInfo.packageName);
                    }
                }
                return Optional.absent();
            }

            @Override
            public int getInteractionType() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == 4) {
                    return 1;
                }
                return super.getInteractionType();
            }

            @NonNull
            @Override
            public AdCrawler<?> getAdvertiserCrawler() {
                return new AdvertiserCrawlers.TTFeedAdCrawler(2, () -> Optional.fromNullable(ttFeedAd));
            }

            @Override
            public void onDestroy() {
                if (ttFeedAd != null) {
                    ttFeedAd.destroy();
                    ttFeedAd = null;
                }
                if (mBannerView != null) {
                    ImageLoader.clearImage(mContext, mBannerView);
                    mBannerView = null;
                }
                if (mAdIconView != null) {
                    ImageLoader.clearImage(mContext, mAdIconView);
                    mAdIconView = null;
                }
            }

            @Override
            public void onPrepare(final NativeAdHolder staticViewHolder, final List<View> views) {
                notifyCallShowAd();
                if (ttFeedAd != null) {
                    if (ttFeedAd == null) {
                        return;
                    }
                    ttFeedAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean b) {
                            rendAdView(staticViewHolder, views);
                        }
                    });
                    ttFeedAd.render();
                }
            }

            @Override
            public void showDislikeDialog() {
                if (ttFeedAd != null) {
                    bindDislikeAction(ttFeedAd);
                }
            }

            @Override
            public void setContentNative(TTFeedAd ttFeedAd) {
                if (ttFeedAd != null) {
                    AdFormat adType = mBaseAdParameter.adFormat == null ? null : AdFormat.valueOf(mBaseAdParameter.adFormat);
                    if(adType == null){
                        adType = AdFormat.IMAGE;
                    }
                    AdAction appContextHolder;
                    switch (ttFeedAd.getInteractionType()) {
                        case 4:
                            appContextHolder = AdAction.DOWNLOAD;
                            break;
                        case 2:
                        case 3:
                            appContextHolder = AdAction.VIEW;
                            break;
                        case 5:
                            appContextHolder = AdAction.DIAL;
                            break;
                        default:
                            appContextHolder = AdAction.NONE;
                            break;
                    }
                    BaseNativeAd.Builder adapterBuilder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                    adapterBuilder.withBanner(false);
                    adapterBuilder.withNative(true);
                    adapterBuilder.withAdFormat(adType);
                    adapterBuilder.withPangolinAd(true);
                    adapterBuilder.withAdAction(appContextHolder);
                    adapterBuilder.withCallToAction(ttFeedAd.getButtonText());
                    adapterBuilder.withIconImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(ttFeedAd.getIcon()));
                    adapterBuilder.withMainImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(TTAdManagerHolder.getOrNull(ttFeedAd.getImageList(), 0)));
                    adapterBuilder.withTitle(ttFeedAd.getTitle());
                    adapterBuilder.withText(ttFeedAd.getDescription());
                    adapterBuilder.build();
                }
            }

            @Override
            public long getExpiredTime() {
                return 60 * 60 * 1000;
            }
        }
    }

}
