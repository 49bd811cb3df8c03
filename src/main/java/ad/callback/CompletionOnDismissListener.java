/*
 * Wraps a VideoCompletionListener for loaders that have no completion callback of their own, so
 * completion is reported at dismissal instead.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class CompletionOnDismissListener implements VideoCompletionListener {

    public final VideoCompletionListener delegate;

    public CompletionOnDismissListener(VideoCompletionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // Completion goes out before dismissal, and direct onVideoCompleted calls are ignored, so
        // the delegate hears completion only through dismissal.
        delegate.onVideoCompleted();
        delegate.onAdDismissed();
    }

    @Override
    public final void onVideoCompleted() {}

    @Override
    public final void onReward(TypeHolder rewardItem) {
        delegate.onReward(rewardItem);
    }

    @Override
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
