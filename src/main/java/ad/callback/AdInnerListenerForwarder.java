/*
 * Adapts an AdInnerListener to AdDismissCallback, relaying click, dismiss and close unchanged;
 * impression and display events fall back to the interface's empty defaults.
 */
package ad.callback;

public final class AdInnerListenerForwarder implements AdDismissCallback {

    public final AdInnerListener delegate;

    public AdInnerListenerForwarder(AdInnerListener delegate) {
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
