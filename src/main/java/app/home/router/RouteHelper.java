/*
 * Static shortcuts that pass share and preview requests straight to the single ShareLauncher
 * instance. Share always sets the flag to true, and preview always passes null as its last
 * argument.
 */
package app.home.router;

import android.app.Activity;

import app.billing.flow.purchase.ShareLauncher;

public class RouteHelper {
    public static void share(Activity activity, String title, String categoryName, String templateId) {
        ShareLauncher.INSTANCE.startShare(activity, true, title, categoryName, templateId);
    }

    public static void preview(Activity activity, boolean isPortrait) {
        ShareLauncher.INSTANCE.startPreview(activity, isPortrait,null);
    }
}
