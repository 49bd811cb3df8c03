package app.mediation.ad.core.listener.activity;

/**
 * Format of an ad that is shown in an activity of its own; the code names the format in the
 * reports of {@link ActivityResolver}.
 */
public enum AdFormat {
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    SPLASH("splash"),
    REWARDED("rewarded"),
    BANNER("banner");

    public final String code;

    AdFormat(String code) {
        this.code = code;
    }
}
