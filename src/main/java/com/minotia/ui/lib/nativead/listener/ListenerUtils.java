/*
 * Holds one static helper that takes an AdListener and the full-screen ad that was shown.
 */
package com.minotia.ui.lib.nativead.listener;

import adsdk.mediation.request.view.FullScreenAd;

public final class ListenerUtils {

    public static void dispatchAdShown(AdListener adListener, FullScreenAd ad) {
    }
}
