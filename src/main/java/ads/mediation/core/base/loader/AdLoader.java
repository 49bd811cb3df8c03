/*
 * Runs one ad-network load through its lifecycle. load() reads a placement id from the configured
 * JSON, arms a timeout on the main looper, and hands the work to the subclass through
 * onHulkAdLoad, which runs either inline or on a shared executor depending on the source type tag.
 * The subclass reports back through succeed or fail, and every outcome clears the handler's
 * pending callbacks. The event listener is cleared after its first onError or onClose, and again
 * in destroy, so a late result can no longer reach it. The record methods stamp elapsed-realtime
 * fields on the shared parameter object and dispatch tracking bundles.
 */
package ads.mediation.core.base.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.mediation.ad.core.listener.AdBase;
import ad.mediation.base.AdBaseParameter;
import sdk.ads.core.ad.param.AdSettings;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import sdk.ads.core.ad.load.ExecutorHolder;
import ads.mediation.core.base.runtime.session.SessionState;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingCandidate;
import app.ads.core.cache.InterstitialCache;
import adsdk.mediation.request.view.AdTrackingCallback;
import sdk.ads.core.download.TrackingRegistry;
import ads.base.loader.SplashAdCallback;
import app.ui.args.ProfileArgs;
import ad.callback.AdRewardListener;
import ad.callback.VideoCompletionListener;
import app.ad.mediation.nativeloader.network.AdSize;
import ad.mediation.core.model.AdStyle;
import ads.bidding.bundle.AdBundleBuilder;
import ads.bidding.bundle.EventBundleBuilder;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.TrackingConfig;
import app.data.config.ConfigInfo;
import sdk.ads.core.util.MainThread;
import app.common.util.StringDecoder;

/**
 * T is the network's own content type, handed to succeed and setContentAd. Subclasses supply the
 * onHulk* hooks that do the network-specific loading, error handling and teardown.
 */
public abstract class AdLoader<T> extends ads.base.loader.AdBase implements BiddingCandidate, AdEventReceiver {
    public static final String TAG = null;
    public static final boolean DEBUG = false;
    public Context mContext;
    public SplashAdCallback mEventListener;
    /**
     * Every timeout runnable is posted here. removeCallbacksAndMessages(null) clears everything
     * posted to this handler, not just the timeout.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * This field is static, so every loader shares it. It holds the start time of whichever loader
     * started waiting most recently.
     */
    public static long timeoutStartTimeMillis;
    /**
     * Per-loader copy of the start time, taken in startWaitingTimeout, so onTimeout measures this
     * loader's wait even after another loader overwrites the static field.
     */
    private long mTimeoutStartTimeMillis;
    /**
     * Set only by onTimeout. Once true, a late succeed no longer reaches the listener, and destroy
     * skips teardown unless the ad was displayed.
     */
    public boolean isTimeout;
    /**
     * Set when this loader is put into the interstitial cache, and passed to every AdBundleBuilder
     * so events can tell cached ads apart.
     */
    public boolean isFromCache;
    public boolean isSupportDeepLink;
    public AdSize mAdSize;
    /**
     * Filled by loadAdStart from placementJson. An empty value ends the load with
     * INVALID_PLACEMENT before any timeout is armed.
     */
    public String mPlacementId;
    public boolean isDestroyed;

    /**
     * The parameter is read directly for several fields, so it must be non-null.
     */
    public AdLoader(Context context, AdSettings parameter, SplashAdCallback eventListener) {
        mContext = context;
        this.mBaseAdParameter = parameter;
        mEventListener = eventListener;
        mTimestamp = parameter.timestamp;
        sampleClassName = parameter.sampleClassName;
        sourceTag = parameter.sourceTag;
        sourceTypeTag = parameter.sourceTypeTag;
        SessionId = parameter.sessionId;
        isSupportDeepLink = parameter.supportDeepLink;
        mAdSize = parameter.adSize;
    }

