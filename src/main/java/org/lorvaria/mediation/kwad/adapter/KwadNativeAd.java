package org.lorvaria.mediation.kwad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.kwad.AdvertiserCrawlers;
import org.lorvaria.mediation.kwad.KwadInitializer;
import org.lorvaria.mediation.kwad.adapter.util.Converts;

import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.config.SettingsManager;
import app.cache.data.util.MessageFormatter;
import app.image.loader.ImageLoader;
import app.init.SdkInitializer;
import app.ads.core.init.InitializerRegistry;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.KeyConstants;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ads.bidding.bundle.AdDownloadStep;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.ReportEvent;
import ad.mediation.core.model.AdStyle;
import ads.sourcing.core.support.AdTextUtil;
import app.common.util.StringDecoder;

public class KwadNativeAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");

    public KwadStaticNativeAd kwadStaticNativeAd;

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
        InitializerRegistry.get(KwadInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class.forName(StringDecoder.decode(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeAdFields nativeRequestParameter,
            AdListener customEventListener) {
        InitializerRegistry.get(KwadInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                kwadStaticNativeAd = new KwadStaticNativeAd(context, nativeRequestParameter,
                        customEventListener, getSourceParseTag());
                kwadStaticNativeAd.load();
            }

            @Override
            public void onFailure() {
                AdError2 error = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                customEventListener.onAdError(error, null);
            }
        });
    }

    @Override
    public void destroy() {
    }

    public static class KwadStaticNativeAd extends BaseNativeAdLoader<KsNativeAd> {

        @Nullable
        public final String sourceTypeTag;

        public KwadStaticNativeAd(Context context, NativeAdFields parameter,
                AdListener customNetWorkAdListener, @Nullable String sourceTypeTag) {
            super(context, parameter, customNetWorkAdListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseNativeAd<KsNativeAd> onHulkAdSucceed(KsNativeAd ksNativeAd) {
            return new KwadStaticNative(mContext, this, ksNativeAd);
        }

        @Override
        public void onHulkAdLoad() {
            try {
                KsScene scene = new KsScene.Builder(Long.valueOf(placementId)).adNum(1).build();
                KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        AdError2 error = Converts.convertErrorCode(i, s);
                        fail(error, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecoder.decode(""))
                                .append(i).append(StringDecoder.decode("")).append(s)
                                .append(StringDecoder.decode("")).toString()));
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        if (list != null && list.size() > 0) {
                            KsNativeAd ksNativeAd = list.get(0);
                            if (mLoadAdBase != null) {
                                mLoadAdBase.ecpm = ksNativeAd.getECPM();
                            }
                            succeed(ksNativeAd);
                            return;
                        }

                        AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                        fail(error, MessageFormatter.format(sourceTypeTag,
                                new StringBuilder(StringDecoder.decode("")).append(error.code)
                                        .append(StringDecoder.decode("")).append(error.message)
                                        .append(StringDecoder.decode("")).toString()));
                    }
                });
            } catch (Exception e) {
                AdError2 error = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                fail(error, MessageFormatter.format(sourceTypeTag, String.valueOf(e)));
            }
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {
        }


    }


    public static class KwadStaticNative extends BaseNativeAd<KsNativeAd> {

        public Context mContext;
        public KsNativeAd ksNativeAd;
        public ImageView mMediaView;
        public ImageView mLogoView;
        public ImageView mAdIconView;
        public final KwadAdBidding bidding = KwadAdBidding.ofKsNativeAd(() -> Optional.fromNullable(ksNativeAd));

        public KwadStaticNative(Context context, BaseNativeAdLoader<KsNativeAd> adLoader,
                @Nullable KsNativeAd ksNativeAd) {
            super(context, adLoader, ksNativeAd);
            this.mContext = context;
            this.ksNativeAd = ksNativeAd;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.KsNativeAdCrawler(() -> Optional.fromNullable(ksNativeAd));
        }

        @Override
        public void setContentNative(@Nullable KsNativeAd object) {
            Builder builder = new Builder(this, mBaseAdParameter);
            builder.withText(object.getAdDescription());
            builder.withCallToAction(getCall2ActionContent());
            builder.withTitle(object.getAppName());
            builder.withIconImageUrl(object.getAppIconUrl());
            builder.withMainImageUrl(null);
            builder.withBanner(false);
            builder.withNative(true);
            builder.build();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            bidding.processBiddingResult(result, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public @NonNull Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        private void bindDownloadListener(TextView downLoadTv, KsNativeAd ksNativeAd) {
            // only app download ads report download progress
            if (ksNativeAd.getInteractionType() != 1) {
                return;
            }
            ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                public boolean isDownloadFinish, isInstall;

                @Override
                public void onIdle() {
                    if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
                        downLoadTv.setText(ksNativeAd.getActionDescription());
                    } else {
                        downLoadTv.setText(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onDownloadFinished() {
                    if (isDownloadFinish) {
                        return;
                    }
                    isDownloadFinish = true;
                    KwadStaticNative.this.onDownloadFinished(ksNativeAd.getAppName());
                    notifyDownloadEnd(null, sourceTag, sourceTypeTag, ksNativeAd.getAppName(), getUnitId(), ksNativeAd.getAppPackageName());
                    downLoadTv.setText(StringDecoder.decode(""));
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.downloadFinishTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getDownloadFinishDuration(), AdDownloadStep.DOWNLOAD_FINISHED);
                        EventDispatcher.dispatch(reportEvent);
                    }

                }

                @Override
                public void onInstalled() {
                    if (isInstall) {
                        return;
                    }
                    isInstall = true;
                    KwadStaticNative.this.onInstalled(ksNativeAd.getAppName());
                    notifyInstalled(null, sourceTag, sourceTypeTag, ksNativeAd.getAppName(), getUnitId(), ksNativeAd.getAppPackageName());
                    downLoadTv.setText(StringDecoder.decode(""));
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getInstallDuration(), AdDownloadStep.INSTALLED);
                        EventDispatcher.dispatch(reportEvent);
                    }
                }

                @Override
                public void onProgressUpdate(int i) {
                    downLoadTv.setText(String.format(StringDecoder.decode(""), i));
                }

                @Override
                public void onDownloadStarted() {

                }

                @Override
                public void onDownloadFailed() {

                }
            });
        }


        private List<View> setCTAViews(NativeAdHolder holder) {
            List<View> call2ActionViews = new ArrayList<>();
            boolean isClickConfig = TextUtils.isEmpty(SettingsManager.getInstance(mContext).getClickConfig());

            boolean isRenderTb = isClickConfig;
            if (!isClickConfig && mBaseAdParameter != null) {
                isRenderTb = SettingsManager.getInstance(mContext).getClickConfig().contains(
                        mBaseAdParameter.positionId);
            }

            if (holder != null) {
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.ctaView)
                                .toString());
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.rootView)
                                .toString());
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.titleView)
                                .toString());
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.iconView)
                                .toString());
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.mediaView)
                                .toString());
                Log.d(StringDecoder.decode(""),
                        new StringBuilder(StringDecoder.decode("")).append(holder.mediaView)
                                .toString());
            }
            if (mBaseAdParameter != null && SettingsManager.getInstance(mContext).getViewConfig()
                    .contains(
                            mBaseAdParameter.sourceTag) && isRenderTb) {
                if (holder.rootView != null && SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keyFirst)) {
                    call2ActionViews.add(holder.rootView);
                }
                if (holder.mediaView != null && SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keySecond)) {
                    call2ActionViews.add(holder.mediaView);
                }
                if (holder.iconView != null && SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keyThird)) {
                    call2ActionViews.add(holder.iconView);
                }
                if (holder.titleView != null & SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keyFourth)) {
                    call2ActionViews.add(holder.titleView);
                }
                if (holder.bodyView != null & SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keyFifth)) {
                    call2ActionViews.add(holder.bodyView);
                }
                if (holder.ctaView != null & SettingsManager.getInstance(mContext).getKeyConfig()
                        .contains(KeyConstants.keySixth)) {
                    call2ActionViews.add(holder.ctaView);
                }
            } else {
                if (holder.ctaView != null) {
                    call2ActionViews.add(holder.ctaView);
                } else {
                    call2ActionViews.add(holder.rootView);
                }
            }
            return call2ActionViews;
        }

        @Override
        public void onPrepare(NativeAdHolder holder, @Nullable List<View> creativeViews) {
            notifyCallShowAd();
            if (ksNativeAd == null) {
                return;
            }

            List<View> clickViews = new ArrayList<>();
            if (creativeViews != null) {
                clickViews.addAll(creativeViews);
            }

            if (holder.rootView != null) {
                //自定义创意区域
                List<View> ctaViews = setCTAViews(holder);
                clickViews.addAll(ctaViews);

                if (clickViews.size() == 0) {
                    //点击区域(必须)
                    clickViews.add(holder.rootView);
                }

                WeakReference<Activity> after = ActivityStack.getInstance().getActivity();
                if (after != null && after.get() != null) {
                    ksNativeAd.registerViewForInteraction(after.get(), holder.rootView, clickViews,
                            new KsNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                                    KwadStaticNative.this.notifyAdClicked();
                                }

                                @Override
                                public void onAdShow(KsNativeAd ksNativeAd) {
                                    KwadStaticNative.this.notifyAdImpressed();
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public boolean handleDownloadDialog(
                                        DialogInterface.OnClickListener downloadConfirmListener) {
                                    return false;
                                }
                            });

                    // 1: video, 2: single image, 3: image group
                    switch (ksNativeAd.getMaterialType()) {
                        case 1:
                            View videoView = ksNativeAd.getVideoView(mContext, false);
                            if (videoView != null) {
                                if (videoView.getParent() != null) {
                                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                                }
                                if (holder.mediaView != null) {
                                    holder.mediaView.removeAllViews();
                                    holder.mediaView.addView(videoView);
                                }
                            }
                            break;
                        case 2: {
                            setAndAddView(holder);
                            try {
                                ImageLoader.loadImage(mContext,
                                        ksNativeAd.getImageList().get(0).getImageUrl(), mMediaView);
                            } catch (Exception e) {
                                ImageLoader.loadImage(mContext, ksNativeAd.getAppIconUrl(),
                                        mMediaView);
                            }
                            break;
                        }
                        case 3: {
                            setAndAddView(holder);
                            List<KsImage> imageList = ksNativeAd.getImageList();
                            if (imageList != null && !imageList.isEmpty()) {
                                for (int i = 0; i < imageList.size(); i++) {
                                    KsImage image = ksNativeAd.getImageList().get(i);
                                    if (image != null && image.isValid()) {
                                        ImageLoader.loadImage(mContext, image.getImageUrl(), mMediaView);
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    if (holder.titleView != null) {
                        String title = ksNativeAd.getAppName();
                        if (holder.titleView != null && title != null) {
                            holder.titleView.setText(title);
                        }
                    }
                    if (holder.bodyView != null) {
                        String desc = ksNativeAd.getAdDescription();
                        if (holder.bodyView != null && desc != null) {
                            holder.bodyView.setText(desc);
                        }
                    }
                    if (holder.ctaView != null) {
                        String actionContent = ksNativeAd.getActionDescription();
                        if (holder.ctaView != null) {
                            holder.ctaView.setText(actionContent);
                            bindDownloadListener(holder.ctaView, ksNativeAd);
                        }

                        AdTextUtil.showText(mContext, holder.ctaView, mBaseAdParameter.sourceTag,
                                mBaseAdParameter.positionId,
                                ksNativeAd.getInteractionType() == 1);
                    }
                    //logo
                    if (holder.containerView != null) {
                        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        logoParams.gravity = Gravity.RIGHT;
                        mLogoView = new ImageView(mContext);
                        mLogoView.setLayoutParams(logoParams);
                        mLogoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        String adSourceLogoUrl = ksNativeAd.getAdSourceLogoUrl(0);
                        if (!TextUtils.isEmpty(adSourceLogoUrl)) {
                            ImageLoader.loadImage(mContext, adSourceLogoUrl, mLogoView);
                        }
                        holder.containerView.addView(mLogoView);
                    }
                    //ICON
                    if (holder.iconView != null && !TextUtils.isEmpty(getIconImageUrl())) {
                        mAdIconView = holder.iconView;
                        if (TextUtils.isEmpty(ksNativeAd.getAppIconUrl())) {
                            holder.iconView.setVisibility(View.GONE);
                        } else {
                            holder.iconView.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(mContext, ksNativeAd.getAppIconUrl(), holder.iconView);
                        }
                    }

                }
            }
        }

        @NonNull
        @Override
        public Optional<String> getAppIconUrl() {
            return ksNativeAd != null && ksNativeAd.getInteractionType() == 1
                    ? Optional.fromNullable(ksNativeAd.getAppIconUrl())
                    : Optional.absent();
        }

        @NonNull
        @Override
        public Optional<String> getAppName() {
            return ksNativeAd != null && ksNativeAd.getInteractionType() == 1
                    ? Optional.fromNullable(ksNativeAd.getAppName())
                    : Optional.absent();
        }

        @NonNull
        @Override
        public Optional<String> getAppPackageName() {
            return ksNativeAd != null && ksNativeAd.getInteractionType() == 1
                    ? Optional.fromNullable(ksNativeAd.getAppPackageName())
                    : Optional.absent();
        }

        @Override
        public int getInteractionType() {
            if (ksNativeAd != null && ksNativeAd.getInteractionType() == 1) {
                return 1;
            }
            return super.getInteractionType();
        }


        private void setAndAddView(NativeAdHolder holder) {
            mMediaView = new ImageView(mContext);
            mMediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mMediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (holder.mediaView != null) {
                holder.mediaView.removeAllViews();
                holder.mediaView.addView(mMediaView);
            }
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void onDestroy() {
            ksNativeAd.setDownloadListener(null);
            if (mMediaView != null) {
                ImageLoader.clearImage(mContext, mMediaView);
                mMediaView = null;
            }

            if (mAdIconView != null) {
                ImageLoader.clearImage(mContext, mAdIconView);
                mAdIconView = null;
            }
        }

        private String getCall2ActionContent() {
            if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
                return ksNativeAd.getActionDescription();
            } else {
                if (ksNativeAd.getInteractionType() != 1) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        }
    }
}
