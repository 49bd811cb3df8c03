package app.cache.core;

import android.content.Context;

import app.adid.helper.PackageUtils;

/**
 * The application's context for the app's own record (app.cache.util), and the stamp it keeps: the
 * version code of the running app.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static boolean isInitialized() {
        return app.net.info.AppContextHolder.isInitialized();
    }

    public static Context getContext() {
        return app.net.info.AppContextHolder.getContext();
    }

    /** The version code of the running app, compared with the one recorded at the last start. */
    public static long currentStamp() {
        return PackageUtils.getVersionCode(getContext());
    }

    /** Told when the record has been brought up to date; nothing in the tree listens yet. */
    public static void notifyStateChanged() {
    }
}