    /**
     * Wraps the given loader in an AdBase and stores it under its unit id and this loader's
     * placement id, marking this loader as coming from cache.
     */
    private void addRewardCache(AdLoader<T> ad) {
        AdBase adBase = new AdBase();
        adBase.setLoader(ad);
        isFromCache = true;
        InterstitialCache.getInstance().put(ad.getUnitId(), mPlacementId, adBase);
    }

    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadFail(AdError2 status) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Pending handler callbacks are cleared before the subclass teardown hook runs.
     */
    private void loadAdDestroy() {
        internalDestroy();
        onHulkAdDestroy();
    }
    /**
     * The subclass gets the error first. If onHulkAdError returns true, the listener is neither
     * notified nor cleared.
     */
    private void loadAdFail(AdError2 status) {
        internalLoadFail(status);
        if (!onHulkAdError(status)) {
            if (mEventListener != null) {
                mEventListener.onError(status, null);
                mEventListener = null;
            }
        }
    }
    /**
     * Validates the placement, runs onHulkAdReady, arms the timeout, stamps requestStartTime and
     * only then starts the subclass load.
     */
    private void loadAdStart() {
        // 检验广告位ID
        mPlacementId = onParseJsonParameter(mBaseAdParameter.placementJson);
        // isEmpty covers both null and "". getPlacementId returns "" both for unparsable JSON and
        // for a missing key.
        if (TextUtils.isEmpty(mPlacementId)) {
            AdResultType error2 = AdResultType.INVALID_PLACEMENT;
            AdError2 status = new AdError2(error2.code, error2.message);
            // The result code doubles as the opt id. fail logs the event and then notifies the
            // listener.
            fail(status, status.code);
            return;
        }

        onHulkAdReady();

        // The timeout is armed before the load begins, so a success reported synchronously from
        // inside onHulkAdLoad still cancels it.
        startWaitingTimeout();
        internalLoadStart();
        String sourceType = mBaseAdParameter.sourceTypeTag;
        // Source types matching either decoded tag run onHulkAdLoad on the executor; all others
        // run it on the caller's thread. In the executor case, succeed and fail may arrive off the
        // main thread.
        if (!StringDecoder.decode("FRJL").equals(sourceType)
                && !StringDecoder.decode("EQZL").equals(sourceType)) {
            onHulkAdLoad();
        } else {
            ExecutorHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    onHulkAdLoad();
                }
            });
        }
    }

    private void loadAdSucceed(T contentAd) {
        // Resets the timestamp to now, so isExpired counts from the moment of success rather than
        // from construction.
        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;
        internalLoadSucceed();

        // The subclass returns the loader to report, which is what goes to the listener or the
        // cache.
        AdLoader<T> adLoader = onHulkAdSucceed(contentAd);
        logSourceSucceedEvent(new AdError2(AdResultType.SUCCESS.code, AdResultType.SUCCESS.message));
        setExpireTime();
        // Example: the timeout fires, onError clears the listener and isTimeout becomes true, then
        // succeed arrives later. The else branch caches the ad if it is cacheable; otherwise it is
        // simply dropped. The same branch is taken when the listener was already cleared by
        // destroy.
        if (!isTimeout && mEventListener != null) {
            if (mEventListener != null) {
                mEventListener.onClose(adLoader, false);
                mEventListener = null;
            }
        } else if (mBaseAdParameter.cacheable) {
            addRewardCache(adLoader);
        }

    }

    private void logSourceFailEvent(AdError2 status, String optId) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        // After a timeout, the status passed in is replaced by TIMEOUT, so the tracked code
        // reflects the timeout rather than the network error.
        trackingLoad(isTimeout ? new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message) : status, isTimeout, optId);
    }

    private void logSourceRequestEvent() {
        mBaseAdParameter.requestStartTime = SystemClock.elapsedRealtime();
    }

    private void logSourceSucceedEvent(AdError2 status) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        trackingLoad(status, isTimeout, AdResultType.SUCCESS.code);
    }

    /**
     * Runs on the main looper timeoutMs after startWaitingTimeout. The profiling event is sent
     * only when tracking is enabled and a parameter is present.
     */
    private void onTimeout() {
        isTimeout = true;
        if (TrackingConfig.isEnabled()) {
            ProfileArgs profileArgs = new ProfileArgs();
            profileArgs.setEventName(StringDecoder.decode("KR9VPiwFOFwkGAQZTQEEDA9WIBk2C002BQQY"));
            profileArgs.setEventType(StringDecoder.decode("Mw9ONB8FPFAxCA4="));

            // The elapsed time is measured from this loader's own start of waiting.
            long elapsedTimeMills = SystemClock.elapsedRealtime() - mTimeoutStartTimeMillis;
            profileArgs.setElapsedTime(Long.toString(elapsedTimeMills));

            AdBaseParameter parameter = mBaseAdParameter;
            if (parameter != null) {
                profileArgs.setSessionId(parameter.sessionId);
                profileArgs.setPrefix(parameter.unitId);
                profileArgs.setSourceTag(parameter.sourceTag);
                profileArgs.setSourceTypeTag(parameter.sourceTypeTag);
                profileArgs.setRegionCode(parameter.regionCode);
                profileArgs.setTimeout((int) parameter.timeoutMs);
                long loadTimeMills = SystemClock.elapsedRealtime() - parameter.loadStartTime;
                // The level field carries the milliseconds since parameter.loadStartTime, cast to
                // int.
                profileArgs.setLevel((int) loadTimeMills);
                profileArgs.build().send();
            }
        }
        AdResultType error = AdResultType.TIMEOUT;
        AdError2 status = new AdError2(error.code, error.message);
        // Goes through loadAdFail rather than fail, so no trackingLoad event is dispatched here,
        // but onHulkAdError still sees the TIMEOUT status.
        loadAdFail(status);
    }

    private void setExpireTime() {
        // A positive subclass override of getExpiredTime wins. Example: the base returns 0, so
        // with expireDuration 3600000 the value of mExpireTime is 3600000 ms.
        if (getExpiredTime() > 0) {
            mExpireTime = getExpiredTime();
        } else {
            mExpireTime = mBaseAdParameter.expireDuration;
        }
    }

    private void startWaitingTimeout() {
        long timeout = mBaseAdParameter.timeoutMs;
        // Clearing first means that calling load twice leaves only one timeout pending. A timeout
        // of 0 still posts, so onTimeout runs on a later main-loop pass.
        mMainHandler.removeCallbacksAndMessages(null);
        timeoutStartTimeMillis = SystemClock.elapsedRealtime();
        mTimeoutStartTimeMillis = timeoutStartTimeMillis;
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        }, timeout);
    }

    private void trackinCallShowAd() {
        // Each record/tracking method stamps its own time field and dispatches a bundle built from
        // a fixed event constant, the matching id getter and isFromCache.
        mBaseAdParameter.callShowTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84024181);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getCallShowId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84029813);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getClickId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingDismiss() {
        mBaseAdParameter.dismissTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84020853);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getDismissId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingExposure() {
        mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84018805);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getExposureId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingImpression() {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84029557);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getImpressionId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingLoad(AdError2 status, boolean isTimeout, String optId) {
        double price = mBaseAdParameter.price;
        // The base isBiddingSupported returns false, so price stays parameter.price unless a
        // subclass enables bidding. When it does and getBiddingECPM is absent, price becomes 0.
        if (mBaseAdParameter.biddingType == AdStatusCode.BIDDING && isBiddingSupported()) {
            price = getBiddingECPM().or(0);
        }
        EventBundleBuilder eventBuilder = new EventBundleBuilder();
        eventBuilder.setup(mBaseAdParameter, mBaseAdParameter.getPlacementJson(), status.code, isTimeout, optId, mBaseAdParameter.biddingType, price);
        EventDispatcher.dispatch(eventBuilder);
    }

    private void trackingReward() {
        mBaseAdParameter.rewardTime = SystemClock.elapsedRealtime();
        AdBundleBuilder eventBuilder = new AdBundleBuilder(84021109);
        eventBuilder.setup(this, mBaseAdParameter, mBaseAdParameter.getRewardId(), isFromCache);
        EventDispatcher.dispatch(eventBuilder);
    }

    @Override
    public void destroy() {
        // A loader that timed out and was never displayed keeps its network resources and is not
        // marked destroyed. The listener is cleared in every case.
        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            loadAdDestroy();
        }
        mEventListener = null;
    }

    public final void doOnVideoCompletion() {
        // Always delivered on the main thread, and only to listeners that also implement
        // VideoCompletionListener.
        MainThread.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                AdRewardListener listener = getEventListener();
                if (listener instanceof VideoCompletionListener) {
                    ((VideoCompletionListener) listener).onVideoCompleted();
                }
            }
        });
    }

    public void fail(AdError2 status, String targetSspAdapterOptId) {
        // A SERVER_ERROR, matched on both code and message, is logged only while
        // DayOfMonthBoundsChecker reports it in bounds. Other errors are always logged, and
        // loadAdFail runs in every case.
        if (status != null && AdResultType.SERVER_ERROR.code.equals(status.code) && AdResultType.SERVER_ERROR.message.equals(status.message)) {
            if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG)) {
                logSourceFailEvent(status, targetSspAdapterOptId);
            }
        } else {
            logSourceFailEvent(status, targetSspAdapterOptId);
        }
        loadAdFail(status);
    }

    @Override
    @NonNull
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    public String getOfferClass() {
        AdBaseParameter adParameter = mBaseAdParameter;
        if (adParameter != null) {
            return adParameter.offerClass;
        }
        return "";
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public String getUnitId() {
        AdBaseParameter adParameter = mBaseAdParameter;
        if (adParameter != null) {
            return adParameter.unitId;
        }
        return "";
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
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
        long currentTimestamp = System.currentTimeMillis();
        // Expired when the base says so, when the clock reads earlier than mTimestamp, or when the
        // ad is older than mExpireTime. Example: with mTimestamp 1000 and mExpireTime 500, now
        // 1600 gives 600 > 500 (expired), and now 900 is before the stamp (expired).
        return (currentTimestamp < mTimestamp || currentTimestamp - mTimestamp > mExpireTime);
    }

    public abstract boolean isVideoCompletionCallbackSupported();

    @Override
    public boolean isValidAd() {
        // Requires the subclass to report loaded, no destroy, and no expiry.
        return isAdLoaded() && !isDestroyed && !isExpired();
    }

    public void load() {
        loadAdStart();
    }

    public void notifyDownloadEnd(String sspAdapterClassName, @NonNull String packageName, String fileName, String versionName, String tag) {
        // When there is no resolved config, appName and sspPkgName stay null. A missing registered
        // callback falls back to AdTrackingCallback.EMPTY, so the call always has a target.
        ConfigInfo configInfo = getResolveAdData();
        String appName = null;
        String sspPkgName = null;
        if (configInfo != null) {
            sspPkgName = configInfo.packageName;
            appName = configInfo.appName;
        }
        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY).onDownloadEnd(sspAdapterClassName, packageName, fileName, tag, appName, versionName, sspPkgName);
    }

    public void notifyDownloadStart(String url) {

    }

    public void notifyInstalled(String sspAdapterClassName, @NonNull String packageName, String fileName, String versionName, String tag) {
        ConfigInfo configInfo = getResolveAdData();
        String appName = null;
        String sspPkgName = null;
        if (configInfo != null) {
            sspPkgName = configInfo.packageName;
            appName = configInfo.appName;
        }
        TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY).onInstalled(sspAdapterClassName, packageName, fileName, tag, appName, versionName, sspPkgName);
    }

    public abstract void onHulkAdDestroy();

    public abstract boolean onHulkAdError(AdError2 status);

    /**
     * Optional hook, called after the placement is validated and before the timeout is armed.
     */
    public void onHulkAdReady() {

    }

    public abstract void onHulkAdLoad();

    /**
     * Must return the loader to hand to the listener or cache. This is often, but not necessarily,
     * this instance.
     */
    public abstract AdLoader<T> onHulkAdSucceed(T contentAd);


    public String onParseJsonParameter(String jsonString) {
        return getPlacementId(jsonString);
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
        // Session state is cleared only after the impression event has been dispatched.
        SessionState.clear();
    }

    @Override
    public void recordReward() {
        trackingReward();
    }

    public void succeed(T contentAd) {
        loadAdSucceed(contentAd);
    }

    public abstract void setContentAd(T content);

    /**
     * Any parse failure, including a null string, yields "". optString also returns "" when the
     * decoded key is missing.
     */
    private String getPlacementId(String jsonString) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
        }
        if (json == null) {
            return "";
        }
        String placementId = json.optString(StringDecoder.decode("AA5mJQQF"));
        return placementId;
    }

    /**用于获取专用广告展示样式*/
    public abstract AdStyle onHulkAdStyle();

    @Override
    public long getExpiredTime() {
        return 0;
    }

    /**
     * No-op in the base. Subclasses that take part in bidding can react to the candidates here.
     */
    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates fontLoader) {

    }
}
