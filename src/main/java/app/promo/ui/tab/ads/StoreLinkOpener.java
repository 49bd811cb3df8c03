package app.promo.ui.tab.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promoted app's store page.
 */
public final class StoreLinkOpener {

    private StoreLinkOpener() {
    }

    /**
     * The link is handed to the app that takes it (the app store, else a browser); nothing opens
     * when none does.
     */
    public static void openLink(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
