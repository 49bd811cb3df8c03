package adsdk.mediation.request.model;

/**
 * Kind of ad a request asks the mediation for.
 */
public enum AdRequestKind {
    INTERSTITIAL,
    FULL_SCREEN,
    NATIVE,
    DEFAULT
}
