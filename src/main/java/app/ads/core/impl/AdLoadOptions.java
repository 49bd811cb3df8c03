package app.ads.core.impl;

import androidx.annotation.Nullable;

import app.ad.mediation.nativeloader.network.AdSize;

public interface AdLoadOptions {
    int getAdCount();

    boolean isFullScreen();

    AdSize getAdSize();

    @Nullable
    String getPlacementId();

    long getExpireTime();

    int getRetryCount();

    boolean isSupportDeepLink();

    long getLoadTime();

    boolean isCacheEnabled();

}
