package sdk.ads.core.ad.listener;

/**
 * Receives the index that an AdStateListener picked.
 */
public interface IndexCallback {
    void switchTo(int index);
}
