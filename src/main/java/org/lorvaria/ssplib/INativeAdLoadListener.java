package org.lorvaria.ssplib;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

@MainThread
@UiThread
public interface INativeAdLoadListener {

    void loadFail(String msg, int code);

    void loadSuccess(ISspNativeAd mSspNativeAd);

}
