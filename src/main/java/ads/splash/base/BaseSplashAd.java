package ads.splash.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.json.JSONObject;

import ad.callback.AdEventListener;
import ad.mediation.core.model.AdStyle;
import ads.bidding.bundle.AdBundleBuilder;
import ads.bidding.bundle.EventBundleBuilder;
import ads.bidding.bundle.EventDispatcher;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingCandidate;
import app.ads.core.cache.SplashCache;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.common.util.StringDecoder;
import app.mediation.ad.core.listener.AdBase;

/**
 * A splash ad of one network, as the mediation loads it: the network part (subclass) loads the
 * network's ad for the placement read from the source's config; this class bounds the load by
 * the request's timeout, tells the load callback once (filled, or failed / timed out), and keeps
 * an ad that fills after its request has given up in the splash cache when the network allows it.
 *
 * @param <T> the network's splash ad
 */
public abstract class BaseSplashAd<T> extends BaseAd<AdEventListener, SplashAdParameter>
        implements BiddingCandidate, AdEventReceiver {

    public Context mContext;
    public String mPlacementId;
    public AdCloseListener mLoadListener;
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public boolean isTimeout;
    public boolean isDestroyed;
    public boolean isFromCache;

    public BaseSplashAd(Context context, SplashAdParameter parameter, AdCloseListener loadListener) {
        mContext = context;
        mBaseAdParameter = parameter;
        mLoadListener = loadListener;
        sampleClassName = parameter.sampleClassName;
        sourceTag = parameter.sourceTag;
        sourceTypeTag = parameter.sourceTypeTag;
        SessionId = parameter.sessionId;
    }

    public abstract void onHulkAdLoad();

    public abstract BaseSplashAd<T> onHulkAdSucceed(T content);

    /** True when the network handled the error itself and the load callback is not to be told. */
    public abstract boolean onHulkAdError(AdError2 error);

    public abstract AdStyle onHulkAdStyle();

    public abstract void setContentAd(T content);

    /** Whether an ad that fills after its request gave up may wait in the splash cache. */
    public boolean isAllowAddCache() {
        return true;
    }

    public void onHulkAdDestroy() {
    }

    /** The network's placement id, read from the source's placement JSON. */
    public String onParseJsonParameter(String placementJson) {
        if (placementJson == null) {
            return "";
        }
        try {
            return new JSONObject(placementJson).optString(StringDecoder.decode(""));
        } catch (Exception e) {
            return "";
        }
    }

    public void load() {
        mPlacementId = onParseJsonParameter(mBaseAdParameter.placementJson);
        if (TextUtils.isEmpty(mPlacementId)) {
            AdError2 error = new AdError2(AdResultType.INVALID_PLACEMENT.code, AdResultType.INVALID_PLACEMENT.message);
            fail(error, error.code);
            return;
        }
        mBaseAdParameter.requestStartTime = SystemClock.elapsedRealtime();
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(this::onTimeout, mBaseAdParameter.timeoutMs);
        onHulkAdLoad();
    }

    private void onTimeout() {
        isTimeout = true;
        notifyFailed(new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message));
    }

    public void succeed(T content) {
        mMainHandler.removeCallbacksAndMessages(null);
        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;
        mExpireTime = getExpiredTime() > 0 ? getExpiredTime() : mBaseAdParameter.expireDuration;
        BaseSplashAd<T> ad = onHulkAdSucceed(content);
        trackLoad(new AdError2(AdResultType.SUCCESS.code, AdResultType.SUCCESS.message), AdResultType.SUCCESS.code);
        if (isTimeout || mLoadListener == null) {
            if (isAllowAddCache()) {
                AdBase entry = new AdBase();
                entry.setSplashAd(ad);
                isFromCache = true;
                SplashCache.getInstance().put(getUnitId(), mPlacementId, entry);
            }
            return;
        }
        AdCloseListener listener = mLoadListener;
        mLoadListener = null;
        listener.onClose(ad, false);
    }

    public void fail(AdError2 error, String cloudControl) {
        mMainHandler.removeCallbacksAndMessages(null);
        trackLoad(error, cloudControl);
        notifyFailed(error);
    }

    private void notifyFailed(AdError2 error) {
        if (onHulkAdError(error)) {
            return;
        }
        AdCloseListener listener = mLoadListener;
        mLoadListener = null;
        if (listener != null) {
            listener.onError(error, null);
        }
    }

    private void trackLoad(AdError2 error, String cloudControl) {
        mBaseAdParameter.sourceFinishTime = SystemClock.elapsedRealtime();
        EventBundleBuilder builder = new EventBundleBuilder();
        builder.setup(mBaseAdParameter, mBaseAdParameter.getPlacementJson(), error.code, isTimeout, cloudControl,
                mBaseAdParameter.biddingType, mBaseAdParameter.price);
        EventDispatcher.dispatch(builder);
    }

    private void track(int type, long costTime) {
        AdBundleBuilder builder = new AdBundleBuilder(type);
        builder.setup(this, mBaseAdParameter, costTime, isFromCache);
        EventDispatcher.dispatch(builder);
    }

    @Override
    public void recordCallShowAd() {
        mBaseAdParameter.callShowTime = SystemClock.elapsedRealtime();
        track(84024181, mBaseAdParameter.getCallShowId());
    }

    @Override
    public void recordImp() {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        track(84029557, mBaseAdParameter.getImpressionId());
    }

    @Override
    public void recordExposure() {
        mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
        track(84018805, mBaseAdParameter.getExposureId());
    }

    @Override
    public void recordClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        track(84029813, mBaseAdParameter.getClickId());
    }

    @Override
    public void recordDismiss() {
        mBaseAdParameter.dismissTime = SystemClock.elapsedRealtime();
        track(84020853, mBaseAdParameter.getDismissId());
    }

    public String getUnitId() {
        return mBaseAdParameter != null ? mBaseAdParameter.unitId : "";
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    @Override
    public long getExpiredTime() {
        return 0;
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates candidates) {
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
        long now = System.currentTimeMillis();
        return mTimestamp == null || mExpireTime == null || now < mTimestamp || now - mTimestamp > mExpireTime;
    }

    @Override
    public boolean isValidAd() {
        return isAdLoaded() && !isDestroyed && !isExpired();
    }

    /** Destroys the ad, unless it timed out without being displayed, and drops the load callback. */
    @Override
    public void destroy() {
        super.destroy();
        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            mMainHandler.removeCallbacksAndMessages(null);
            onHulkAdDestroy();
        }
        mLoadListener = null;
    }
}
