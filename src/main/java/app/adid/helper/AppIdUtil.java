package app.adid.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The id of this install of the app: made once, then kept in the app's preferences. */
public final class AppIdUtil {

    public static final String PREFS_NAME = "app_id";
    public static final String KEY_APP_ID = "app_id";

    private AppIdUtil() {
    }

    public static synchronized String getAppId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_APP_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_APP_ID, id).apply();
        }
        return id;
    }

    /**
     * Whether the device's advertising id (OAID) is to be asked: from Android 10, where the OAID
     * takes the place of the device ids apps may no longer read (a guess from the name).
     */
    public static boolean isOaidSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    /** Reads the id again after the app was updated, making it first if the update lost it. */
    public static void refreshAppId(Context context) {
        getAppId(context);
    }
}
