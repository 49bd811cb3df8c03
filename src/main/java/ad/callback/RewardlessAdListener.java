/*
 * Presents an AdInnerListener as an AdRewardListener, passing click, dismiss and close through
 * unchanged.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class RewardlessAdListener implements AdRewardListener {

    public final AdInnerListener delegate;

    public RewardlessAdListener(AdInnerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        delegate.onAdDismissed();
    }

    /**
     * The delegate has no reward method, so rewards are discarded here.
     */
    @Override
    public final void onReward(TypeHolder rewardItem) {}

    @Override
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
