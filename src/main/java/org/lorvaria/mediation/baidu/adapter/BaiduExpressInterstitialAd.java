package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.baidu.activity.CarrierForDialog;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.core.init.InitializerRegistry;
import app.init.SdkInitializer;
import app.cache.data.util.MessageFormatter;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.base.AdUnit;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.param.AdSettings;
import ads.sourcing.core.ordering.AdEventReceiver;
import app.ads.core.impl.ActivityStack;
import app.ads.core.impl.common.AdError2;
import app.mediation.ad.core.crawl.AdCrawler;
import ad.mediation.core.model.AdStyle;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class BaiduExpressInterstitialAd extends BaseCustomNetWork<AdSettings, SwitchCallback> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public BaiduStaticExpressInterstitialAd mBaiduStaticExpressInterstitialAd;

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

        InitializerRegistry.get(BaiduInitializer.class).init(context);

    }

    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName(StringDecoder.decode("") );
            if (clz != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public void loadAd(Context context, AdSettings interstitialRequestParameter, SwitchCallback customEventListener) {

        InitializerRegistry.get(BaiduInitializer.class).initialize(context, new SdkInitializer.InitListener() {
            @Override
            public void onSuccess() {

                mBaiduStaticExpressInterstitialAd = new BaiduStaticExpressInterstitialAd(context, interstitialRequestParameter, customEventListener);
                mBaiduStaticExpressInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdError2 adError = new AdError2(AdResultType.SDK_INIT_FAILED.code,
                        AdResultType.SDK_INIT_FAILED.message);
                customEventListener.onSwitchFailed(adError, null);

            }
        });
    }

    @Override
    public void destroy() {
        if (mBaiduStaticExpressInterstitialAd != null) {
            mBaiduStaticExpressInterstitialAd.destroy();
        }
    }

    public static class BaiduStaticExpressInterstitialAd extends AdUnit<ExpressInterstitialAd> {

        public final BaiduAdBidding bidding =
                BaiduAdBidding.ofExpressInterstitialAd(() -> Optional.fromNullable((this.mExpressInterstitialAd)));

        public ExpressInterstitialAd mExpressInterstitialAd;
        public boolean isAdLoaded;
        public @Nullable Integer adIdentity = null;

        public BaiduStaticExpressInterstitialAd(Context context, AdSettings adSettings,
                                                SwitchCallback customEventListener) {
            super(context, adSettings, customEventListener);
            mContext = context;
        }

        private void loadInteractionAd(String unitID) {
            if (mContext == null) {
                AdError2 adError = new AdError2(AdResultType.CONTEXT_NULL.code,
                        AdResultType.CONTEXT_NULL.message);
                fail(adError, adError.message);
                return;
            }

            mExpressInterstitialAd = new ExpressInterstitialAd(mContext.getApplicationContext(), unitID);

            mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onAdCacheFailed() {
                }

                @Override
                public void onADLoaded() {
                    isAdLoaded = true;
                    succeed(mExpressInterstitialAd);
                }

                @Override
                public void onADExposureFailed() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onADExposureFailed);
                }

                @Override
                public void onAdClick() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onAdClick);
                    notifyAdClicked();
                }

                @Override
                public void onLpClosed() {
                }

                @Override
                public void onAdCacheSuccess() {
                }

                @Override
                public void onADExposed() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onADExposed);
                    notifyAdDisplayed();
                }

                @Override
                public void onAdClose() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onAdClose);
                    notifyAdDismissed();
                }

                @Override
                public void onAdFailed(int errorCode, String description) {
                    AdError2 adError = TextUtils.isEmpty(description) ? new AdError2(AdResultType.AD_FAILED.code,
                            AdResultType.AD_FAILED.message) : new AdError2(description, StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(errorCode)), description);

                    fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + description + StringDecoder.decode("")));
                }

                @Override
                public void onNoAd(int errorCode, String description) {
                    AdError2 adError = new AdError2(AdResultType.NO_AD.code,
                            AdResultType.NO_AD.message);
                    fail(adError, MessageFormatter.format(sourceTypeTag, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + description + StringDecoder.decode("")));
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }
            });

            mExpressInterstitialAd.load();
        }



        @Override
        public long getExpiredTime() {
            return 1000 * 60 * 30;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public void show() {

            notifyCallShowAd();

            if (mExpressInterstitialAd != null && isAdLoaded) {
                isAdLoaded = false;
                final CarrierForDialog.DialogAd ad = mExpressInterstitialAd::show;
                final WeakReference<Activity> activityRef = ActivityStack.getInstance().getActivity();
                Activity activity = activityRef == null ? null : activityRef.get();
                if (activity != null) {
                    adIdentity = CarrierForDialog.show(activity, ad, mBaseAdParameter);
                    return;
                }

                // no foreground activity available, fall back to the stored context
                Context context = mContext;
                if (context != null) {
                    adIdentity = CarrierForDialog.show(context, ad, mBaseAdParameter);
                }
            }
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
        public void onReceive(@NonNull final AdEventReceiver.Candidates result) {
            bidding.processBiddingResult(result, this);
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.ExpressInterstitialAdCrawler(() -> Optional.fromNullable(mExpressInterstitialAd));
        }

        @Override
        public void setContentAd(ExpressInterstitialAd expressInterstitialAd) {
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public void onHulkAdDestroy() {
            if (mExpressInterstitialAd != null) {
                mExpressInterstitialAd = null;
            }
        }

        @Override
        public void onHulkAdLoad() {
            //get ad unit id from the placement
            String unitID = mPlacementId;
            if (TextUtils.isEmpty(unitID)) {
                AdError2 adError = new AdError2(AdResultType.PLACEMENT_EMPTY.code,
                        AdResultType.PLACEMENT_EMPTY.message);
                fail(adError, adError.message);
                return;
            }
            isAdLoaded = false;

            loadInteractionAd(unitID);

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public AdUnit<ExpressInterstitialAd> onHulkAdSucceed(ExpressInterstitialAd object) {
            mExpressInterstitialAd = object;
            return this;
        }
    }
}
