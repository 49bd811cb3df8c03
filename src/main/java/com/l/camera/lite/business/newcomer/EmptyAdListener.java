/*
 * Listener for ads whose events need no reaction; every callback, including dismiss and close,
 * does nothing.
 */
package com.l.camera.lite.business.newcomer;

import app.ads.mediation.loader.AdListener;

public final class EmptyAdListener implements AdListener {
    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {

    }
}
