package ad.mediation.core.model;

/**
 * How an ad may be closed; a request that names nothing keeps {@link #DEFAULT}.
 */
public enum AdCloseType {
    DEFAULT
}
