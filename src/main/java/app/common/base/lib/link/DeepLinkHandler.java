package app.common.base.lib.link;

import android.content.Context;

import app.promo.ui.tab.deeplink.DeeplinkHub;

/**
 * Opens one of the app's own links (scheme xapplink) inside the app, through {@link DeeplinkHub}.
 */
public final class DeepLinkHandler {

    private DeepLinkHandler() {
    }

    public static void handle(String url, Context context, String from) {
        DeeplinkHub.INSTANCE.navigate(url, context, from);
    }
}
