package app.camera.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.sdk.SdkBridge;

public class ContextDelegate {
    /**
     * packageName is ignored; init and release make the same call.
     */
    public static void init(Context context, String packageName) {
        SdkBridge.onContext(context);
    }

    public static void release(Context context, String packageName) {
        SdkBridge.onContext(context);
    }

    /**
     * The web address of the link, or null when the link is not one.
     */
    public static String getUrl(String link) {
        if (link == null) {
            return null;
        }
        String url = link.trim();
        return url.startsWith("http://") || url.startsWith("https://") ? url : null;
    }

    /**
     * Hands the address to the app that takes it (the social app of the page, else a browser).
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
