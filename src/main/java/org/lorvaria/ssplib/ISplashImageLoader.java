package org.lorvaria.ssplib;

import android.widget.ImageView;

/**
 * SplashAd Image Loader
 * This interface must be implemented by anyone who want to load images while SplashAd Loading.
 */
public interface ISplashImageLoader {
    void loadImage(String url, ImageView imageView);

    void cancel(String url, ImageView imageView);
}
