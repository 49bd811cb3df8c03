package org.lorvaria.ssplib;

public interface IInterstitialAdEventListener {

    void onClose();

    void onClick();

    void onImpression();
}
