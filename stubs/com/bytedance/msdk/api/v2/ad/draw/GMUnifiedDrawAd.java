// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the draw ad request of an ad unit.
// Every request answers "no ad" at once; no ad is handed out.
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.util.Collections;
import java.util.List;

public class GMUnifiedDrawAd {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 20005;

    public GMUnifiedDrawAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotDraw adSlot, GMDrawAdLoadCallback callback) {
        callback.onAdLoadFail(new AdError(NO_AD, "no ad"));
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public List<Object> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
