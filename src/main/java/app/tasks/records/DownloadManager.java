package app.tasks.records;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.cache.pref.RemotePrefs;
import app.download.task.PluginDownloadTask;
import app.download.task.AppRecord;
import app.download.task.TaskPrefs;
import app.tasks.handlers.AppUpdateCoordinator;

/**
 * The offers of the last refresh and how each refresh was seen (the refresh type), and the
 * cancelling of a package's download.
 */
public final class DownloadManager {
    private static final String PREFS = "update_downloads";
    private static DownloadManager instance;

    private final Context context;
    private final List<AppRecord> records = new ArrayList<>();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager get(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Notes the refresh type under which the package's offer was last seen. */
    public void markSeen(String packageName, String refreshType) {
        prefs().edit().putString("seen_" + packageName, refreshType).apply();
    }

    public String getSeen(String packageName) {
        return prefs().getString("seen_" + packageName, null);
    }

    public synchronized void updateList(List<AppRecord> list) {
        records.clear();
        records.addAll(list);
    }

    public synchronized List<AppRecord> getList() {
        return new ArrayList<>(records);
    }

    /** Keeps the offered packages with the refresh type they came with. */
    public void saveList(List<AppRecord> list, String refreshType) {
        SharedPreferences.Editor editor = prefs().edit();
        for (AppRecord record : list) {
            editor.putString("seen_" + record.packageName, refreshType);
        }
        editor.apply();
    }

    /** Cancels the package's download, if one runs, and forgets its id. */
    public void remove(Context context, String packageName) {
        String name = TaskPrefs.keyFor(packageName);
        long id = RemotePrefs.getLong(context, name, "id", -1L);
        if (id < 0) {
            return;
        }
        if (AppUpdateCoordinator.getInstance().getPlugin() != null) {
            PluginDownloadTask task = AppUpdateCoordinator.getInstance().getPlugin().createTask();
            if (task != null) {
                task.cancel(context, id);
            }
        }
        RemotePrefs.remove(context, name, "id");
    }
}
