package app.data.store.core.api;

import java.util.Map;

import app.download.entry.ConfigRecord;
import app.ads.core.impl.common.AdResultType;

/**
 * Callback interface for receiving config records in batch.
 * Records are returned as key-value pairs.
 */
public interface ResultCallback {
    /**
     * Called when all configs have been resolved.
     * @param map A map of key -> ConfigRecord object.
     */
    void onLoaded(Map<String, ConfigRecord> map);

    /**
     * Called when an error occurs during loading.
     * @param adResultType The type of ad result error.
     */
    void onError(AdResultType adResultType);
}
