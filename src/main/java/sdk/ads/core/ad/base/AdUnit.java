package sdk.ads.core.ad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import ads.sourcing.core.ordering.AdEventReceiver;
import sdk.ads.core.base.BiddableAdUnit;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.TrackingConfig;
import ads.bidding.bundle.AdBundleBuilder;
import ads.bidding.bundle.EventBundleBuilder;
import app.data.config.ConfigInfo;
import sdk.ads.core.util.MainThread;
import sdk.ads.core.ad.param.AdSettings;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.load.ExecutorHolder;
import sdk.ads.core.ad.load.stats.ImpressionStats;
import app.ads.core.cache.NativeCache;
import app.mediation.ad.core.listener.AdBase;
import app.ad.mediation.nativeloader.network.AdSize;
import ad.mediation.core.model.AdStyle;
import app.ui.args.ProfileArgs;
import sdk.ads.core.download.TrackingRegistry;
import adsdk.mediation.request.view.AdTrackingCallback;
import ad.callback.VideoAdInnerListener;
import ad.callback.AdInnerListener;

import app.common.util.StringDecoder;

public abstract class AdUnit<T> extends BaseAd<AdInnerListener, AdSettings> implements
        BiddableAdUnit, AdEventReceiver {
    public static final boolean DEBUG = false;
    public static final String TAG = null;

    public static long timeoutStartTimeMillis;
    private long mTimeoutStartTimeMillis;
    public boolean isDestroyed;
    public String mPlacementId;
    public Context mContext;
    public SwitchCallback mEventInterstitialListener;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public AdSize mAdSize;

    /**
     * Indicates a load timeout; then {@link AdUnit#destroy()} won't work
     * unless the ad was displayed
     */
    public boolean isTimeout;
    public boolean isFromCache;

    public boolean isSupportDeepLink;

    public AdUnit(Context context, AdSettings adParameter,
                     SwitchCallback eventInterstitialListener) {
        mContext = context;
        mBaseAdParameter = adParameter;
        mEventInterstitialListener = eventInterstitialListener;

        // copy the source info from the parameter
        sampleClassName = adParameter.sampleClassName;
        sourceTag = adParameter.sourceTag;
        sourceTypeTag = adParameter.sourceTypeTag;
        SessionId = adParameter.sessionId;

        isSupportDeepLink = adParameter.supportDeepLink;
        mAdSize = adParameter.adSize;
    }

    public abstract AdUnit<T> onHulkAdSucceed(T t);

    public abstract void onHulkAdDestroy();

    public abstract boolean onHulkAdError(AdError2 errorCode);

    public abstract void onHulkAdLoad();

    public void onHulkAdReady() {
    };

    public abstract AdStyle onHulkAdStyle();

    public abstract void setContentAd(T t);

    /**
     * This method will be call in load method call
     *
     * @param originalParams The third party Ad id string.
     */
    public String onParseJsonParameter(String originalParams) {
        return parsePlacementId(originalParams);
    }

    /**
     * Whether this ad is a video ad
     */
    public abstract boolean isVideoType();

    /**
     * Puts the loaded ad into the cache
     */
    private void addInterstitialCache(AdUnit<T> ad) {
        AdBase cacheEntry = new AdBase();
        this.isFromCache = true;
        cacheEntry.setAdUnit(ad);
        NativeCache.getInstance().put(ad.getUnitId(), mPlacementId, cacheEntry);
    }

    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadFail(AdError2 errorCode) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private String parsePlacementId(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(str);
        } catch (Exception e) {
        }
        if (json == null)
            return "";
        return json.optString(StringDecoder.decode(""));
    }

    private void loadAdDestroy() {
        internalDestroy();
        onHulkAdDestroy();
    }

    private void loadAdFail(AdError2 errorCode) {
        internalLoadFail(errorCode);
        if (onHulkAdError(errorCode)) {
            return;
        }
        if (mEventInterstitialListener != null) {
            mEventInterstitialListener.onSwitchFailed(errorCode, null);
            mEventInterstitialListener = null;
        }
    }

    private void loadAdStart() {
        String lastest = onParseJsonParameter(mBaseAdParameter.placementJson);
        this.mPlacementId = lastest;
        if (TextUtils.isEmpty(lastest)) {
            AdError2 adError = new AdError2(
                    AdResultType.INVALID_PLACEMENT.code,
                    AdResultType.INVALID_PLACEMENT.message);
            fail(adError, adError.code);
            return;
        }
        onHulkAdReady();
        startWaitingTimeout();
        internalLoadStart();
        String sourceType = mBaseAdParameter.sourceTypeTag;
        if (StringDecoder.decode("").equals(sourceType)
                || StringDecoder.decode("").equals(sourceType)
                || StringDecoder.decode("").equals(sourceType)
                || StringDecoder.decode("").equals(sourceType)
                || StringDecoder.decode("").equals(sourceType)) {
            // these source types are loaded off the calling thread
            ExecutorHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    onHulkAdLoad();
                }
            });
        } else {
            onHulkAdLoad();
        }
    }

    private void loadAdSucceed(T t) {
        internalLoadSucceed();
        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;
        AdUnit<T> tAdUnit = onHulkAdSucceed(t);
        logSourceSucceedEvent(new AdError2(AdResultType.SUCCESS.code,
                AdResultType.SUCCESS.message));
        setExpireTime();
        if (this.isTimeout || null == mEventInterstitialListener) {
            if (mBaseAdParameter.cacheable) {
                addInterstitialCache(tAdUnit);
            }
            return;
        }
        if (mEventInterstitialListener != null) {
            mEventInterstitialListener.onSwitch(tAdUnit, false);
            mEventInterstitialListener = null;
        }
    }

    private void logSourceFailEvent(AdError2 errorCode, String cloudControl) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        trackingLoad(isTimeout ? new AdError2(AdResultType.TIMEOUT.code,
                AdResultType.TIMEOUT.message) : errorCode, isTimeout,
                cloudControl);
    }

    private void logSourceRequestEvent() {
        mBaseAdParameter.requestStartTime = SystemClock.elapsedRealtime();
    }

    private void logSourceSucceedEvent(AdError2 errorCode) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        trackingLoad(errorCode, isTimeout, AdResultType.SUCCESS.code);
    }

    /**
     * Start Waiting timeout
     */
    private void startWaitingTimeout() {
        long timeout =
                mBaseAdParameter.timeoutMs;
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutStartTimeMillis = SystemClock.elapsedRealtime();
        timeoutStartTimeMillis = mTimeoutStartTimeMillis;
        mMainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onTimeout();
            }

        }, timeout);
    }

    /**
     * when the ad is over timeout, will call this method
     */
    private void onTimeout() {
        isTimeout = true;
        if (TrackingConfig.isEnabled()) {
            ProfileArgs args = new ProfileArgs();
            args.setEventType(StringDecoder.decode(""));
            args.setKey(StringDecoder.decode(""));
            args.setDuration(Long.toString(SystemClock.elapsedRealtime() - mTimeoutStartTimeMillis));
            if (mBaseAdParameter != null) {
                args.setSessionId(mBaseAdParameter.sessionId);
                args.setPrefix(mBaseAdParameter.unitId);
                args.setSourceTag(mBaseAdParameter.sourceTag);
                args.setSourceTypeTag(mBaseAdParameter.sourceTypeTag);
                args.setRegionCode(mBaseAdParameter.regionCode);
                args.setTimeout((int) mBaseAdParameter.timeoutMs);
                args.setLevel((int) (SystemClock.elapsedRealtime() -
                        mBaseAdParameter.loadStartTime));
                args.build().send();
            }
        }
        loadAdFail(new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message));
    }

    private void setExpireTime() {
        if (getExpiredTime() > 0) {
            super.mExpireTime = getExpiredTime();
        } else {
            super.mExpireTime =
                    mBaseAdParameter.expireDuration;
        }
    }

    /**
     * Tracking callShowAd event
     */
    private void trackinCallShowAd() {
        mBaseAdParameter.callShowTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84024181);
        builder.setup(this,
                this.mBaseAdParameter,
                mBaseAdParameter.getCallShowId(),
                isFromCache);
        EventDispatcher.dispatch(builder);
    }

    /**
     * Tracking click event
     */
    private void trackingClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84029813);
        builder.setup(this,
                this.mBaseAdParameter,
                mBaseAdParameter.getClickId(),
                isFromCache);
        EventDispatcher.dispatch(builder);
    }

    /**
     * Tracking dismiss event
     */
    private void trackingDismiss() {
        mBaseAdParameter.dismissTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84020853);
        builder.setup(this,
                this.mBaseAdParameter,
                mBaseAdParameter.getDismissId(),
                isFromCache);
        EventDispatcher.dispatch(builder);

    }

    /**
     * Tracking exposure event
     */
    private void trackingExposure() {
        mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84018805);
        builder.setup(this,
                this.mBaseAdParameter,
                mBaseAdParameter.getExposureId(),
                isFromCache);
        EventDispatcher.dispatch(builder);
    }

    /**
     * Tracking imp event
     */
    private void trackingImpression() {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84029557);
        builder.setup(this,
                this.mBaseAdParameter,
                mBaseAdParameter.getImpressionId(),
                isFromCache);
        EventDispatcher.dispatch(builder);
    }

    /**
     * Tracking Loads event
     */
    private void trackingLoad(AdError2 errorCode,
                              boolean timeout, String cloudControl) {
        double ecpm = 0;
        if (mBaseAdParameter.biddingType == AdStatusCode.BIDDING && isBiddingSupported()){
            ecpm = getBiddingECPM().or(0);
        }else{
            ecpm = mBaseAdParameter.price;
        }
        EventBundleBuilder builder = new EventBundleBuilder();
        builder.setup(this.mBaseAdParameter,
                this.mBaseAdParameter.getPlacementJson(),
                errorCode.code, timeout,
                cloudControl,
                this.mBaseAdParameter.biddingType, ecpm);
        EventDispatcher.dispatch(builder);
    }

    /* Used to get the unit id */
    public String getUnitId() {
        return mBaseAdParameter != null ? mBaseAdParameter.unitId : "";
    }

    /* Cost of this ad */
    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    /* Whether bidding is supported */
    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    /**
     * Used to get Placement Id
     */
    @Override
    public String getPlacementId() {
        return this.mPlacementId;
    }

    /**
     * Whether destroy() has taken effect on this ad
     */
    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * Check ad is expired
     */
    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp < mTimestamp
                || currentTimestamp
                - mTimestamp > mExpireTime) {
            return true;
        }
        return false;
    }

    /**
     * Check ad is valid
     */
    @Override
    public boolean isValidAd() {
        if (isAdLoaded() && !isDestroyed && !isExpired()) {
            return true;
        }
        return false;
    }

    /**
     * Load the ad
     */
    public void load() {
        loadAdStart();
    }

    /**
     * Call after success
     */
    public void succeed(T t) {
        loadAdSucceed(t);
    }

    /**
     * Call after fail
     *
     */
    public void fail(AdError2 adError, String adSourceCloudControl) {
           if (null == adError || !AdResultType.SERVER_ERROR.code.equals(adError.code)
              || !AdResultType.SERVER_ERROR.message.equals(adError.message)
              || !DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG)) {
            logSourceFailEvent(adError, adSourceCloudControl);
          }
        loadAdFail(adError);
    }

    /* Call when Video-Type Ad Video play completely over */
    public final void doOnVideoCompletion() {
        MainThread.mainHandler().post(() -> {
            AdInnerListener eventListener = getEventListener();
            if (eventListener instanceof VideoAdInnerListener) {
                ((VideoAdInnerListener) eventListener).onVideoCompleted();
            }
            AdInnerListener innerEventListener = mInnerEventListener;
            if (innerEventListener instanceof VideoAdInnerListener) {
                ((VideoAdInnerListener) innerEventListener).onVideoCompleted();
            }
        });
    }

    /**
     * Destroys the ad, unless it timed out without being displayed,
     * and drops the listener
     */
    @Override
    public void destroy() {
        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            loadAdDestroy();
        }
        mEventInterstitialListener = null;
    }

    /**
     * Record callShowAd event
     */
    @Override
    public void recordCallShowAd() {
        trackinCallShowAd();
    }

    /**
     * Record click event
     */
    @Override
    public void recordClick() {
        trackingClick();
    }

    /**
     * Record dismiss event
     */
    @Override
    public void recordDismiss() {
        trackingDismiss();
    }

    /**
     * Record exposure event
     */
    @Override
    public void recordExposure() {
        trackingExposure();
    }

    /**
     * Record imp event
     */
    @Override
    public void recordImp() {
        trackingImpression();
        ImpressionStats.record();
    }

    /* Event Proxy*/
    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates event) {

    }

    public String getOfferClass() {
        return  mBaseAdParameter != null ? mBaseAdParameter.offerClass : "";
    }

    @Override
    public String toString() {
        return mBaseAdParameter.toString()
        + StringDecoder.decode("")
        + getOfferClass()
        + StringDecoder.decode("")
        + getUnitId()
        + StringDecoder.decode("")
        + this.isExpired()
        + StringDecoder.decode("")
        + this.getPlacementId()
        + StringDecoder.decode("")
        + this.isDisplayed()
        + StringDecoder.decode("")
        + this.isAdLoaded();
    }

    @Override
    public long getExpiredTime() {
        return 0;
    }

    public void notifyDownloadStart(String packageName) {}

    public void notifyDownloadEnd(String stage, @NonNull String url, String key, String md5, String error) {
        ConfigInfo resolveAdData = this.getResolveAdData();
        String sourceType = null;
        String appId = null;

        if(null != resolveAdData) {
            sourceType = resolveAdData.sourceType;
            appId = resolveAdData.appId;
        }

        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY).onDownloadEnd(stage, url, key, error, appId, md5, sourceType);
    }

    public void notifyInstalled(String stage, @NonNull String url, String key, String md5, String error) {
        ConfigInfo resolveAdData = this.getResolveAdData();
        String sourceType = null;
        String appId = null;

        if(null != resolveAdData) {
            sourceType = resolveAdData.sourceType;
            appId = resolveAdData.appId;
        }

        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY).onInstalled(stage, url, key, error, appId, md5, sourceType);
    }

}
