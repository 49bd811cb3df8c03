/*
 * Adapts a VideoCompletionListener for non-video ads, which have no playback of their own to
 * finish.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class NonVideoAdListener implements VideoAdInnerListener {

    public final VideoCompletionListener delegate;

    public NonVideoAdListener(VideoCompletionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal stands in for the end of play: completion, then an empty TypeHolder reward,
        // then dismissal, in that order; direct onVideoCompleted calls are ignored.
        delegate.onVideoCompleted();
        delegate.onReward(new TypeHolder());
        delegate.onAdDismissed();
    }

    @Override
    public final void onVideoCompleted() {}

    @Override
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
