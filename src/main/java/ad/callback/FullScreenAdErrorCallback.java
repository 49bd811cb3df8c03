package ad.callback;

import androidx.annotation.NonNull;

import app.ads.core.impl.common.AdError2;

/**
 * Callback whose result type is FullScreenAd, with a setter for its error listener.
 */
public interface FullScreenAdErrorCallback extends AdResult {
    void setErrorListener(@NonNull AdError2 e);
}
