// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): its express interstitial ad. A load
// reports that there is no ad; nothing is shown.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onNoAd(0, "no ad");
        }
    }

    public void show(Activity activity) {
    }

    public int getECPMLevel() {
        return 0;
    }

    public void biddingSuccess(String secondPrice) {
    }
}
