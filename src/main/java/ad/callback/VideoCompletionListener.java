package ad.callback;

/**
 * Adds video completion on top of the reward and dismissal callbacks.
 */
public interface VideoCompletionListener extends AdRewardListener {

    /**
     * This method is called when an video ad completed
     */
    void onVideoCompleted();
}
