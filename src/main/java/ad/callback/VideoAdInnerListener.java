package ad.callback;

/**
 * Adds video completion to the inner listener's dismissal callback.
 */
public interface VideoAdInnerListener extends AdInnerListener {

    /**
     * This method is called when an video ad completed
     */
    void onVideoCompleted();
}
