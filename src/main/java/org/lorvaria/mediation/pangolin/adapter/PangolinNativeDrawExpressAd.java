package org.lorvaria.mediation.pangolin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.init.SdkInitializer;
import app.ads.core.init.InitializerRegistry;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.ReportEvent;
import ads.bidding.bundle.AdDownloadStep;
import app.data.config.ConfigInfo;
import app.cache.data.util.MessageFormatter;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class PangolinNativeDrawExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public PangolinDrawNativeExpressLoader pangoLinDrawNativeExpressLoader;
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        InitializerRegistry.Initializer initializer = InitializerRegistry.get(PangolinInitializer.class);
        initializer.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> nativeExpressView = Class.forName(StringDecoder.decode(""));
            if (nativeExpressView != null) {
                return true;
            }
        } catch (Throwable ignore) {

        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeAdFields nativeRequestParameter, final AdListener customEventListener) {
        InitializerRegistry.get(PangolinInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                pangoLinDrawNativeExpressLoader = new PangolinDrawNativeExpressLoader(context, nativeRequestParameter, customEventListener, getSourceParseTag());
                pangoLinDrawNativeExpressLoader.load();
            }

            @Override
            public void onFailure() {
                AdResultType resultType = AdResultType.INIT_FAILED;
                AdError2 error = new AdError2(resultType.code, resultType.message);
                customEventListener.onAdError(error, null);
            }
        });
    }

    @Override
    public void destroy() {
        if (pangoLinDrawNativeExpressLoader != null) {
            pangoLinDrawNativeExpressLoader.destroy();
        }
    }

    public static class PangolinDrawNativeExpressLoader extends BaseNativeAdLoader<TTNativeExpressAd> {
        public PangolinDrawExStaticNativeAd mPangolinDrawExStaticNativeAd;
        public TTAdNative mTTAdNative;
        /**
         * 当前 Adapter 的 Source id
         */
        @Nullable
        public final String sourceTypeTag;

        public Context mContext;
        public NativeAdFields mLoadAdBase;

        public PangolinDrawNativeExpressLoader(Context context, NativeAdFields loadAdBase,
                                        AdListener eventListener, @Nullable String tag) {
            super(context, loadAdBase, eventListener);
            this.mContext = context;
            this.mLoadAdBase = loadAdBase;
            this.sourceTypeTag = tag;
        }

        private void loadDrawExpressAd(final String codeId) {
            if (mAdSize == null) {
                AdResultType resultType = AdResultType.AD_SIZE_NULL;
                AdError2 error = new AdError2(resultType.code, resultType.message);

                fail(error, error.message);
                return;
            }
            int expressViewWidth;
            int expressViewHeight;
            if (mLoadAdBase.fullScreen) {
                expressViewWidth = TTAdManagerHolder.px2dip(mContext, mContext.getResources().getDisplayMetrics().widthPixels);
                expressViewHeight = TTAdManagerHolder.px2dip(mContext, mContext.getResources().getDisplayMetrics().heightPixels);
            } else {
                TTAdManagerHolder.computeExpressAdWidth(mContext, mAdMargin, mAdWidth, mAdHeight);
                expressViewWidth = TTAdManagerHolder.expressAdWidthDp;
                expressViewHeight = TTAdManagerHolder.expressAdHeightDp;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setSupportDeepLink(isSupportDeepLink)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(640, 320)
                    .build();

            mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    fail(TTAdManagerHolder.getErrorCode(code, message),
                            MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("")));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        AdResultType resultType = AdResultType.NO_FILL;
                        AdError2 error = new AdError2(resultType.code, resultType.message);
                        fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.code + StringDecoder.decode("")));
                        return;
                    }

                    TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                    if (ttNativeExpressAd == null) {
                        AdResultType resultType = AdResultType.NO_FILL;
                        AdError2 error = new AdError2(resultType.code, resultType.message);
                        fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.code + StringDecoder.decode("")));
                        return;
                    }
                    ttNativeExpressAd.setCanInterruptVideoPlay(true);
                    ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.notifyAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.notifyAdImpressed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            fail(TTAdManagerHolder.getErrorCode(code, msg), MessageFormatter.format(sourceTypeTag,
                                    StringDecoder.decode("") + code + StringDecoder.decode("") + msg + StringDecoder.decode("")));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            succeed(ttNativeExpressAd);
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.setBannerView(view);
                            }
                        }
                    });

                    ttNativeExpressAd.render();
                }
            });
        }

        @Override
        public void onHulkAdDestroy() {
            mPangolinDrawExStaticNativeAd.onDestroy();
        }

        @Override
        public void onHulkAdLoad() {
            WeakReference<Activity> activityWeakRef = ActivityStack.getInstance().getActivity();
            if (activityWeakRef == null || activityWeakRef.get() == null) {
                AdResultType resultType = AdResultType.ACTIVITY_NULL;
                AdError2 error = new AdError2(resultType.code, resultType.message);

                fail(error, error.message);
                return;
            }

            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityWeakRef.get());
            if (TextUtils.isEmpty(placementId)) {
                AdResultType resultType = AdResultType.PLACEMENT_EMPTY;
                AdError2 error = new AdError2(resultType.code, resultType.message);

                fail(error, error.message);
                return;
            }

            loadDrawExpressAd(placementId);
        }


        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DRAW;
        }

        @Override
        public BaseNativeAd<TTNativeExpressAd> onHulkAdSucceed(TTNativeExpressAd ad) {
            mPangolinDrawExStaticNativeAd = new PangolinDrawExStaticNativeAd(mContext, this, ad);

            return mPangolinDrawExStaticNativeAd;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        public static class PangolinDrawExStaticNativeAd extends BaseNativeAd<TTNativeExpressAd> {

            @NonNull
            @Override
            public Optional<String> getAppIconUrl() {
                if (mTTNativeExpressAd != null) {
                    if (mTTNativeExpressAd.getInteractionType() == 4) {
                        ConfigInfo resolveAdData = getResolveAdData();
                        if (resolveAdData != null) {
                            return Optional.fromNullable(resolveAdData.iconUrl);
                        }
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppName() {
                if (mTTNativeExpressAd != null) {
                    if (mTTNativeExpressAd.getInteractionType() == 4) {
                        ConfigInfo resolveAdData = getResolveAdData();
                        if (resolveAdData != null) {
                            return Optional.fromNullable(resolveAdData.appName);
                        }
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppPackageName() {
                if (mTTNativeExpressAd != null) {
                    if (mTTNativeExpressAd.getInteractionType() == 4) {
                        ConfigInfo resolveAdData = getResolveAdData();
                        if (resolveAdData != null) {
                            return Optional.fromNullable(resolveAdData.packageName);
                        }
                    }
                }
                return Optional.absent();
            }

            public TTNativeExpressAd mTTNativeExpressAd;
            public View mBannerView;

            public PangolinDrawExStaticNativeAd(Context context, BaseNativeAdLoader<TTNativeExpressAd> loader, TTNativeExpressAd ad) {
                super(context, loader, ad);

                mTTNativeExpressAd = ad;
            }

            private void setBannerView(View bannerView) {
                mBannerView = bannerView;
            }

            @Override
            public void showDislikeDialog() {

            }

            @Override
            public long getExpiredTime() {
                return 3600 * 1000;
            }

            @Override
            public int getInteractionType() {
                if (mTTNativeExpressAd != null) {
                    // 4: 下载类广告
                    if (mTTNativeExpressAd.getInteractionType() == 4) {
                        return 1;
                    }
                }
                return super.getInteractionType();
            }

            @NonNull
            @Override
            public AdCrawler<?> getAdvertiserCrawler() {
                return new AdvertiserCrawlers.TTNativeExpressAdCrawler(3,
                        () -> Optional.fromNullable(mTTNativeExpressAd));
            }

            @Override
            public void onDestroy() {
                if (mTTNativeExpressAd != null) {
                    mTTNativeExpressAd.destroy();
                }
            }

            @Override
            public void onPrepare(NativeAdHolder adHolder, List<View> clickViews) {
                notifyCallShowAd();
                if ((mTTNativeExpressAd != null)
                        && (adHolder.containerView != null)
                        && (mBannerView != null)) {
                    if (mBannerView.getParent() != null) {
                        Log.d(TAG, StringDecoder.decode("") + mBannerView.getParent().toString());
                        return;
                    }
                    if (mBaseAdParameter != null
                            && mBaseAdParameter.slideIntervalSeconds > 0) {
                        mTTNativeExpressAd.setSlideIntervalTime(mBaseAdParameter.slideIntervalSeconds * 1000);
                    }
                    if (adHolder.containerView.getChildAt(0) != null) {
                        adHolder.containerView.getChildAt(0).setVisibility(View.GONE);
                    }
                    if (adHolder.containerView.getChildAt(1) != null) {
                        adHolder.containerView.removeViewAt(1);
                    }
                    adHolder.containerView.removeView(mBannerView);
                    FrameLayout.LayoutParams adLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    adLayout.gravity = Gravity.CENTER;
                    adHolder.containerView.addView(mBannerView, adLayout);

                    int interactionType = mTTNativeExpressAd.getInteractionType();
                    if (interactionType == 4) {
                        mTTNativeExpressAd.setDownloadListener(mDownloadListener);
                    }
                }
            }

            @Override
            public void setContentNative(TTNativeExpressAd ttNativeExpressAd) {
                if (ttNativeExpressAd != null) {
                    final Builder binder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                    binder.withNative(true);
                    binder.withStyle(AdStyle.EXPRESS);
                    binder.withBanner(false);
                    binder.withExpressAd(true);
                    binder.withPangolinAd(true);
                    binder.build();
                }
            }

            public final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
                public boolean isDownloadFinish;
                public boolean isInstall;

                @Override
                public void onIdle() {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                    PangolinDrawExStaticNativeAd.super.onDownloadFailed(appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (isDownloadFinish) {
                        return;
                    }
                    isDownloadFinish = true;
                    PangolinDrawExStaticNativeAd.super.onDownloadFinished(appName);
                    notifyDownloadEnd(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.downloadFinishTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getDownloadFinishDuration(), AdDownloadStep.DOWNLOAD_FINISHED);
                        EventDispatcher.dispatch(reportEvent);
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (isInstall) {
                        return;
                    }
                    isInstall = true;
                    PangolinDrawExStaticNativeAd.super.onInstalled(appName);
                    notifyInstalled(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                        ReportEvent reportEvent = new ReportEvent();
                        reportEvent.withParams(mBaseAdParameter, mBaseAdParameter.getInstallDuration(), AdDownloadStep.INSTALLED);
                        EventDispatcher.dispatch(reportEvent);
                    }
                }
            };
        }
    }
}
