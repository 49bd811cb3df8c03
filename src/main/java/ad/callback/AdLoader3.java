package ad.callback;

/**
 * Forwards click, dismiss and close to the delegate unchanged.
 */
public final class AdLoader3 implements AdDismissCallback {

    public final AdInnerListener delegate;

    public AdLoader3(AdInnerListener delegate) {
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
