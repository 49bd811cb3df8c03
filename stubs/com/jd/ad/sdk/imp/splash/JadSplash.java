// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): its splash ad. A load reports that there is no ad;
// nothing is ever rendered or shown.
package com.jd.ad.sdk.imp.splash;

import android.content.Context;

import com.jd.ad.sdk.imp.JadExtra;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadSplash {
    private final JadListener listener;

    public JadSplash(Context context, JadPlacementParams params, JadListener listener) {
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

    public void destroy() {
    }
}
