// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): its full-screen video ad. A load reports
// that there is no ad; nothing is shown.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    public void show() {
    }

    public int getECPMLevel() {
        return 0;
    }

    public void biddingSuccess(String secondPrice) {
    }

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playProgress);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
