package app.cache.info;

import android.text.TextUtils;

/**
 * An app that the promotion shows: its package and the page that the user is sent to.
 */
public class AppInfo {
    public String packageName;
    public String url;

    public boolean hasPackage() {
        return !TextUtils.isEmpty(packageName);
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }
}
