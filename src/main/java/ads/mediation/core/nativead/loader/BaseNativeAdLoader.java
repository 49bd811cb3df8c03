package ads.mediation.core.nativead.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.ad.mediation.nativeloader.network.AdSize;
import ad.mediation.core.model.AdStyle;
import ad.mediation.base.AdStatusCode;
import app.mediation.ad.core.listener.AdBase;
import sdk.ads.core.ad.load.ExecutorHolder;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.ui.args.ProfileArgs;
import ads.bidding.bundle.EventBundleBuilder;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.NativeAdFields;
import ads.sdk.core.nativead.loader.AdResult;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.cache.SplashCache;
import ads.bidding.bundle.EventDispatcher;
import ads.bidding.bundle.TrackingConfig;
import app.common.util.StringDecoder;

/**
 * 内部持有事件回调，负责事件上报、超时处理
 */
public abstract class BaseNativeAdLoader<T> extends AdResult {
    public static final boolean DEBUG = false;

    public static final String TAG = null;

    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public Context mContext;
    public boolean isDestroyed;

    public String mAdPositionId;
    public boolean isSupportDeepLink;
    public AdSize mAdSize;
    public int mAdCount;
    public int mAdWidth;
    public int mAdHeight;
    public int mAdRefresh;
    public int mAdMargin;
    public AdListener mCustomEventNativeListener;
    public NativeAdFields mLoadAdBase;

    public String placementId;

    public boolean isTimeout = false;

    public BaseNativeAdLoader(Context context, NativeAdFields loadBase, AdListener customEventNativeListener) {
        super(loadBase);
        this.mContext = context;
        this.mLoadAdBase = loadBase;
        this.isSupportDeepLink = mLoadAdBase.supportDeepLink;
        this.mAdSize = mLoadAdBase.adSize;
        this.mAdCount = mLoadAdBase.adCount;
        this.mAdRefresh = mLoadAdBase.adRefresh;
        this.mAdWidth = mLoadAdBase.adWidth;
        this.mAdHeight = mLoadAdBase.adHeight;
        this.mAdMargin = mLoadAdBase.adMargin;
        this.mAdPositionId = mLoadAdBase.placementId;
        this.mCustomEventNativeListener = customEventNativeListener;
    }

    public abstract void onHulkAdLoad();

    public abstract void onHulkAdDestroy();

    public void onHulkAdReady() {
        // 所有的请求流程启动
    }

    // 返回true表示子类已处理该错误，不再回调监听
    public abstract boolean onHulkAdError(AdError2 adError);

    public abstract AdStyle onHulkAdStyle();

    // 处理广告内容
    public abstract BaseNativeAd<T> onHulkAdSucceed(T nativeAd);

    public void onCacheNativeAd(BaseNativeAd<T> presenter) {
        AdBase base = new AdBase();
        base.setNativeAd(presenter);
        SplashCache.getInstance()
                .put(presenter.getUnitId(), presenter.getPlacementId(), base);
    }

    public void load() {
        loadAdStart();
    }

    public void destroy() {
        isDestroyed = true;
        mCustomEventNativeListener = null;
        loadAdDestroy();
        onHulkAdDestroy();
    }

    private void loadAdStart() {
        placementId = onParseJsonParameter(mLoadAdBase.placementJson);
        if (placementId == null || placementId.length() == 0) {
            // 不正常，直接报错
            AdError2 parsePlacementId = new AdError2(AdResultType.INVALID_PLACEMENT.code, AdResultType.INVALID_PLACEMENT.message);
            fail(parsePlacementId, parsePlacementId.message);
            return;
        }
        onHulkAdReady();
        startWaitingTimeout();
        internalLoadStart();
        String source = mLoadAdBase.sourceTypeTag;
        if (StringDecoder.decode("").equals(source) || StringDecoder.decode("").equals(source)
                || StringDecoder.decode("").equals(source) || StringDecoder.decode("").equals(source)
                || StringDecoder.decode("").equals(source) || StringDecoder.decode("").equals(source)
                || StringDecoder.decode("").equals(source) || StringDecoder.decode("").equals(source)
                || StringDecoder.decode("").equals(source) || StringDecoder.decode("").equals(source)) {
            ExecutorHolder.EXECUTOR.execute(this::onHulkAdLoad);
        } else {
            onHulkAdLoad();
        }
    }

    /**
     * @return 返回非空表示source配置的参数正确
     */
    public String onParseJsonParameter(String json) {
        return getPlacementId(json);
    }

