package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.baidu.R;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ads.sourcing.core.ordering.AdEventReceiver;
import ad.mediation.core.model.AdStyle;
import ads.sdk.core.model.AdAction;
import app.sdk.core.model.AdFormat;
import app.cache.data.util.MessageFormatter;
import app.ads.core.impl.common.ScreenDisplayUtils;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;

import app.common.util.StringDecoder;

/**
 * Baidu native express ad.
 */
@SuppressLint("LongLogTag")
public class BaiduNativeExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

    public static final String TAG = StringDecoder.decode("");

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        InitializerRegistry.get(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        boolean isSupport;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            isSupport = c != null;
        } catch (Throwable e) {
            isSupport = false;
        }
        return isSupport;
    }

    @Override
    public void loadAd(final Context context, final NativeAdFields nativeRequestParameter, final AdListener customEventListener) {

        InitializerRegistry.get(BaiduInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                BaiduNativeExpressAdLoader loader = new BaiduNativeExpressAdLoader(
                    context,
                    nativeRequestParameter,
                    customEventListener,
                    getSourceParseTag()
                );
                loader.load();
            }

            @Override
            public void onFailure() {
                AdResultType adResultType = AdResultType.SDK_INIT_FAILED;
                AdError2 error = new AdError2(adResultType.code, adResultType.message);
                customEventListener.onAdError(error, null);
            }
        });
    }

    @Override
    public void destroy() {
    }


    public static class BaiduStaticNativeExpressAd extends BaseNativeAd<NativeResponse> {
        public final BaiduAdBidding bidding = BaiduAdBidding.ofNativeResponse(() -> Optional.fromNullable(this.mNativeResponse));
        public NativeResponse mNativeResponse;
        public Context mContext;

        public BaiduStaticNativeExpressAd(Context context,
                                   BaseNativeAdLoader<NativeResponse> loader, @Nullable NativeResponse nativeResponse) {

            super(context, loader, nativeResponse);

            this.mNativeResponse = nativeResponse;
            this.mContext = context;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }


        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            AdCrawler<?> crawler = new AdvertiserCrawlers.NativeResponseCrawler(() -> Optional.fromNullable(mNativeResponse));
            return crawler;
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }

        @Override
        public void setContentNative(@Nullable NativeResponse nativeResponse) {
            if (nativeResponse != null) {
                AdFormat preMt = this.mBaseAdParameter.adFormat == null ? null : AdFormat.valueOf(this.mBaseAdParameter.adFormat);
                final AdFormat materialType = preMt == null ? AdFormat.IMAGE : preMt;
                Builder builder = new Builder(this, this.mBaseAdParameter);

                builder.withBanner(false);
                builder.withNative(true);
                builder.withAdFormat(materialType);

                builder.withCallToAction(nativeResponse.isNeedDownloadApp() ? StringDecoder.decode("") : StringDecoder.decode(""));

                builder.withIconImageUrl(nativeResponse.getIconUrl());
                builder.withMainImageUrl(nativeResponse.getImageUrl());
                builder.withTitle(nativeResponse.getTitle());
                builder.withText(nativeResponse.getDesc());

                builder.build();
            }
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates result) {
            this.bidding.processBiddingResult(result, this);
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public void onPrepare(NativeAdHolder nativeAdHolder, @Nullable List<View> clickViews) {
            notifyCallShowAd();
            if (nativeAdHolder == null || this.mNativeResponse == null) {
                return;
            }
            if (nativeAdHolder.containerView == null) {
                return;
            }

            AppActivity.canLpShowWhenLocked(ActivityStack.getInstance().getActivity() == null ? null : ActivityStack.getInstance().getActivity().get());

            FeedNativeView feedNativeView = new FeedNativeView(mContext);

            if (feedNativeView.getParent() != null) {
                ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
            }
            feedNativeView.setAdData((XAdNativeResponse) this.mNativeResponse);

            if (nativeAdHolder.containerView.getChildAt(0) != null){
                //先隐藏
                nativeAdHolder.containerView.getChildAt(0).setVisibility(View.GONE);
            }

            while (nativeAdHolder.containerView.getChildAt(1) != null){
                //先移除
                nativeAdHolder.containerView.removeViewAt(1);
            }

            if (nativeAdHolder.containerView.getVisibility() != View.VISIBLE) {
              nativeAdHolder.containerView.setVisibility(View.VISIBLE);
            }

            try {
                nativeAdHolder.containerView.removeView(feedNativeView);
                FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //需要居中
                fullParams.gravity = Gravity.CENTER;
                nativeAdHolder.containerView.addView(feedNativeView, fullParams);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenDisplayUtils.dp2px(mContext, 20F), ScreenDisplayUtils.dp2px(mContext, 20F));
                lp.gravity = Gravity.RIGHT;
                ImageView closeImageView = new ImageView(mContext);
                closeImageView.setLayoutParams(lp);
                closeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.hulk_ad_express_close);
                closeImageView.setImageDrawable(drawable);
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nativeAdHolder.containerView.setVisibility(View.GONE);
                        try {
                            if (nativeAdHolder.containerView.getChildAt(1) != null) {
                                //先移除
                                nativeAdHolder.containerView.removeViewAt(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyAdDismissed();
                    }
                });
                nativeAdHolder.containerView.addView(closeImageView);
            } catch (Exception e) {
            }
            ArrayList<View> clickList = new ArrayList<>();
            clickList.add(nativeAdHolder.containerView);
            this.mNativeResponse.registerViewForInteraction(nativeAdHolder.containerView,
                    clickList, new ArrayList<View>(), new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            notifyAdImpressed();
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                            notifyAdImpressed(i, StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdUnionClick() {

                        }

                        @Override
                        public void onAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onADStatusChanged() {

                        }
                    });
        }

        @Override
        public void onDestroy() {
            this.mNativeResponse = null;
            this.mContext = null;
        }
    }

    public static class BaiduNativeExpressAdLoader extends BaseNativeAdLoader<NativeResponse> {
        @Nullable
        public final String sourceTypeTag;

        public BaiduNativeExpressAdLoader(Context context, NativeAdFields pageResult,
                                          AdListener listener, @Nullable String sourceTypeTag) {
            super(context, pageResult, listener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseNativeAd<NativeResponse> onHulkAdSucceed(NativeResponse nativeResponse) {
            BaiduStaticNativeExpressAd loaderCustomVideo = new BaiduStaticNativeExpressAd(mContext, this, nativeResponse);
            loaderCustomVideo.setAdAction(nativeResponse.isNeedDownloadApp() ? AdAction.DOWNLOAD : AdAction.VIEW);
            return loaderCustomVideo;
        }

        @Override
        public boolean onHulkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public void onHulkAdLoad() {
            loadNativeAd();
        }

        private void loadNativeAd() {

            if (TextUtils.isEmpty(this.placementId)) {
                AdResultType errorCode = AdResultType.PLACEMENT_ID_EMPTY;
                AdError2 error = new AdError2(errorCode.code, errorCode.message);
                this.fail(error, error.message);
                return;
            }

            WeakReference<Activity> curAct = ActivityStack.getInstance().getActivity();
            if (curAct == null || curAct.get() == null) {
                AdResultType errorCode = AdResultType.NO_ACTIVITY;
                AdError2 error = new AdError2(errorCode.code, errorCode.message);
                this.fail(error, error.message);
                return;
            }

            BaiduNativeManager.FeedAdListener adListener = new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        AdFormat materialType;
                        if (nativeResponses.get(0).getAdMaterialType().equals(NativeResponse.MaterialType.VIDEO.getValue())) {
                            materialType = AdFormat.VIDEO;
                        } else {
                            materialType = AdFormat.IMAGE;
                        }
                        if (mLoadAdBase != null) {
                            mLoadAdBase.adFormat = materialType.name();
                        }

                        succeedList(nativeResponses);
                    } else {
                        AdResultType errorCode = AdResultType.NO_AD;
                        AdError2 error = new AdError2(errorCode.code, errorCode.message);
                        fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.code + StringDecoder.decode("")));
                    }
                }

                @Override
                public void onLpClosed() {
                }

                @Override
                public void onNativeFail(int errCode, String message) {
                    AdError2 error;
                    switch (errCode) {
                        case 1001:
                            {
                                AdResultType errorCode = AdResultType.PARAM_INVALID;
                                error = new AdError2(errorCode.code, errorCode.message);
                            }
                            break;
                        case 0:
                            {
                                AdResultType errorCode = AdResultType.UNKNOWN_ERROR;
                                error = new AdError2(errorCode.code, errorCode.message);
                            }
                            break;
                        case 1040001:
                            {
                                AdResultType errorCode = AdResultType.REQUEST_TOO_FREQUENT;
                                error = new AdError2(errorCode.code, errorCode.message);
                            }
                            break;
                        default:
                            {
                                AdResultType errorCode = AdResultType.LOAD_FAILED;
                                error = new AdError2(errorCode.code, errorCode.message);
                            }
                            break;
                    }
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.code + StringDecoder.decode("")));
                }

                @Override
                public void onNoAd(int errCode, String message) {
                    AdResultType errorCode = AdResultType.NO_AD;
                    AdError2 error = new AdError2(errorCode.code, errorCode.message);
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + errCode + StringDecoder.decode("") + message + StringDecoder.decode("")));
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }
            };

            new BaiduNativeManager(mContext, this.placementId)
                    .loadFeedAd(new RequestParameters.Builder()
                            .downloadAppConfirmPolicy(3).build(), adListener);
        }
    }
}
