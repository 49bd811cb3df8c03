// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): its banner ad. A load reports that there is no
// ad; nothing is ever rendered.
package com.jd.ad.sdk.imp.banner;

import android.content.Context;

import com.jd.ad.sdk.imp.JadExtra;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadBanner {
    private final JadListener listener;

    public JadBanner(Context context, JadPlacementParams params, JadListener listener) {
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