    private String getPlacementId(String json) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(json);
        } catch (Exception ignored) {
        }
        if (jsonData == null) {
            return "";
        }
        return jsonData.optString(StringDecoder.decode(""));
    }

    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void loadAdDestroy() {
        internalDestroy();
    }

    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void loadAdSucceedList(List<T> nativeAds) {
        internalLoadSucceed();

        mLoadAdBase.timestamp = System.currentTimeMillis();

        if (nativeAds instanceof List && !nativeAds.isEmpty()) {
            int index = 0;
            if (nativeAds.size() > 1) {
                for (T nativeAd : nativeAds) {
                    if (index == 0) {
                        callBackNativeAdToClient(nativeAd);
                    } else {
                        otherAdEnqueueCache(nativeAd);
                    }
                    index++;
                }
            } else {
                callBackNativeAdToClient(nativeAds.get(0));
            }
        } else {
            AdError2 response = new AdError2(AdResultType.EMPTY.code, AdResultType.EMPTY.message);
            fail(response, response.message);
        }
    }

    private void loadAdSucceed(T nativeAd) {
        internalLoadSucceed();
        mLoadAdBase.timestamp = System.currentTimeMillis();
        callBackNativeAdToClient(nativeAd);
    }

    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void loadAdFail(AdError2 response) {
        internalLoadFail(response);
        if (onHulkAdError(response)) {
            return;
        }

        if (mCustomEventNativeListener != null) {
            mCustomEventNativeListener.onAdError(response, null);
            mCustomEventNativeListener = null;
        }
    }

    private void internalLoadFail(AdError2 adError) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void succeed(T nativeAd) {
        loadAdSucceed(nativeAd);
    }

    public void succeedList(List<T> nativeAds) {
        loadAdSucceedList(nativeAds);
    }

    public void fail(AdError2 response, String lastFailErrorCode) {
        // 受限不上报
        if (response == null
                || !AdResultType.UNKNOWN.code.equals(response.code)
                || !AdResultType.UNKNOWN.message.equals(response.message)
                || !DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG)) {
            logSourceFailEvent(response, lastFailErrorCode);
        }
        loadAdFail(response);
    }

    private void logSourceRequestEvent() {
        mLoadAdBase.requestTime = SystemClock.elapsedRealtime();
    }

    private void logSourceSucceedEvent(int index, AdError2 response, @NonNull BaseNativeAd<T> presenter) {
        mLoadAdBase.sourceFinishTime = SystemClock.elapsedRealtime();
        double price = presenter.mBaseAdParameter.price;
        if (presenter.mBaseAdParameter.statusCode == AdStatusCode.BIDDING) {
            if (presenter.isBiddingSupported()) {
                price = presenter.getBiddingECPM().or(0);
            }
        }
        trackingLoad(response, isTimeout, AdResultType.SUCCESS.code, presenter.mBaseAdParameter.statusCode, price);
    }

    private void logSourceFailEvent(AdError2 response, String lastFailErrorCode) {
        mLoadAdBase.sourceFinishTime = SystemClock.elapsedRealtime();
        trackingLoad(isTimeout ? new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message) : response, isTimeout, lastFailErrorCode, mLoadAdBase.statusCode, null);
    }

    public static long timeoutStartTimeMillis = 0;

    private long mTimeoutStartTimeMillis = 0;

    private void startWaitingTimeout() {
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutStartTimeMillis = SystemClock.elapsedRealtime();
        timeoutStartTimeMillis = mTimeoutStartTimeMillis;
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        }, mLoadAdBase.timeoutMs);
    }

    private void onTimeout() {
        isTimeout = true;
        if (TrackingConfig.isEnabled()) {
            ProfileArgs args = new ProfileArgs();
            args.setEventType(StringDecoder.decode(""));
            args.setKey(StringDecoder.decode(""));
            args.setDuration(Long.toString(SystemClock.elapsedRealtime() - mTimeoutStartTimeMillis));
            if (mLoadAdBase != null) {
                args.setSessionId(mLoadAdBase.sessionId);
                args.setPrefix(mLoadAdBase.unitId);
                args.setSourceTag(mLoadAdBase.sourceTag);
                args.setSourceTypeTag(mLoadAdBase.sourceTypeTag);
                args.setRegionCode(mLoadAdBase.regionCode);
                args.setTimeout((int) mLoadAdBase.timeoutMs);
                args.setLevel((int) (SystemClock.elapsedRealtime() - mLoadAdBase.loadStartTime));
                args.build().send();
            }
        }
        AdError2 response = new AdError2(AdResultType.TIMEOUT.code, AdResultType.TIMEOUT.message);
        loadAdFail(response);
    }

    private void trackingLoad(AdError2 resultStatus, boolean isFromTime, String lastFailErrorCode, @Nullable AdStatusCode adStatusCode, @Nullable Double price) {
        EventBundleBuilder builder = new EventBundleBuilder();
        builder.setup(mLoadAdBase, mLoadAdBase.getPlacementJson(), resultStatus.message,
                isFromTime, lastFailErrorCode, adStatusCode, price == null ? 0 : price);
        EventDispatcher.dispatch(builder);
    }

    private void otherAdEnqueueCache(T nativeAd) {
        BaseNativeAd<T> presenter = onHulkAdSucceed(nativeAd);
        if (presenter != null) {
            if (mLoadAdBase.cacheable) {
                presenter.setPlacementId(placementId);
                presenter.setContentNative(nativeAd);
                presenter.isCheckBuild();
                presenter.isFromCache = true;
                onCacheNativeAd(presenter);
            }
        }
    }

    private void callBackNativeAdToClient(T nativeAd) {
        BaseNativeAd<T> presenter = onHulkAdSucceed(nativeAd);
        if (presenter == null) {
            AdError2 response = new AdError2(AdResultType.FAILED.code, AdResultType.FAILED.message);
            fail(response, response.message);
            return;
        }
        presenter.setPlacementId(placementId);
        presenter.setContentNative(nativeAd);
        presenter.isCheckBuild();
        logSourceSucceedEvent(1, new AdError2(AdResultType.SUCCESS.code, AdResultType.SUCCESS.message), presenter);
        // 未超时则回调给上层，否则放入缓存
        if (!isTimeout && mCustomEventNativeListener != null) {
            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onFieldsUpdated(presenter, false);
                mCustomEventNativeListener = null;
            }
        } else {
            if (mLoadAdBase.cacheable) {
                presenter.isFromCache = true;
                onCacheNativeAd(presenter);
            }
        }
    }
}
