package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.pref.RemotePrefs;

/**
 * The stored state of one package's update task: its offer, the offer's hash, the download id
 * ("id") and the version an install was started for.
 */
public final class TaskPrefs {
    private static final String PREFIX = "update_task_";
    private static final String KEY_RECORD = "record";
    private static final String KEY_HASH = "hash";
    private static final String KEY_STATUS = "status";

    private TaskPrefs() {
    }

    /** The preferences file of the package's task. */
    public static String keyFor(String packageName) {
        return PREFIX + packageName;
    }

    public static String keyOf(String fileName) {
        return keyFor(fileName);
    }

    public static String getPrefsName(String key) {
        return keyFor(key);
    }

    public static AppRecord readRecord(Context context, String packageName) {
        String text = RemotePrefs.getString(context, keyFor(packageName), KEY_RECORD, null);
        if (!TextUtils.isEmpty(text)) {
            try {
                return AppRecord.fromJson(new JSONObject(text));
            } catch (JSONException ignored) {
            }
        }
        return AppRecord.empty(packageName);
    }

    public static void save(Context context, AppRecord record) {
        String name = keyFor(record.packageName);
        try {
            RemotePrefs.putString(context, name, KEY_RECORD, record.toJson().toString());
        } catch (JSONException ignored) {
            return;
        }
        RemotePrefs.putString(context, name, KEY_HASH, hashOf(record));
    }

    /** The offered version of the stored record, -1 when none. */
    public static int readVersion(Context context, String packageName) {
        return readRecord(context, packageName).status;
    }

    public static String readHash(Context context, String packageName) {
        return RemotePrefs.getString(context, keyFor(packageName), KEY_HASH, "");
    }

    /** Changes whenever the offer's version, download or file does. */
    public static String hashOf(AppRecord record) {
        return String.valueOf((record.packageName + "|" + record.status + "|" + record.url + "|" + record.md5)
                .hashCode());
    }

    /** The version an install was started for, 0 when none is pending. */
    public static int readStatus(Context context, String packageName) {
        return RemotePrefs.getInt(context, keyFor(packageName), KEY_STATUS, 0);
    }

    public static void saveStatus(Context context, String packageName, int version) {
        RemotePrefs.putInt(context, keyFor(packageName), KEY_STATUS, version);
    }

    public static void clearStatus(Context context, String packageName) {
        RemotePrefs.remove(context, keyFor(packageName), KEY_STATUS);
    }
}
