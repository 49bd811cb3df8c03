package org.lorvaria.ssplib;

public interface IRewardAdLoadListener {
    void loadSuccess(SspRewardAd mSspRewardAd);
    void loadFailed(String msg, int code);
}
