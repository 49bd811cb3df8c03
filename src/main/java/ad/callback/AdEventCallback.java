package ad.callback;

/**
 * Base callback that every listener type in this package extends.
 */
public interface AdEventCallback {
    /**
     * This method is called when an ad is clicked
     */
    void onAdClicked();

    /**
     * This method is called when an ad is closed
     */
    void onAdClosed();

    /**
     * This method is called when an ad is shown; listeners that need no display event keep this.
     */
    default void onAdDisplayed() {
    }
}
