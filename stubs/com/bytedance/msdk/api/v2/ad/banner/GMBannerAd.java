// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the banner ad of an ad unit. Every request
// answers "no ad" at once; it is never ready and has no view or price info.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.Collections;
import java.util.List;

public class GMBannerAd extends TTLoadBase {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 20005;

    public GMBannerAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        callback.onAdFailedToLoad(new AdError(NO_AD, "no ad"));
    }

    public boolean isReady() {
        return false;
    }

    public View getBannerView() {
        return null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return Collections.emptyList();
    }

    public List<Object> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
