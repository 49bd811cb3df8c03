package org.lorvaria.ssplib;

import android.content.Context;
import android.view.View;

/**
 * SplashAd
 */
public interface ISspSplashAd extends Bidder {

    View inflate(Context context, ISplashImageLoader iSplashImageLoader);

    void setAdEventListener(ISplashAdEventListener mEventListener);

    void destroy();

    long getExpireTimeMills();

    String getClickType();
}
