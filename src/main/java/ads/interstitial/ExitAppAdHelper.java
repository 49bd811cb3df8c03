/*
 * Decides whether an exit interstitial may show for an ad position, preloads it, and returns the
 * loaded full-screen ad. preload records the position in shared static fields and resolves its
 * placement name and slot id. getExitAd reads those same fields, so it returns null until preload
 * has run at least once. Both methods gate on isExitAdEnabled, which joins the ad-free cache flag
 * with PickCloudAdConfig.isAdEnabled, and both log analytics events under "operation_inter_ad".
 */
package ads.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import sdk.mediation.request.view.AdMediationGate;
import adsdk.mediation.request.view.FullScreenAd;

import app.analytics.event.AnalyticsEvents;

import ad.flow.app.nativead.interstitial.helper.AdCallbackHelper;

import ad.flow.nativead.CacheHolder;

public final class ExitAppAdHelper {

    public static final String TAG = "ExitAppAdHelper";
    public static final boolean DEBUG = false;
    public static final ExitAppAdHelper INSTANCE = new ExitAppAdHelper();

    public static String mPositionId;
    public static String mUnitAdId;
    public static Integer mCurrentPosition;

    public final String getPositionId() {
        return mPositionId;
    }

    public final String getUnitAdId() {
        return mUnitAdId;
    }

    /**
     * Caches the position and unit ids in static fields; a call for another position replaces
     * them.
     */
    public final void preload(Context context, int adPositionId) {
        // A new or changed position clears both ids so they are resolved again for that position,
        // while a repeat call for the same position keeps them.
        if (mCurrentPosition == null || mCurrentPosition != adPositionId) {
            mPositionId = null;
            mUnitAdId = null;
        }
        mCurrentPosition = adPositionId;
        if (mCurrentPosition == null) return;

        if (isExitAdEnabled(adPositionId)) {
            if (DEBUG) Log.d(TAG, "预请求广告");

            // Each id is looked up only while empty, so repeated preloads for one position skip
            // the lookups.
            if (TextUtils.isEmpty(mPositionId)) {
                mPositionId = AdKeys.getPlacementName(adPositionId);
            }

            if (TextUtils.isEmpty(mUnitAdId)) {
                // The slot id is derived from the placement name, so an empty name here leaves
                // both empty and stops at the check below.
                mUnitAdId = AdCallbackHelper.getInstance().toSlotId(mPositionId);
            }

            // Without both ids no preload is started and no event is logged.
            if (TextUtils.isEmpty(mPositionId) || TextUtils.isEmpty(mUnitAdId)) {
                if (DEBUG) Log.d(TAG, "mUnitAdId == null || mPositionId == null");
                return;
            }

            AdMediationGate.preloadAd(context, adPositionId);
            AnalyticsEvents.logItemEvent("operation_inter_ad", null,
                    "ad_pre_load", mPositionId,
                    mUnitAdId, null, "inter", null,
                    null, null, null, null, null, null, null, null, null);
        }
    }

    public final FullScreenAd getExitAd(Context context) {
        // preload has to set a position before any ad can be returned.
        if (mCurrentPosition == null) return null;

        if (!isExitAdEnabled(mCurrentPosition)) {
            if (DEBUG) {
                Log.i(TAG, "功能退出插屏 广告不可展示： " + mCurrentPosition);
            }
            return null;
        }

        // Fills the ids again if they are missing, for example when preload found the position
        // disabled and stopped before resolving them.
        if (TextUtils.isEmpty(mPositionId)) {
            mPositionId = AdKeys.getPlacementName(mCurrentPosition);
        }

        if (TextUtils.isEmpty(mUnitAdId)) {
            mUnitAdId = AdCallbackHelper.getInstance().toSlotId(mPositionId);
        }

        if (TextUtils.isEmpty(mPositionId) || TextUtils.isEmpty(mUnitAdId)) {
            if (DEBUG) Log.d(TAG, "mUnitAdId == null || mPositionId == null");
            return null;
        }

        // The ad is fetched by slot id, not by position id.
        FullScreenAd ad = AdMediationGate.getAd(mUnitAdId);
        // 200 means the ad passed isAdAvailable, and -1 covers null, expired, displayed or
        // destroyed ads; the ad is still returned as fetched, so callers must check it themselves.
        int code = isAdAvailable(ad) ? 200 : -1;
        AnalyticsEvents.logItemEvent("operation_inter_ad", null,
                "ad_request", mPositionId,
                mUnitAdId, null, "inter", null,
                String.valueOf(code), ad == null ? null : ad.getAdId(),
                null, null, null, null, null, null, null);
        // Logs the same code and ad id again under a second event name.
        AnalyticsEvents.logItemEvent("operation_inter_ad", null,
                "ad_fill_code", mPositionId,
                mUnitAdId, null, "inter", null,
                String.valueOf(code), ad == null ? null : ad.getAdId(),
                null, null, null, null, null, null, null);
        return ad;
    }

    public final boolean isExitAdEnabled(int adPositionId) {
        PickCloudAdConfig adConfig = PickCloudAdConfig.getInstance();
        // The ad-free flag is checked before remote config and overrides it.
        if (CacheHolder.getInstance().isAdFree()) {
            if (DEBUG) Log.d(TAG, "checkExitAdShowEnable vip/达人免广告");
            return false;
        }

        if (!adConfig.isAdEnabled(adPositionId)) {
            if (DEBUG)
                Log.i(TAG, "checkExitAdShowEnable  广告未启用： " + adPositionId);
            return false;
        }
        return true;
    }

    /**
     * Returns true only for a non-null ad that is not expired, not displayed and not destroyed.
     */
    public final boolean isAdAvailable(FullScreenAd ad) {
        if (ad == null) {
            Log.d(TAG, "#interstitialWrapperAd is null");
            return false;
        }
        if (ad.isExpired()) {
            if (DEBUG) Log.d(TAG, "interstitialWrapperAd.isExpired");
            return false;
        }

        if (ad.isDisplayed()) {
            if (DEBUG) Log.d(TAG, "interstitialWrapperAd.isImpressed");
            return false;
        }

        if (ad.isAdDestroyed()) {
            if (DEBUG) Log.d(TAG, "interstitialWrapperAd.isDestroyed");
            return false;
        }
        return true;
    }
}
