package app.sdk.core.model;

/**
 * The creative of a loaded native ad: a picture or a video. The request parameters keep it by name
 * ({@code AdBaseParameter.adFormat}), which the load events report.
 */
public enum AdFormat {
    IMAGE,
    VIDEO
}
