package app.download.task;

import android.content.Context;

import app.cache.pref.RemotePrefs;

/**
 * The download tasks that were started: a task is known by its package and offered version.
 */
public final class TaskStore {
    private final Context context;

    private TaskStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TaskStore get(Context context) {
        return new TaskStore(context);
    }

    public static TaskRecord of(AppRecord record) {
        return new TaskRecord(record.packageName, record.status);
    }

    /** A download was started for this very offer. */
    public boolean hasRecord(TaskRecord key) {
        long id = RemotePrefs.getLong(context, TaskPrefs.keyFor(key.packageName), "id", -1L);
        return id > -1 && TaskPrefs.readVersion(context, key.packageName) == key.version;
    }

    public static final class TaskRecord {
        public final String packageName;
        public final int version;

        public TaskRecord(String packageName, int version) {
            this.packageName = packageName;
            this.version = version;
        }
    }
}
