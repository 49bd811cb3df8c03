package app.ads.config;

import android.content.Context;

/**
 * Answers whether an ad source is blocked for a feature of the ad layer. No block list is held in
 * this build, so no source is blocked.
 */
public final class BlockReporter {
    private static volatile BlockReporter instance;

    private BlockReporter() {
    }

    public static BlockReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (BlockReporter.class) {
                if (instance == null) {
                    instance = new BlockReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the source with this tag is blocked for the feature named by key.
     */
    public boolean reportBlock(String sourceTag, String key) {
        return false;
    }

    /** Whether the source is blocked for the feature; as {@link #reportBlock}. */
    public boolean isBlocked(String sourceTag, String key) {
        return reportBlock(sourceTag, key);
    }

    /** Whether the source is blocked for the feature; as {@link #reportBlock}. */
    public boolean shouldBlock(String sourceTag, String key) {
        return reportBlock(sourceTag, key);
    }

    /** Whether ads of the feature download their apps directly on Wi-Fi; none does without a list. */
    public boolean isWifiDownload(String key) {
        return false;
    }

    /**
     * Whether an ad may download its app directly on the network the request's download flag
     * names; no network is allowed without a list.
     */
    public boolean isDownloadAllowed(String downloadFlag) {
        return false;
    }

    /** Whether the feature named by key is turned on for the ad sources; none is without a list. */
    public boolean isEnabled(String key) {
        return false;
    }
}
