package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ISspNativeAd extends Bidder {

    void setAdEventListener(INativeAdEventListener mEventListener);

    SspAdConstants.AD_TYPE getAdType();

    String getAdTitle();

    String getAdDescription();
    String getAdMainImageUrl();

    String getDefaultVideoImageUrl();

    String getAdIconUrl();

    String getAdCallToAction();

    String getAdFrom();

    MediaView getMediaView(Context context);

    void bind(ViewGroup adInContainer, List<View> clickableViews);

    void bind(ViewGroup adInContainer, View adView, List<View> clickableViews);

    Drawable getMAdChoice();

    void destroy();

    long getExpireTimeMills();

    String getClickType();
}
