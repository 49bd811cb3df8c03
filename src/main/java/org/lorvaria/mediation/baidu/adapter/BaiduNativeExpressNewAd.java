package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.mediation.ad.core.crawl.AdCrawler;
import app.ui.args.ProfileArgs;
import ads.sourcing.core.ordering.AdEventReceiver;

import app.common.util.StringDecoder;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;
import app.ads.core.init.InitializerRegistry;
import app.ads.core.impl.common.ScreenDisplayUtils;

@SuppressLint("LongLogTag")
public class BaiduNativeExpressNewAd extends BaseCustomNetWork<NativeAdFields, AdListener> {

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
    public void init(Context context) {
        super.init(context);
        InitializerRegistry.get(BaiduInitializer.class).init(context);
    }
    @Override
    public boolean isSupport() {
        boolean isSupport = false;
        try {
            final Class<?> baiduSdk = Class.forName(StringDecoder.decode(""));
            if (baiduSdk != null) {
                isSupport = true;
            }
        } catch (Throwable thr) {
        }
        return isSupport;
    }

    @Override
    public void loadAd(@NonNull final Context context, @NonNull final NativeAdFields nativeRequestParameter, @NonNull final AdListener customEventListener) {
        InitializerRegistry.get(BaiduInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {
                BaiduNativeExpressNewAdLoader customerNetWorkLoader = new BaiduNativeExpressNewAdLoader(context,
                        nativeRequestParameter, customEventListener, BaiduNativeExpressNewAd.this.getSourceParseTag());
                customerNetWorkLoader.load();
            }

            @Override
            public void onFailure() {
                AdError2 adError = new AdError2(AdResultType.INIT_FAILED.code, AdResultType.INIT_FAILED.message);
                customEventListener.onAdError(adError, null);
            }
        });
    }

    @Override
    public void destroy() {

    }

    public static class BaiduNativeExpressNewAdLoader extends BaseNativeAdLoader<ExpressResponse> {
        @Nullable
        public final String sourceTypeTag;

        public BaiduNativeExpressNewAdLoader(@NonNull final Context context, @NonNull final NativeAdFields nativeAdFields, @NonNull final AdListener customEventListener, @Nullable final String sourceTypeTag) {
            super(context, nativeAdFields, customEventListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            loadNativeAd();
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.EXPRESS;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public BaseNativeAd<ExpressResponse> onHulkAdSucceed(ExpressResponse ad) {
            return new BaiduStaticNativeExpressNewAd(mContext, this, ad);
        }

        private void loadNativeAd() {
            if (TextUtils.isEmpty(placementId)) {
                AdError2 adError = new AdError2(AdResultType.PLACEMENT_EMPTY.code, AdResultType.PLACEMENT_EMPTY.message);
                fail(adError, adError.code);
                return;
            }
            WeakReference<Activity> reference = ActivityStack.current().getActivity();
            if (reference == null || reference.get() == null) {
                AdError2 adError = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(adError, adError.code);
                return;
            }
            BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {

                @Override
                public void onNativeLoad(List<ExpressResponse> list) {
                    if (list != null && list.size() > 0) {
                        succeedList(list);
                    } else {
                        AdError2 adError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                        fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                    }

                }

                @Override
                public void onNoAd(int i, String s) {
                    AdError2 adError = new AdError2(AdResultType.NO_AD.code, AdResultType.NO_AD.message);
                    fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s + StringDecoder.decode("")));
                }

                @Override
                public void onNativeFail(int i, String s) {
                    AdError2 adError;
                    switch (i) {
                        case 0:
                            adError = new AdError2(AdResultType.NATIVE_LOAD_FAILED.code, AdResultType.NATIVE_LOAD_FAILED.message);
                            break;
                        default:
                            adError = new AdError2(AdResultType.UNKNOWN.code, AdResultType.UNKNOWN.message);
                            break;
                        case 1001:
                            adError = new AdError2(AdResultType.PARAM_ERROR.code, AdResultType.PARAM_ERROR.message);

                            break;
                        case 1040001:
                            adError = new AdError2(AdResultType.FAIL_FREQUENCY.code, AdResultType.FAIL_FREQUENCY.message);
                            break;
                    }
                    fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("")));
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onLpClosed() {

                }
            };
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(mContext, placementId);

            RequestParameters parameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(3)
                    .build();

            baiduNativeManager.loadExpressAd(parameters, listener);

        }

    }

    public static class BaiduStaticNativeExpressNewAd extends BaseNativeAd<ExpressResponse> {
        public ExpressResponse mNativeResponse;
        public Context mContext;
        public final int VERTICAL_VIDEO_STYLE = 41;
        public final BaiduAdBidding bidding = BaiduAdBidding.ofExpressResponse(() -> Optional.fromNullable(mNativeResponse));
        public BaiduStaticNativeExpressNewAd(@NonNull Context context, @NonNull BaseNativeAdLoader<ExpressResponse> hulkAdLoader, @Nullable ExpressResponse baiduNativeResponse) {
            super(context, hulkAdLoader, baiduNativeResponse);
            this.mNativeResponse = baiduNativeResponse;
            this.mContext = context;
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.NativeExpressResponseCrawler(() -> Optional.fromNullable(mNativeResponse));
        }

        @Override
        public void setContentNative(@Nullable ExpressResponse expressResponse) {
            if (expressResponse == null) {
                return;
            }
            AdStyle adType = mBaseAdParameter.adStyleType != null ? mBaseAdParameter.adStyleType : AdStyle.DEFAULT;
            final BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
            builder.withBanner(false);
            builder.withNative(true);
            builder.withStyle(adType);
            builder.build();
        }

        @Override
        public void onPrepare(final NativeAdHolder nativeStaticViewHolder, @Nullable List<View> clickViewList) {
            notifyCallShowAd();
            if (mNativeResponse == null) {
                return;
            }
            if (nativeStaticViewHolder == null || nativeStaticViewHolder.containerView == null) {
                return;
            }

            nativeStaticViewHolder.containerView.removeAllViews();
            if (nativeStaticViewHolder.containerView.getVisibility() != View.VISIBLE) {
                nativeStaticViewHolder.containerView.setVisibility(View.VISIBLE);
            }
            mNativeResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    notifyAdClicked();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onAdExposed() {
                    notifyAdImpressed();
                }

                /**
                 * 渲染失败回调
                 * @param adView
                 * @param reason 渲染失败原因
                 * @param errorCode 渲染失败原因代码
                 */
                @Override
                public void onAdRenderFail(View adView, String reason, int errorCode) {
                    notifyAdImpressed(errorCode,StringDecoder.decode("")+reason);
                }

                @Override
                public void onAdRenderSuccess(View adView, float width, float height) {
                    Log.i(TAG, StringDecoder.decode("")+  width + StringDecoder.decode("") + height);
                    ViewGroup.LayoutParams params;
                    if (mNativeResponse.getStyleType() == VERTICAL_VIDEO_STYLE) {
                        params = new ViewGroup.LayoutParams(ScreenDisplayUtils.getScreenWidth(nativeStaticViewHolder.containerView.getContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    }
                    WeakReference<Activity> reference = ActivityStack.current().getActivity();
                    if (reference == null || reference.get() == null) {
                        ProfileArgs config = new ProfileArgs();
                        config.setCategory(StringDecoder.decode(""));
                        config.setAction(StringDecoder.decode(""));
                        config.setLabel(StringDecoder.decode(""));
                        config.setPlacementId(mBaseAdParameter.placementId);
                        config.setRegionCode(mBaseAdParameter.regionCode);
                        config.build().send();
                    } else {
                        mNativeResponse.bindInteractionActivity(reference.get());
                    }
                    nativeStaticViewHolder.containerView.addView(adView, params);
                }
            });
            //dislike的回调监听
            mNativeResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                @Override
                public void onDislikeWindowShow() {

                }

                @Override
                public void onDislikeItemClick(String s) {

                }

                @Override
                public void onDislikeWindowClose() {

                }

            });
            mNativeResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
                @Override
                public void onADPermissionShow() {
                }

                @Override
                public void onADPermissionClose() {
                }

                @Override
                public void onADPrivacyClick() {

                }

                @Override
                public void adDownloadWindowShow() {

                }

                @Override
                public void adDownloadWindowClose() {

                }
            });

            mNativeResponse.render();
        }

        @Override
        public void onDestroy() {
            mNativeResponse = null;
            mContext = null;
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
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

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates baseResponseResult) {
            bidding.processBiddingResult(baseResponseResult, this);
        }
    }
}
