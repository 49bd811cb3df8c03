// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: what a shown splash ad reports.
// The stand-in shows no splash ad, so only the app's own code calls it.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {

    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError adError);

    void onAdSkip();

    void onAdDismiss();
}
