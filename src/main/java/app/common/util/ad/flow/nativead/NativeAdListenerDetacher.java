/*
 * Offers a static detach method for an AdLoader.AdListener; its body does nothing.
 */
package app.common.util.ad.flow.nativead;

public final class NativeAdListenerDetacher {
    @SuppressWarnings("unused")
    public static void detach(AdLoader.AdListener listener) {
    }
}
