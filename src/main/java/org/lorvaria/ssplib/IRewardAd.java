package org.lorvaria.ssplib;

public interface IRewardAd extends Bidder {

    void show();

    void destroy();
    void setEventListener(IRewardAdEventListener mEventListener);

    long getExpireTimeMills();
}
