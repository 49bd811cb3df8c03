package adsdk.mediation.request.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives impression and click reports for an ad, carrying its identifiers and displayed texts.
 */
public interface AdTrackingCallback {

    void onImpression(@Nullable String interactionId, @NonNull String unitId,
                      @NonNull String sourceTag, @Nullable String adTitle,
                      @Nullable String adText, @Nullable String adCTA,
                      @Nullable String advertiser);

    void onClick(@Nullable String interactionId, @NonNull String unitId,
                 @NonNull String sourceTag, @Nullable String adTitle,
                 @Nullable String adText, @Nullable String adCTA,
                 @Nullable String advertiser);

    /**
     * An app download started from an ad has ended (stage names the step; error is empty when it
     * succeeded). Callbacks that follow no downloads keep this.
     */
    default void onDownloadEnd(String stage, @NonNull String url, String key, String error, String appId,
                               String md5, String sourceType) {
    }

    /**
     * The app downloaded from an ad was installed. Callbacks that follow no installs keep this.
     */
    default void onInstalled(String stage, @NonNull String url, String key, String error, String appId,
                             String md5, String sourceType) {
    }

    /**
     * No-op implementation for callers that need a non-null callback but track nothing.
     */
    AdTrackingCallback EMPTY = new AdTrackingCallback() {
        @Override
        public final void onImpression(@Nullable String adStyleId, @NonNull String adId, @NonNull String sourceId, @Nullable String adLabel, @Nullable String screenId, @Nullable String adPartner, @Nullable String tagId) {
        }

        @Override
        public final void onClick(@Nullable String adStyleId, @NonNull String adId, @NonNull String sourceId, @Nullable String adLabel, @Nullable String screenId, @Nullable String adPartner, @Nullable String tagId) {
        }
    };
}
