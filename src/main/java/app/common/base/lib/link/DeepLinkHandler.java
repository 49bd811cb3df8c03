package app.common.base.lib.link;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens one of the app's own links (scheme xapplink) inside the app.
 */
public final class DeepLinkHandler {

    /** The extra that carries where the link was opened from. */
    public static final String EXTRA_FROM = "from_source";

    private DeepLinkHandler() {
    }

    /**
     * Sends the link as a view intent to this app's own screens; returns false when no screen
     * takes it.
     */
    public static boolean handle(String url, Context context, String from) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
