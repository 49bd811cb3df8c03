package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.cache.data.util.MessageFormatter;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.nativead.loader.NativeAdHolder;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.AdListener;
import app.ads.core.impl.common.ScreenDisplayUtils;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdResultType;
import app.ads.core.impl.common.AdError2;
import app.mediation.ad.core.crawl.AdCrawler;
import ad.mediation.core.model.AdStyle;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class JDBannerExpressAd extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final String TAG = StringDecoder.decode("");
    public static boolean DEBUG = false;
    public JDBannerExpressAdLoader jdBannerExpressAdLoader;

    @Override
    public void destroy() {
        if (jdBannerExpressAdLoader != null) {
            jdBannerExpressAdLoader.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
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
        JDInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        boolean retValue = false;
        Class<?> clazz = null;
        try {
            clazz = Class.forName(StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + clazz);
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
            return false;
        }
        retValue = clazz != null ? true : retValue;
        return retValue;
    }

    @Override
    public void loadAd(Context context, NativeAdFields parameter, AdListener adListener) {
        jdBannerExpressAdLoader = new JDBannerExpressAdLoader(context, parameter, adListener, getSourceParseTag());
        jdBannerExpressAdLoader.load();
    }


    public static class JDBannerExpressAdLoader extends BaseNativeAdLoader<View> {
        public JadBanner mJadBanner;
        public JadListener jadListenerDelegate;
        @Nullable
        public final String sourceTypeTag;

        public JDBannerExpressAdLoader(Context context, NativeAdFields parameter, AdListener adListener, @Nullable String sourceTypeTag) {
            super(context, parameter, adListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.BANNER;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mJadBanner != null) {
                mJadBanner.destroy();
                mJadBanner = null;
            }
        }

        @Override
        public void onHulkAdLoad() {
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                AdError2 error = new AdError2(AdResultType.NOT_INITIALIZED.code, AdResultType.NOT_INITIALIZED.message);
                fail(error, error.message);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdError2 error = new AdError2(AdResultType.EMPTY_PLACEMENT_ID.code, AdResultType.EMPTY_PLACEMENT_ID.message);
                fail(error, error.message);
                return;
            }
            loadBannerAd(placementId);
        }


        @Override
        public BaseNativeAd<View> onHulkAdSucceed(View view) {
            JDStaticBannerExpressAd nativeAd = new JDStaticBannerExpressAd(mContext, this, mJadBanner, view);
            jadListenerDelegate = nativeAd;
            return nativeAd;
        }

        private void loadBannerAd(String placementId) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + placementId);
            }
            WeakReference<Activity> activity = ActivityStack.getInstance().getActivity();
            if (activity == null || activity.get() == null) {
                AdError2 error = new AdError2(AdResultType.NO_ACTIVITY.code, AdResultType.NO_ACTIVITY.message);
                fail(error, error.message);
                return;
            }
            JadPlacementParams params = new JadPlacementParams.Builder()
                    .setPlacementId(placementId)
                    .setSize(ScreenDisplayUtils.getScreenWidth(mContext), (float) ScreenDisplayUtils.getScreenWidth(mContext) / 2)//宽高比2:1
                    .setCloseHide(false) //是否隐藏广告关闭点
                    .build();
            mJadBanner = new JadBanner(mContext, params, new JadListener() {
                @Override
                public void onAdExposure() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    if (jadListenerDelegate != null) {
                        jadListenerDelegate.onAdExposure();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    if (jadListenerDelegate != null) {
                        jadListenerDelegate.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    if (jadListenerDelegate != null) {
                        jadListenerDelegate.onAdDismissed();
                    }
                }

                @Override
                public void onAdLoadSuccess() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    if (mJadBanner != null && mJadBanner.getJadExtra() != null && DEBUG) {
                        int price = mJadBanner.getJadExtra().getPrice();
                        Log.e(TAG, StringDecoder.decode("") + price);
                    }
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    succeed(view);
                }


                @Override
                public void onAdRenderFailed(int errCode, String errMsg) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""));
                    }
                    AdError2 error = new AdError2(AdResultType.RENDER_FAILED.code, AdResultType.RENDER_FAILED.message);
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg + StringDecoder.decode("")));
                }

                @Override
                public void onAdLoadFailed(int errCode, String errMsg) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg + StringDecoder.decode(""));
                    }
                    AdError2 error = new AdError2(AdResultType.LOAD_FAILED.code, AdResultType.LOAD_FAILED.message);
                    fail(error, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg + StringDecoder.decode("")));
                }

            });
            mJadBanner.loadAd();
        }



    }

    public static class JDStaticBannerExpressAd extends BaseNativeAd<View> implements JadListener {
        public JadBanner mJadBanner;
        public View mAdView;
        public Context mContext;

        public JDStaticBannerExpressAd(Context context, BaseNativeAdLoader<View> adLoader, @NonNull JadBanner jadBanner, @Nullable View rawAd) {
            super(context, adLoader, rawAd);
            mJadBanner = jadBanner;
            mAdView = rawAd;
            mContext = context;
        }

        @Override
        public void setContentNative(@Nullable View zkView) {
            if (zkView != null) {
                AdStyle renderType = mBaseAdParameter.adStyleType;
                if (renderType == null) {
                    renderType = AdStyle.DEFAULT;
                }
                BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                builder.withBanner(false);
                builder.withNative(true);
                builder.withStyle(renderType);
                builder.withCallToAction(StringDecoder.decode(""));
                builder.withIconImageUrl("");
                builder.withMainImageUrl("");
                builder.withTitle("");
                builder.withText("");
                builder.build();
            }
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.JDBannerAdCrawler(() -> Optional.fromNullable(mJadBanner));
        }

        @Override
        public void onPrepare(NativeAdHolder container, @Nullable List<View> clickViewList) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (container == null || mAdView == null) {
                return;
            }
            ViewGroup mAdContainer = container.containerView;
            if (mAdContainer == null) {
                return;
            }
            if (mAdContainer.getChildAt(0) != null) {
                mAdContainer.getChildAt(0).setVisibility(View.GONE);
            }
            if (mAdContainer.getChildAt(1) != null) {
                mAdContainer.removeViewAt(1);
            }
            if (mAdContainer.getVisibility() != View.VISIBLE) {
                mAdContainer.setVisibility(View.VISIBLE);
            }
            if (mAdView != null) {
                ScreenDisplayUtils.removeFromParent(mAdView);
                mAdContainer.removeAllViews();
                mAdContainer.addView(mAdView);
            }
        }


        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void onAdExposure() {
            notifyAdImpressed();
        }

        @Override
        public void onAdClicked() {
            notifyAdClicked();
        }

        @Override
        public void onAdDismissed() {
            notifyAdDismissed();
        }

        @Override
        public void onAdLoadSuccess() {
        }

        @Override
        public void onAdLoadFailed(int i, String s) {

        }

        @Override
        public void onAdRenderSuccess(View view) {

        }

        @Override
        public void onAdRenderFailed(int i, String s) {

        }



        @Override
        public void onDestroy() {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            mJadBanner = null;
            mAdView = null;
            mContext = null;
            setNativeEventListener(null);
        }





    }

}
