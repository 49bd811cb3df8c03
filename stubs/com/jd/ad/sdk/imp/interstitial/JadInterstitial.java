// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): its interstitial ad. A load reports that there
// is no ad; nothing is ever rendered or shown.
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.content.Context;

import com.jd.ad.sdk.imp.JadExtra;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadInterstitial {
    private final JadListener listener;

    public JadInterstitial(Context context, JadPlacementParams params, JadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(-1, "no ad");
        }
    }

    public JadExtra getJadExtra() {
        return null;
    }

    public void showInterstitialAd(Activity activity) {
    }

    public void destroy() {
    }
}
