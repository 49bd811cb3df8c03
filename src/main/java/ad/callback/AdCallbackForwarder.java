/*
 * Adapts a VideoAdInnerListener to AdDismissCallback by passing click, dismiss and close straight
 * through; impression and display events keep the interface's empty defaults.
 */
package ad.callback;

public final class AdCallbackForwarder implements AdDismissCallback {

    public final VideoAdInnerListener delegate;

    public AdCallbackForwarder(VideoAdInnerListener delegate) {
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
    public final void onAdClosed() {
        delegate.onAdClosed();
    }
}
