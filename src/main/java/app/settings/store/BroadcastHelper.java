package app.settings.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.adid.helper.PackageUtils;

/**
 * Keeps the update offers the server sent last and tells the app (broadcast {@link #ACTION})
 * when they were renewed.
 */
public final class BroadcastHelper {
    public static final String ACTION = "app.settings.store.action.PROFILES_UPDATED";

    private static final String PREFS = "update_profiles";
    private static final String KEY_PROFILES = "profiles";
    private static final String KEY_VERSION = "reported_version_";

    private BroadcastHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<ProfileView> loadProfiles(Context context) {
        List<ProfileView> profiles = new ArrayList<>();
        String text = prefs(context).getString(KEY_PROFILES, null);
        if (text == null) {
            return profiles;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                profiles.add(new ProfileView(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return profiles;
    }

    /** Keeps the offers and tells the app they were renewed. */
    public static void saveProfiles(Context context, List<ProfileView> profiles) {
        JSONArray array = new JSONArray();
        for (ProfileView profile : profiles) {
            array.put(profile.toJson());
        }
        prefs(context).edit().putString(KEY_PROFILES, array.toString()).commit();
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Broadcast with the outcome of a manual update check ({@link #sendResult}). */
    public static final String ACTION_CHECK_RESULT = "app.settings.store.action.CHECK_RESULT";

    /**
     * Tells the app (within its package) how a manual update check of the stats sync ended: the
     * answer's code ("code") and count ("count"; the sync hands in a count of -2 when the request
     * failed).
     */
    public static void sendResult(Context context, app.http.Result<Integer> result) {
        Intent intent = new Intent(ACTION_CHECK_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("code", result.code);
        intent.putExtra("count", result.value == null ? 0 : result.value);
        context.sendBroadcast(intent);
    }

    /** Notes that the installed version of the package has been reported. */
    public static void saveVersion(Context context, String packageName) {
        prefs(context).edit().putInt(KEY_VERSION + packageName,
                PackageUtils.getVersionCodeOf(context, packageName)).apply();
    }
}
