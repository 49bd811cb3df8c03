/*
 * Lets an AdRewardListener be used where an AdInnerListener is expected, granting a reward
 * whenever the ad is dismissed.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class RewardOnDismissForwarder implements AdInnerListener {

    public final AdRewardListener delegate;

    public RewardOnDismissForwarder(AdRewardListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // The empty TypeHolder reward is sent before dismissal, so the delegate already has it.
        delegate.onReward(new TypeHolder());
        delegate.onAdDismissed();
    }

    @Override
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
