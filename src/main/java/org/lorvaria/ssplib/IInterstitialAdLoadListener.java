package org.lorvaria.ssplib;

public interface IInterstitialAdLoadListener {

    void loadFail(String msg, int code);

    void loadSuccess(SspInterstitialAd mSspInterstitialAd);
}
