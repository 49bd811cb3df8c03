package app.sdk.ads.core;

/**
 * Display style of an ad slot, as its slot config names it; {@link #value} is the key a slot
 * stores for its style.
 */
public enum AdStyle {
    STYLE_0,
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    /** Served from a cached full-screen ad (AdCacheIndex); no slot config names it yet. */
    STYLE_ALBUM,
    /** Served from a cached interstitial (AdCacheIndex); no slot config names it yet. */
    STYLE_FRAGMENT;

    public final String value = name();

    /** The number a stored ad item keeps for its style. */
    public final int code = ordinal();

    @androidx.annotation.NonNull
    public static com.google.common.base.Optional<AdStyle> fromId(int code) {
        for (AdStyle style : values()) {
            if (style.code == code) {
                return com.google.common.base.Optional.of(style);
            }
        }
        return com.google.common.base.Optional.absent();
    }
}
