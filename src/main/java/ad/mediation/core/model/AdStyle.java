package ad.mediation.core.model;

/**
 * Display style of an ad request; a request that names none keeps {@link #DEFAULT}.
 */
public enum AdStyle {
    DEFAULT
}
