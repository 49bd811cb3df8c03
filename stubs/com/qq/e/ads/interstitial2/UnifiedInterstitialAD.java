// Stand-in for the closed GDT ad SDK (com.qq.e): its interstitial ad. A load reports no ad (the SDK's
// "no fill" code 5004); nothing is ever shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void loadFullScreenAD() {
        if (listener != null) {
            listener.onNoAD(new AdError(5004, "no ad"));
        }
    }

    public void showFullScreenAD(Activity activity) {
    }

    public int getECPM() {
        return -1;
    }

    public int getECPMLevel() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public int getAdPatternType() {
        return 0;
    }

    public void close() {
    }

    public void destroy() {
    }
}
