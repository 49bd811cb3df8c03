package adsdk.mediation.request.ad;

import androidx.annotation.Nullable;

import adsdk.mediation.request.model.AdRequestKind;

/**
 * Request options of one ad slot (kind, tag, timing, count, priority).
 */
public interface AdSlotOptions {
    boolean isSupportDeepLink();

    AdRequestKind getAdSize();

    @Nullable
    String getTag();

    long getLoadTime();

    boolean isEnabled();

    long getExpireTime();

    int getAdCount();

    int getPriority();

    boolean isPrefetched();
}
