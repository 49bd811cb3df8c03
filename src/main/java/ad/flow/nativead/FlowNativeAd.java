/*
 * Manages one native feed ad slot: it decides whether the slot may load, takes a ready ad from
 * EntryCache or requests a new one through AdLoader, hands the ad once to a registered listener,
 * and logs each step as an operation_native_ad analytics event. A typical sequence is
 * setAdLoadedListener, loadNativeAd, getCurrentAd, then release. release detaches the ad and may
 * put it back into the cache for the next loader with the same position id. The cache path, the
 * loader callback and release all share the currentAd and isLoaded state.
 */
package ad.flow.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.context.core.AppContextHolder;
import ad.callback.AdDismissCallback;
import ad.callback.ErrorAwareNativeAdListener;

import app.analytics.event.AnalyticsEvents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.core.impl.common.AdError2;
import adsdk.mediation.request.model.AdRequestKind;
import app.download.entry.AdSlotInfo;
import adsdk.mediation.request.view.AdSlotRequestOptions;
import adsdk.mediation.request.view.AdLoader;
import adsdk.mediation.request.view.NativeAdPresenter;
import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;
import ads.interstitial.PickCloudAdConfig;
import sdk.mediation.request.view.AdMediationGate;
import app.common.core.toast.ToastUtil;

/**
 * 信息流广告管家,FlowNativeAd
 */
public final class FlowNativeAd implements AdDismissCallback {

    /**
     * Read when logTag is set in the constructor and before each debug log. Field initializers run
     * before the constructor body, so logTag is always empty at construction.
     */
    public boolean debug = false;

    public final Context mContext;
    public final int adIndex;
    /**
     * The ad this instance holds; it is set from the cache or the loader callback. release
     * detaches it from this instance but does not null the field.
     */
    public NativeAdPresenter currentAd;
    public OnAdLoadedListener adLoadedListener;
    /**
     * Guards delivery to adLoadedListener so it happens once. For example, a second cache hit
     * while isLoaded is true only reports ad_fill_code, unless setLoaded(false) was called first.
     */
    public boolean isLoaded;
    public final String logTag;

    public interface OnAdLoadedListener {
        void adLoad(NativeAdPresenter ad);
    }

    public FlowNativeAd(Context context, int index, String adUnitId, String entry) {
        this.mContext = context;
        this.adIndex = index;
        this.adUnitId = adUnitId;
        // Computed once here, so changing debug later does not change the tag.
        logTag = debug ? "BannerAdManger" : "";
    }

    @Override
    public void onAdClosed() {
        // The close callback is logged with the action name ad_impression, using currentAd's
        // source type.
        reportEvent(adUnitId, getPositionId(), "ad_impression", currentAd, null);
    }

    @Override
    public void onAdClicked() {
        reportEvent(adUnitId, getPositionId(), "ad_click", currentAd, null);
    }

    @Override
    public void onAdDismissed() {
    }

    public final String adUnitId;

    /**
     * Uses Kotlin's default synchronized lazy, so the slot id is resolved on the first
     * getPositionId call and then reused.
     */
    public final Lazy adPositionId = LazyKt.lazy(new PositionIdProvider());

