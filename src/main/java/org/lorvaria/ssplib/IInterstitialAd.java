package org.lorvaria.ssplib;

public interface IInterstitialAd extends Bidder {

    void setAdEventListener(IInterstitialAdEventListener eventListener);

    void show();

    void destroy();

    long getExpireTimeMills();

    String getClickType();
}
