package common.config.version;

import app.context.core.AppContextHolder;

/**
 * The installed app's version, and the version-dependent switches of the features the app serves.
 */
public final class AppVersionHolder {

    /**
     * The version code of the installed app; 0 when it cannot be read.
     */
    public static int versionCode = readVersionCode();

    /**
     * Versions above this one reload their promotions once after install or update. No version
     * is named by default, so promotions reload on their interval.
     */
    public static int minVersionCode = Integer.MAX_VALUE;

    /**
     * Whether the feature pages that only some builds hold (aging, face play, music album) are
     * offered; on, as this build routes to them.
     */
    public static boolean isFilterEnabled = true;

    private AppVersionHolder() {
    }

    private static int readVersionCode() {
        try {
            android.content.Context context = AppContextHolder.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
