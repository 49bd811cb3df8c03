package org.lorvaria.ssplib;

public interface IAdLoadListener {

    void onSspOfferFailed(String msg, int code);

    void onSspOfferLoaded(SspAdOffer ad);
}
