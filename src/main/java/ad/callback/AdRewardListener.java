package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

/**
 * Adds dismissal and reward, so a delegate can tell that a reward was earned.
 */
public interface AdRewardListener extends AdEventCallback {
    /**
     * This method is called when an ad is dismissed
     */
    void onAdDismissed();

    /**
     * reward callback
     *
     * @param type reward information.
     */
    void onReward(TypeHolder type);
}
