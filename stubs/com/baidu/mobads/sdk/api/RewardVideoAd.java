// Stand-in for the closed Baidu ad SDK (com.baidu.mobads): its rewarded video ad. A load reports
// that there is no ad; nothing is shown and no reward is granted.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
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

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onAdSkip(float playProgress);
    }
}
