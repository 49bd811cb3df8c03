/*
 * Declares the ad, progress and message operations a screen offers, plus its context.
 */
package ui.loading.overlay;

import android.content.Context;

public interface OverlayHost {
    void showAd();
    void closeAd();
    void showProgress();
    void hideProgress();
    void setMessage(String text);

    Context getContext();
}
