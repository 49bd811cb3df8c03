package ad.callback;

import adsdk.mediation.request.view.TypeHolder;

/**
 * Lets an inner listener that follows video completion listen to a reward ad: click, dismiss,
 * close and video completion reach the delegate; rewards do not, as it has no reward callback.
 */
public final class VideoCompletionAdapter implements VideoCompletionListener {

    public final VideoAdInnerListener delegate;

    public VideoCompletionAdapter(VideoAdInnerListener delegate) {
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
