package app.core.sdk.ads;

/**
 * Which ad service {@code app.core.util.push.ServiceFactory} hands out: the native push ads or
 * the full-screen (splash) ads.
 */
public enum AdStyle {
    PUSH,
    SPLASH
}
