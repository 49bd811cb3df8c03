// Stand-in for the closed GDT ad SDK (com.qq.e): the events of an interstitial ad.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADClicked();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();

    void onADLeftApplication();
}
