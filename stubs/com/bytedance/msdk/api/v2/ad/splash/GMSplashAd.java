// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: its splash ad. No ad ever loads: a load
// reports that there is no ad, and the ad is never ready or shown.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends TTLoadBase {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    /** requestInfo: the fallback network's request info or a bid response; unused here. */
    public void loadAd(GMAdSlotSplash slot, Object requestInfo, GMSplashAdLoadCallback callback) {
        if (callback != null) {
            callback.onSplashAdLoadFail(new AdError(20005, "no ad"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void showAd(ViewGroup container) {
    }

    public void destroy() {
    }
}
