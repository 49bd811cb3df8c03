package org.lorvaria.ssplib;

public interface IRewardAdEventListener {
    void onAdDisplay();
    void onAdReward();
    void onAdClose();
    void onAdClick();
}
