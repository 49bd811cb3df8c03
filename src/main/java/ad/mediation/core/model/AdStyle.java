package ad.mediation.core.model;

/**
 * Display style of an ad request; a request that names none keeps {@link #DEFAULT}. The code is
 * the style's number in the reports.
 */
public enum AdStyle {
    DEFAULT(0),
    NATIVE(1),
    BANNER(2),
    INTERSTITIAL(3),
    SPLASH(4),
    REWARD(5),
    FULL_SCREEN(6),
    EXPRESS(7),
    BIDDING(8),
    /** A full-screen vertical video feed ad (draw). */
    DRAW(9);

    public final int code;

    AdStyle(int code) {
        this.code = code;
    }
}