    private final class PositionIdProvider extends Lambda<String> implements Function0<String> {
        PositionIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Maps the unit id to the slot id used as the EntryCache key and the AdLoader
            // position.
            String positionId = AdCallbackHelper.getInstance().toSlotId(adUnitId);
            return positionId;
        }
    }

    public String getPositionId() {
        return (String) adPositionId.getValue();
    }

    /**
     * 判断是否需要加载广告
     */
    public boolean shouldLoadNativeAd() {
        // The checks run in order: an active mediation gate blocks first, then a zero index or
        // empty unit id, then the per-index cloud switch.
        if (AdMediationGate.isActive()) {
            if (debug) {
                Log.d(logTag, " shouldLoadNativeAd:购买去广告商品或者vip");
            }
            return false;
        }

        if (adIndex == 0 || TextUtils.isEmpty(adUnitId)) {
            return false;
        }

        boolean isAdEnabled = PickCloudAdConfig.getInstance().isAdEnabled(adIndex);
        if (!isAdEnabled) {
            if (debug) {
                Log.i(logTag, "shouldLoadNativeAd:广告未启用,开关为关");
            }
            return false;
        }
        return true;
    }

    /**
     * 上报广告事件
     */
    public void reportEvent(String unitId, String positionId, String action,
                             NativeAdPresenter ad, String errCode) {
        // With a null ad, such as on a request or error event, adSource is logged as null.
        String adSource = ad == null ? null : ad.getSourceType();
        String errCd = errCode;
        // Unit id, position, action, error code and ad source are passed in fixed slots. The other
        // arguments are left null or constant.
        AnalyticsEvents.logNamedDetailedDefaults("operation_native_ad", null, action, unitId, positionId, null, "native", null,
                errCd, adSource, null, null, null, null, null, 31744, null);

        if (debug) {
            Log.d(logTag, "FlowAdLogEvent:name=operation_native_ad"
                    +";unitId="+unitId+";positionId="+positionId+";category="+action+";adSource="+adSource+";resultCode="+errCd);
        }
    }

    /**
     * 加载Native广告
     */
    public void loadNativeAd() {
        if (!shouldLoadNativeAd()) {
            return;
        }

        if (debug) {
            // This call to getPositionId may be the first, which triggers the lazy slot-id lookup.
            Log.d(logTag, "loadNativeAd:mAdIndex = " + adIndex + " -- mAdUnitId = " + adUnitId + " -- mAdPositionID = " + getPositionId());
        }

        loadFlowNativeAd(adUnitId, getPositionId());
    }

    public void setAdLoadedListener(OnAdLoadedListener listener) {
        this.adLoadedListener = listener;
    }

    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public NativeAdPresenter getCurrentAd() {
        if (null != this.currentAd) {
            // An ad_show event is logged on every call while an ad is held, not just the first.
            reportEvent(adUnitId, getPositionId(), "ad_show", currentAd, null);
        }
        return this.currentAd;
    }

    /**
     * 释放资源：解除广告回调，未展示的广告放回缓存池
     */
    public void release() {
        // Evaluated before detaching, because it reads currentAd's expired, impression and invalid
        // flags.
        boolean isNativeAdAvailable = isNativeAdAvailable();

        if (currentAd != null) {
            currentAd.setCurrentAd(null);
        }

        // Only a loaded ad is put back into EntryCache, and that is reported as ad_return_cache
        // with an empty error code.
        if (currentAd != null && !isNativeAdAvailable) {
            // The ad is returned when none of the expired, impression-recorded or invalid flags is
            // TRUE. A later loadFlowNativeAd with the same position id can then reuse it.
            EntryCache.put(getPositionId(), currentAd);
            if (debug) {
                Log.d(logTag, "release : 广告未展示，将广告塞回缓存池");
            }
            reportEvent(adUnitId, getPositionId(), "ad_return_cache", currentAd, "");
        }

        // Clearing the listener means a loader callback arriving after release no longer notifies
        // the old listener.
        adLoadedListener = null;
    }

    public boolean isNativeAdAvailable() {
        // Returns true if any flag is TRUE. With no currentAd, every comparison is against null,
        // so the result is false.
        return Intrinsics.areEqual(this.currentAd != null ? currentAd.isExpired() : null, Boolean.TRUE)
                || Intrinsics.areEqual(this.currentAd != null ? currentAd.isImpressionRecorded() : null, Boolean.TRUE)
                || Intrinsics.areEqual(this.currentAd != null ? currentAd.isInvalid() : null, Boolean.TRUE);
    }

    /**
     * load FlowNativeAd
     */
    public void loadFlowNativeAd(String unitId, String positionId) {
        // Loading stops for a null context or a finishing or destroyed Activity. This avoids
        // attaching an ad to a screen that is going away.
        if (isActivityFinishing2()) {
            if (debug) {
                Log.d(logTag, "loadFlowNativeAd: activity is finished");
            }
            return;
        }

        if (TextUtils.isEmpty(positionId)) {
            if (debug) {
                // The toast only appears in debug builds. Otherwise an empty position id returns
                // silently with no event.
                ToastUtil.show(AppContextHolder.getContext(), "广告id空：" + unitId, 10000);
            }
            return;
        }

        String adStrategy = AdCallbackHelper.getInstance().toCacheKey(unitId);
        // A cached ad short-circuits the network request, so no ad_request event is logged on this
        // path.
        NativeAdPresenter nativeAd = EntryCache.get(positionId);
        if (null != nativeAd) {

            this.currentAd = nativeAd;
            if (null != currentAd) {
                // Registers this instance on the ad as its current owner.
                currentAd.setCurrentAd(this);
            }

            if (!isLoaded) {
                isLoaded = true;
                if (adLoadedListener != null) {
                    adLoadedListener.adLoad(nativeAd);
                }

                if (debug) {
                    Log.d(logTag, "loadFlowNativeAd:已有数据，回调mAdLoadedListener?.adLoad");
                }

                if (adLoadedListener != null) {
                    // ad_show is logged only if a listener actually received the ad.
                    reportEvent(adUnitId, getPositionId(), "ad_show", nativeAd, null);
                }
            }
            // Logged on every cache hit, even when isLoaded was already true and the listener was
            // skipped.
            reportEvent(adUnitId, getPositionId(), "ad_fill_code", nativeAd, "200");
            return;
        }

        if (debug) {
            Log.d(logTag, "loadFlowNativeAd: adStrategy = " + adStrategy);
        }

        AdRequestKind adRequestKind = AdRequestKind.DEFAULT;
        AdSlotRequestOptions.Builder builder = new AdSlotRequestOptions.Builder(adRequestKind);
        // The request asks for 1 column and 40 rows.
        builder.setColumns(1);
        builder.setRows(40);
        AdSlotRequestOptions adView = builder.build();

        // Passes the application context rather than mContext to the loader.
        Context applicationContext = mContext.getApplicationContext();
        String mAdPositionID = getPositionId();
        AdLoader loader = new AdLoader(applicationContext, mAdPositionID, adStrategy, adView);

        if (debug) {
            Log.d(logTag, "loadFlowNativeAd: 真正开始加载广告");
        }
        loader.dispatchStatus(new ErrorAwareNativeAdListener() {
            @Override
            public void onAdLoaded(NativeAdPresenter nativeAd1, boolean isCache) {
                if (debug) {
                    Log.d(logTag, "loadFlowNativeAd: onNativeLoad(),unitId = " + unitId);
                }
                // A later load replaces currentAd without detaching the previous ad.
                currentAd = nativeAd1;
                if (null != currentAd) {
                    currentAd.setCurrentAd(FlowNativeAd.this);
                }

                if (!isLoaded) {
                    isLoaded = true;
                    if (adLoadedListener != null) {
                        adLoadedListener.adLoad(nativeAd1);
                    }

                    if (debug) {
                        Log.d(logTag, "loadFlowNativeAd:已有数据，回调mAdLoadedListener?.adLoad");
                    }

                    if (adLoadedListener != null) {
                        reportEvent(adUnitId, getPositionId(), "ad_show", nativeAd1, null);
                    }
                }
                reportEvent(adUnitId, getPositionId(), "ad_fill_code", nativeAd1, "200");
            }

            @Override
            public void onAdClicked(AdSlotInfo info) {
            }

            @Override
            public void onAdLoadFailed(AdError2 errorMessage, AdSlotInfo info) {
                if (debug) {
                    Log.d(logTag, "onAdFail:加载广告失败，错误码 = " + errorMessage + " -- unitId = " + unitId);
                }
            }

            @Override
            public void setErrorListener(AdError2 errorMessage) {
                if (debug) {
                    Log.d(logTag, "onAdFailLast:加载广告失败，错误码 = " + errorMessage + " -- unitId = " + unitId);
                }
                // Uses the method's unitId and positionId parameters rather than the fields, and
                // sends the error's code as the result code.
                reportEvent(unitId, positionId, "ad_fill_code", null, errorMessage.code);
            }
        });
        loader.load();
        // Logged right after load() is called, with no ad attached.
        reportEvent(adUnitId, getPositionId(), "ad_request", null, null);
    }

    public boolean isActivityFinishing2() {
        if (debug) {
            Log.d(logTag, "isActivityFinishing() called");
        }
        if (mContext == null) {
            if (debug) {
                Log.d(logTag, "isActivityFinishing : mContext = " + mContext + " ");
            }
            return true;
        }

        if (mContext instanceof Activity) {
            if (debug) {
                Log.d(logTag, "isActivityFinishing() = " + ((Activity) mContext).isFinishing());
            }
            // Both finishing and destroyed count as finishing. Non-Activity contexts are always
            // treated as alive.
            return ((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed();
        } else {
            return false;
        }
    }
}
