/*
 * Defines a strategy for opening a URL for an AppInfo, with two implementations. Both build an
 * Intent whose action comes from a decoded string, start it in a new task, and return true on
 * success. SwatchAdapter requires hasPackage() and opens the url argument; ActivityOpener requires
 * hasUrl() and opens appInfo.getUrl(), ignoring the argument.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.util.StringDecoder;
import app.cache.info.AppInfo;

@SuppressLint({"LongLogTag"})
public interface UrlOpener {
    boolean open(Context context, AppInfo appInfo, String url);

    public static class SwatchAdapter implements UrlOpener {
        @Override // app.tasks.UrlOpener
        public boolean open(Context context, AppInfo appInfo, String url) {
            // A null appInfo throws NullPointerException here, before any Intent is built.
            if (!appInfo.hasPackage()) {
                return false;
            }
            Intent intent = new Intent(StringDecoder.decode("AARdJwIIDhc8AxUPVyFDAAlNPAIPRG8cKDY="));
            intent.setData(Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is
            // called from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception from startActivity, such as no activity handling the Intent, becomes a
            // false result instead of propagating.
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static class ActivityOpener implements UrlOpener {
        @Override // app.tasks.UrlOpener
        public boolean open(Context context, AppInfo appInfo, String url) {
            if (!appInfo.hasUrl()) {
                return false;
            }
            Intent intent = new Intent(StringDecoder.decode("AARdJwIIDhc8AxUPVyFDAAlNPAIPRG8cKDY="));
            intent.setData(Uri.parse(appInfo.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
