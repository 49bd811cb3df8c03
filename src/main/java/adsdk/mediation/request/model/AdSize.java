package adsdk.mediation.request.model;

/**
 * Kind of ad a request asks the mediation for.
 */
public enum AdSize {
    INTERSTITIAL,
    FULL_SCREEN,
    NATIVE,
    DEFAULT
}
