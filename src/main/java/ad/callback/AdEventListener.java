package ad.callback;

/**
 * Adds timeout and skip events to the base click and close callbacks.
 */
public interface AdEventListener extends AdEventCallback {

    /**
     * This method is called when an ad time over
     */
    void onAdTimeOver();

    /**
     * This method is called when an ad skipped
     */
    void onAdSkip();

}
