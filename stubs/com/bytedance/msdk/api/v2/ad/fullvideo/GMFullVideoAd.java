// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: its full-screen video ad. No ad ever
// loads: a load reports that there is no ad, and the ad is never ready or shown.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends TTLoadBase {
    public GMFullVideoAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        if (callback != null) {
            callback.onFullVideoLoadFail(new AdError(20005, "no ad"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
    }

    public void showFullAd(Activity activity) {
    }

    public void destroy() {
    }
}
