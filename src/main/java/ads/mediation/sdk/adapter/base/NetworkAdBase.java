package ads.mediation.sdk.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.ads.core.impl.common.AdError2;
import sdk.ads.core.ad.load.ExecutorHolder;
import app.ads.core.impl.common.AdResultType;
import ads.mediation.core.base.runtime.session.SessionState;
import app.mediation.ad.core.listener.AdBase;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import ads.splash.base.BaseAd;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingCandidate;
import app.ads.core.cache.RewardedCache;
import adsdk.mediation.request.view.AdTrackingCallback;
import sdk.ads.core.download.TrackingRegistry;
import ad.callback.AdEventListener;
import app.ad.mediation.nativeloader.network.AdSize;
import ad.mediation.core.model.AdStyle;
import app.ui.args.ProfileArgs;
import ads.bidding.bundle.AdBundleBuilder;
import ads.bidding.bundle.EventBundleBuilder;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.TrackingConfig;
import app.data.config.ConfigInfo;

import app.common.util.StringDecoder;

public abstract class NetworkAdBase<T> extends BaseAd<AdEventListener,
        AdBaseParameter> implements BiddingCandidate, AdEventReceiver {
    public static final boolean DEBUG = false;
    public static final String TAG = null;
    public static long timeoutStartTimeMillis;


    public boolean isDestroyed;
    public boolean isTimeout;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public String mPlacementId;
    public Context mContext;
    public NetworkAdLoadListener mCustomEventSplashAdListener;
    public boolean isFromCache;


    public boolean isSupportDeepLink;
    public AdSize mAdSize;
    public View mSkipView;
    public boolean isInterWrapper;
    public int mTimeout;
    private long mTimeoutStartTime;


    public NetworkAdBase(Context context, AdBaseParameter instance, NetworkAdLoadListener listener) {
        mContext = context;
        mBaseAdParameter = instance;
        mCustomEventSplashAdListener = listener;
        mTimestamp = instance.timestamp;
        sampleClassName = instance.sampleClassName;
        sourceTag = instance.sourceTag;
        sourceTypeTag = instance.sourceTypeTag;
        SessionId = instance.sessionId;

        isSupportDeepLink = instance.supportDeepLink;
        mAdSize = instance.adSize;
        mSkipView = instance.skipView;
        isInterWrapper = instance.interWrapper;
        mTimeout = (int) instance.timeoutMs;
    }

    public abstract void setContentAd(T t);

    public abstract void onHulkAdDestroy();

    public abstract boolean onHulkAdError(AdError2 error);

    public abstract void onHulkAdLoad();

    public abstract boolean isAllowAddCache();

    @Override
    public abstract long getExpiredTime();

    public abstract AdStyle onHulkAdStyle();

    public void onHulkAdReady() {

    }

    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates event) {

    }

    public abstract NetworkAdBase<T> onHulkAdSucceed(T t);

    @Override
    public void destroy() {
        super.destroy();
        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            loadAdDestroy();
        }
        mCustomEventSplashAdListener = null;
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis < mTimestamp || currentTimeMillis - mTimestamp > mExpireTime;
    }

    @Override
    public boolean isValidAd() {
        return isAdLoaded() && !isDestroyed && !isExpired();
    }

    public void load() {
        loadAdStart();
    }

    public void notifyDownloadEnd(String creativeId, @NonNull String pgName, String adID, String extra, String recordId) {
        AdTrackingCallback callback;
        ConfigInfo resolveAdData = getResolveAdData();
        String sourceName = null;
        String sourceTypeTag = null;
        if (resolveAdData != null) {
            sourceTypeTag = resolveAdData.packageName;
            sourceName = resolveAdData.appName;
        }

        Optional<AdTrackingCallback> optional = TrackingRegistry.getInstance().getCallback();
        callback = optional.or(AdTrackingCallback.EMPTY);
        callback.onDownloadEnd(creativeId, pgName, adID, recordId, sourceName, extra, sourceTypeTag);
    }

    public void notifyInstalled(String creativeId, @NonNull String pgName, String adID, String extra, String recordId) {
        AdTrackingCallback callback;
        ConfigInfo resolveAdData = getResolveAdData();
        String sourceName = null;
        String sourceTypeTag = null;
        if (resolveAdData != null) {
            sourceTypeTag = resolveAdData.packageName;
            sourceName = resolveAdData.appName;
        }

        Optional<AdTrackingCallback> optional = TrackingRegistry.getInstance().getCallback();
        callback = optional.or(AdTrackingCallback.EMPTY);
        callback.onInstalled(creativeId, pgName, adID, recordId, sourceName, extra, sourceTypeTag);
    }

    public String onParseJsonParameter(String str) {
        return parsePlacementId(str);
    }

    @Override
    public void recordCallShowAd() {
        trackinCallShowAd();
    }

    @Override
    public void recordClick() {
        trackingClick();
    }

    @Override
    public void recordDismiss() {
        trackingDismiss();
    }

    @Override
    public void recordExposure() {
        trackingExposure();
    }

    @Override
    public void recordImp() {
        trackingImpression();
        SessionState.clear();
    }

    public void succeed(T t) {
        loadAdSucceed(t);
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    @Override
    public String toString() {
        return mBaseAdParameter.toString() +
                StringDecoder.decode("") + getOfferClass() +
                StringDecoder.decode("") + getUnitId() +
                StringDecoder.decode("") + isExpired() +
                StringDecoder.decode("") + getPlacementId() +
                StringDecoder.decode("") + isDisplayed() +
                StringDecoder.decode("") + isAdLoaded();
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    public String getOfferClass() {
        if (mBaseAdParameter != null) {
            return mBaseAdParameter.offerClass;
        } else {
            return "";
        }
    }

    public String getUnitId() {
        if (mBaseAdParameter != null) {
            return mBaseAdParameter.unitId;
        } else {
            return "";
        }
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    private void addInterstitialCache(NetworkAdBase<T> ad) {
        AdBase entry = new AdBase();
        entry.setAd(ad);
        isFromCache = true;
        RewardedCache.getInstance().put(getUnitId(), mPlacementId, entry);
    }

    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadFail(AdError2 error) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void loadAdDestroy() {
        internalDestroy();
        onHulkAdDestroy();
    }

    private void loadAdFail(AdError2 error) {
        internalLoadFail(error);
        if (!onHulkAdError(error)) {
            if (mCustomEventSplashAdListener != null) {
                mCustomEventSplashAdListener.onFail(error, null);
                mCustomEventSplashAdListener = null;
            }
        }
    }

    private void loadAdStart() {
        mPlacementId = onParseJsonParameter(mBaseAdParameter.placementJson);
        if (TextUtils.isEmpty(mPlacementId)) {
            AdError2 error = new AdError2(AdResultType.NO_PLACEMENT.code, AdResultType.NO_PLACEMENT.message);
            fail(error, error.code);
            return;
        }
        onHulkAdReady();
        startWaitingTimeout();
        internalLoadStart();
        // sources of this type are loaded on a background executor
        if (StringDecoder.decode("").equals(mBaseAdParameter.sourceTypeTag)) {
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

    private void loadAdSucceed(T payload) {
        internalLoadSucceed();
        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;
        NetworkAdBase<T> ad = onHulkAdSucceed(payload);
        logSourceSucceedEvent(new AdError2(AdResultType.SUCCESS.code, AdResultType.SUCCESS.message));
        setExpireTime();
        if (!isTimeout && mCustomEventSplashAdListener != null) {
            if (mCustomEventSplashAdListener != null) {
                mCustomEventSplashAdListener.onSucceed(ad, false);
                mCustomEventSplashAdListener = null;
            }
        } else if (ad != null && ad.isAllowAddCache() && mBaseAdParameter.cacheable) {
            addInterstitialCache(ad);
        }
    }

    private void logSourceFailEvent(AdError2 error, String str) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        if (isTimeout) {
            error = new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message);
        }
        trackingLoad(error, isTimeout, str);
    }

    private void logSourceRequestEvent() {
        mBaseAdParameter.requestTime = SystemClock.elapsedRealtime();
    }

    private void logSourceSucceedEvent(AdError2 error) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        if (isTimeout) {
            error = new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message);
        }
        trackingLoad(error, isTimeout, AdResultType.SUCCESS.code);
    }

    private void onTimeout() {
        isTimeout = true;
        if (TrackingConfig.isEnabled()) {
            ProfileArgs arg = new ProfileArgs();
            arg.setEventName(StringDecoder.decode(""));
            arg.setCategory(StringDecoder.decode(""));
            arg.setElapsedTime(Long.toString(SystemClock.elapsedRealtime() - mTimeoutStartTime));
            if (mBaseAdParameter != null) {
                arg.setSessionId(mBaseAdParameter.sessionId);
                arg.setPrefix(mBaseAdParameter.unitId);
                arg.setSourceTag(mBaseAdParameter.sourceTag);
                arg.setSourceTypeTag(mBaseAdParameter.sourceTypeTag);
                arg.setType(mBaseAdParameter.adType);
                arg.setTimeout((int) mBaseAdParameter.timeoutMs);
                arg.setLevel((int) (SystemClock.elapsedRealtime() - mBaseAdParameter.loadStartTime));
                arg.build().send();
            }
        }
        loadAdFail(new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message));
    }

    private String parsePlacementId(String jsonStr) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (Exception e) {
        }
        if (json == null) {
            return "";
        }
        return json.optString(StringDecoder.decode(""));
    }

    private void setExpireTime() {
        if (getExpiredTime() > 0) {
            mExpireTime = getExpiredTime();
        } else {
            mExpireTime = mBaseAdParameter.expireDuration;
        }
    }

    private void startWaitingTimeout() {
        long timeout = mBaseAdParameter.timeoutMs;
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutStartTime = SystemClock.elapsedRealtime();
        timeoutStartTimeMillis = mTimeoutStartTime;
        mMainHandler.postDelayed(new Runnable() {
            public void run() {
                onTimeout();
            }
        }, timeout);
    }

    private void trackinCallShowAd() {
        mBaseAdParameter.callShowTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84024181);
        builder.setup(this, mBaseAdParameter, mBaseAdParameter.getCallShowId(), isFromCache);
        EventDispatcher.dispatch(builder);
    }

    private void trackingClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84029813);
        builder.setup(this, mBaseAdParameter, mBaseAdParameter.getClickId(), isFromCache);
        EventDispatcher.dispatch(builder);
    }

    private void trackingDismiss() {
        mBaseAdParameter.dismissTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84020853);
        builder.setup(this, mBaseAdParameter, mBaseAdParameter.getDismissId(), isFromCache);
        EventDispatcher.dispatch(builder);
    }

    private void trackingExposure() {
        mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84018805);
        builder.setup(this, mBaseAdParameter, mBaseAdParameter.getExposureId(), isFromCache);
        EventDispatcher.dispatch(builder);
    }

    private void trackingImpression() {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        AdBundleBuilder builder = new AdBundleBuilder(84029557);
        builder.setup(this, mBaseAdParameter, mBaseAdParameter.getImpressionId(), isFromCache);
        EventDispatcher.dispatch(builder);
    }

    private void trackingLoad(AdError2 error, boolean timedOut, String str) {
        double price = mBaseAdParameter.price;
        if (mBaseAdParameter.biddingType == AdStatusCode.BIDDING && isBiddingSupported()) {
            price = getBiddingECPM().or(0);
        }
        EventBundleBuilder builder = new EventBundleBuilder();
        builder.setup(mBaseAdParameter, mBaseAdParameter.getPlacementJson(), error.code, timedOut, str, mBaseAdParameter.biddingType, price);
        EventDispatcher.dispatch(builder);
    }

    public void fail(AdError2 error, String str) {
        // server errors are no longer logged once the limit for the day is reached
        boolean isServerError = error == null || !AdResultType.SERVER_ERROR.code.equals(error.code)
                || !AdResultType.SERVER_ERROR.message.equals(error.message) || !DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG);
        if (isServerError) {
            logSourceFailEvent(error, str);
        }
        loadAdFail(error);
    }
}
