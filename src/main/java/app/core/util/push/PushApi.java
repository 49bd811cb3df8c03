package app.core.util.push;

import androidx.annotation.NonNull;

import app.mediation.ad.core.listener.AdBase;

public interface PushApi {
    /**
     * Load ad
     *
     * @param adId     unique ad identifier
     * @param adListener ad listener
     */
    void load(@NonNull String token, @NonNull String adId, @NonNull AdBase adListener);

    /**
     * Get ad data
     *
     * @param token     ad token
     * @return ad object
     */
    AdBase get(String token);
}
