package ad.callback;

import androidx.annotation.NonNull;

import app.ads.core.impl.common.AdError2;

/**
 * NativeAdViewLoadListener callback with a setter for its error listener.
 */
public interface ErrorAwareNativeAdListener extends NativeAdViewLoadListener {
    void setErrorListener(@NonNull AdError2 e);
}
