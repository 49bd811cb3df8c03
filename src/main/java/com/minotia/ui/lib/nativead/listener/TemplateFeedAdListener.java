/*
 * Lifecycle callbacks for a template feed ad: loaded, impression, closed, error and click.
 */
package com.minotia.ui.lib.nativead.listener;

import app.ads.core.impl.common.AdError2;

public interface TemplateFeedAdListener {
    void onAdLoaded();
    void onAdImpression();
    void onAdClose();
    void onAdError(AdError2 error);
    void onAdClick();
}
