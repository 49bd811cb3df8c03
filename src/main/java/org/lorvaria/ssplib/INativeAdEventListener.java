package org.lorvaria.ssplib;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

@MainThread
@UiThread
public interface INativeAdEventListener {

    void onClick();

    void onImpression();
}
