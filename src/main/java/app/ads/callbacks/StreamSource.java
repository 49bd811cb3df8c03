package app.ads.callbacks;

import app.avatar.function.FilterParams;

/**
 * The option source of the current face effect (made by {@link FusionStrategyFactory}), kept on
 * {@link FusionConfig}.
 */
public interface StreamSource {
    /** Drops the cached template lists. */
    void release();

    /** The options of the face page for the template and topic (an age for the age effects). */
    FilterParams createParams(String key, String topicName, boolean flag, boolean extraFlag, int index);
}
