package ad.mediation.base;

/**
 * Where a loaded ad is held until it is shown; a request that names nothing keeps {@link #DEFAULT}.
 */
public enum AdHolder {
    DEFAULT
}
