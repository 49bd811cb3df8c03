package ad.callback;

import androidx.annotation.NonNull;

import app.ads.core.impl.common.AdError2;
import ad.mediation.base.AdViewLoadListener;

/**
 * AdViewLoadListener callback with a setter for its error listener.
 */
public interface AdViewLoadErrorListener extends AdViewLoadListener {
    void setErrorListener(@NonNull AdError2 e);
}
