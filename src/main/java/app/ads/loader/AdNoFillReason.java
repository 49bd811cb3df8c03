package app.ads.loader;

/**
 * Why a loader gave no ad, reported with the load error: the ad source is switched off, the
 * request ran past its time limit, or the load failed (no activity to load on, or the network
 * answered an error). The codes are this build's own.
 */
public enum AdNoFillReason {
    DISABLED(1),
    TIMEOUT(2),
    FAILED(3);

    public final int code;

    AdNoFillReason(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
