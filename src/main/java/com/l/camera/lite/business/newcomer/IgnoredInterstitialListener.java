/*
 * AdListener whose four callbacks do nothing, so impressions, clicks, dismissals and failures of
 * an ad are dropped.
 */
package com.l.camera.lite.business.newcomer;

import app.ads.core.loader.AdListener;

public final class IgnoredInterstitialListener implements AdListener {
    @Override
    public void onAdImpression() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdDismissed() {}

    @Override
    public void onFailed() {}
}
