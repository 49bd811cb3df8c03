/*
 * Adapts a VideoCompletionListener for video ad units: completion passes straight through, while
 * each dismissal also grants a reward.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class RewardOnDismissListener implements VideoAdInnerListener {

    public final VideoCompletionListener delegate;

    public RewardOnDismissListener(VideoCompletionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // An empty TypeHolder reward comes first, so the delegate sees the reward before the ad is
        // dismissed.
        delegate.onReward(new TypeHolder());
        delegate.onAdDismissed();
    }

    @Override
    public final void onVideoCompleted() {
        delegate.onVideoCompleted();
    }

    @Override
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
