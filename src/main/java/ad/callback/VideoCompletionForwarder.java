/*
 * Plain pass-through wrapper chosen for loaders that report video completion themselves. Every
 * callback, reward and completion included, reaches the delegate unchanged and in the order it
 * arrives, unlike CompletionOnDismissListener, which moves completion onto dismissal.
 */
package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

public final class VideoCompletionForwarder implements VideoCompletionListener {

    public final VideoCompletionListener delegate;

    public VideoCompletionForwarder(VideoCompletionListener delegate) {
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

    @Override
    public final void onReward(TypeHolder rewardItem) {
        delegate.onReward(rewardItem);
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
