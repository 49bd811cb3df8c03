package org.lorvaria.mediation.ssp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.INativeAdEventListener;
import org.lorvaria.ssplib.INativeAdLoadListener;
import org.lorvaria.ssplib.ISspNativeAd;
import org.lorvaria.ssplib.SspNativeAdLoader;

import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import ads.nativead.loader.NativeAdHolder;
import app.ads.config.ConfigCache;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.image.loader.ImageLoader;
import app.cache.data.util.MessageFormatter;

import app.common.util.StringDecoder;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.AdListener;
import ads.mediation.core.nativead.loader.BaseNativeAdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ad.mediation.core.model.AdStyle;

/**
 * Network adapter that serves splash ads through the SSP library's native ads.
 */
public class MeiShuSplashNative extends BaseCustomNetWork<NativeAdFields, AdListener> {
    public static final String TAG       = StringDecoder.decode("");
    public static       boolean DEBUG   = false;
    public SspNativeBannerLoader mLoader;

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
        MeiShuInit.getInstance(context).initSsp();
    }
    @Override
    public boolean isSupport() {
        if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
        try {
            Class customClass = Class.forName(StringDecoder.decode(""));
            if (DEBUG) Log.d(TAG, StringDecoder.decode("") + customClass);
            if (customClass != null) {
                return true;
            }
        } catch (Throwable throwable) {
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""), throwable);
        }
        return false;
    }


    @Override
    public void loadAd(Context context, NativeAdFields adParameter,
                       AdListener adLoadListener) {
        this.mLoader = new SspNativeBannerLoader(context,
                adParameter, adLoadListener, getSourceParseTag());
        this.mLoader.load();
    }

    @Override
    public void destroy() {
    }

    /**
     * 加载广告
     */
    public static class SspNativeBannerLoader extends BaseNativeAdLoader<ISspNativeAd> {

        public SspNativeAdLoader mLoader;
        @Nullable
        public final String sourceTypeTag;
        public Context mContext;
        public MeiShuNativeAd meiShuNativeAd;

        public SspNativeBannerLoader(Context context,
                              NativeAdFields config, AdListener adLoadCallbacks,
                              @Nullable String sourceTypeTag) {
            super(context, config, adLoadCallbacks);
            this.mContext = context;
            this.sourceTypeTag = sourceTypeTag;
        }

        private void loadNativeAd() {
            this.mLoader.load(new INativeAdLoadListener() {
                @Override
                public void loadSuccess(@NonNull ISspNativeAd ad) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                    SspNativeBannerLoader.this.succeed(ad);
                }

                @Override
                public void loadFail(String errMsg, int errCode) {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode("")
                            + errMsg + StringDecoder.decode("") + errCode);
                    SspNativeBannerLoader.this.fail(MeiShuInit.getErrorCode(errCode, errMsg),
                            MessageFormatter.format(sourceTypeTag, StringDecoder.decode("")
                                    + errCode + StringDecoder.decode("") + errMsg + StringDecoder.decode("")));
                }
            });
        }


        @Override
        public void onHulkAdDestroy() {
            meiShuNativeAd.onDestroy();
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(this.placementId)) {
                AdResultType resultType = AdResultType.INVALID_PARAM;
                AdError2 errorResult = new AdError2(resultType.code, resultType.message);
                this.fail(errorResult, errorResult.message);
                return;
            }
            String configStr = ConfigCache.getInstance(mContext)
                    .getString(this.placementId, "");
            if (TextUtils.isEmpty(configStr)) {
                if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                mLoader = new SspNativeAdLoader(mContext,
                        this.mAdPositionId, this.placementId, "", true);
            } else {
                if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                mLoader = new SspNativeAdLoader(mContext,
                        this.mAdPositionId, this.placementId, configStr, true);
            }
            loadNativeAd();
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public boolean onHulkAdError(AdError2 errorResult) {
            return false;
        }

        @Override
        public BaseNativeAd<ISspNativeAd> onHulkAdSucceed(ISspNativeAd MeiShuNaAdOrder) {
            mLoadAdBase.expireDuration = MeiShuNaAdOrder.getExpireTimeMills();
            meiShuNativeAd = new MeiShuNativeAd(mContext, this, MeiShuNaAdOrder);
            return meiShuNativeAd;
        }
    }

    public static class MeiShuNativeAd extends BaseNativeAd<ISspNativeAd> {
        public Context mContext;

        public ISspNativeAd mAdOrder;
        public ImageView mBannerView;
        public ImageView mAdIconView;
        public final MeiShuAdBidding bidding =
                MeiShuAdBidding.of(() -> Optional.fromNullable(this.mAdOrder),
                        new MeiShuAdBidding.Logger(StringDecoder.decode("")));

        public MeiShuNativeAd(Context context, BaseNativeAdLoader<ISspNativeAd> tAdSlot, ISspNativeAd adOrder) {
            super(context, tAdSlot, adOrder);
            this.mAdOrder = adOrder;
            this.mContext = context;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return this.bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull AdEventReceiver.Candidates adPayload) {
            bidding.processBiddingResult(adPayload, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onDestroy() {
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
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public void setContentNative(@Nullable ISspNativeAd adOrder) {
            BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, this.mBaseAdParameter);
            builder.withBanner(false);
            builder.withNative(true);
            builder.withMainImageUrl(adOrder.getAdMainImageUrl());
            builder.build();
        }

        @Override
        public void onPrepare(NativeAdHolder holder, @Nullable List<View> clickViews) {
            this.notifyCallShowAd();
            if (holder == null || mAdOrder == null) {
                return;
            }
            if (holder.containerView == null) {
                return;
            }
            List<View> clickViewList = new ArrayList<>();
            if (clickViews != null) {
                clickViewList.addAll(clickViews);
            }
            if (holder.containerView.getChildAt(0) != null) {
                holder.containerView.getChildAt(0).setVisibility(View.GONE);
            }
            if (holder.containerView.getChildAt(1) != null) {
                holder.containerView.removeViewAt(1);
            }
            if (holder.containerView.getVisibility() != View.VISIBLE) {
                holder.containerView.setVisibility(View.VISIBLE);
            }

            try {
                if (!TextUtils.isEmpty(mAdOrder.getAdMainImageUrl())) {
                    mBannerView = new ImageView(mContext);
                    mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.containerView.removeView(mBannerView);
                    holder.containerView.addView(mBannerView);
                    if (getMainImageUrl() != null) {
                        ImageLoader.loadImage(mContext, mAdOrder.getAdMainImageUrl(), mBannerView);
                    }
                    clickViewList.add(mBannerView);
                }
            } catch (Exception e) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + e.toString());
                    e.printStackTrace();
                }
            }
            mAdOrder.setAdEventListener(new INativeAdEventListener() {
                @Override
                public void onClick() {
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                    MeiShuNativeAd.this.notifyAdClicked();
                }

                @Override
                public void onImpression() {
                    MeiShuNativeAd.this.notifyAdImpressed();
                    if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
                }
            });
            mAdOrder.bind(holder.containerView, holder.clickableView, clickViewList);
        }

        @Override
        public void showDislikeDialog() {
        }
    }

}
