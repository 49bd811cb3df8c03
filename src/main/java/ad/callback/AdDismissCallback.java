package ad.callback;

/**
 * Adds dismissal to the base click and close callbacks.
 */
public interface AdDismissCallback extends AdEventCallback {
    /**
     * This method is called when an ad is dismissed
     */
    void onAdDismissed();

    /**
     * This method is called when a native ad has made its impression.
     */
    default void onAdImpressed() {
    }
}
