package app.stats;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One experiment the config server runs on this device: its ids (fid, lid, vid), the config keys
 * it covers, its state and its time (the update time the server sends; ExperimentManager, whose
 * ExperimentItem this is, treats it as the end time). Two records are the same experiment when
 * their ids match.
 */
public final class ReportKey {
    public final String fid;
    public final String lid;
    public final String vid;
    public Set<String> keys;
    public int state;
    public long timestamp;
    /** Begun on this device (app.stats.ExperimentManager); kept in memory only. */
    public boolean active;
    /** Waiting for its begin after the last merge (app.stats.ExperimentManager); in memory only. */
    public boolean pending;

    public ReportKey(String fid, String lid, String vid, Set<String> keys, int state, long timestamp) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.keys = keys;
        this.state = state;
        this.timestamp = timestamp;
    }

    ReportKey(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndexOrThrow("fid")),
                cursor.getString(cursor.getColumnIndexOrThrow("lid")),
                cursor.getString(cursor.getColumnIndexOrThrow("vid")),
                splitKeys(cursor.getString(cursor.getColumnIndexOrThrow("ks"))),
                cursor.getInt(cursor.getColumnIndexOrThrow("st")),
                cursor.getLong(cursor.getColumnIndexOrThrow("ut")));
    }

    private static Set<String> splitKeys(String joined) {
        Set<String> keys = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(joined)) {
            for (String key : joined.split(",")) {
                if (!key.isEmpty()) keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Whether the experiment is over: its time (taken as its end time, which the server may move)
     * has passed. ExperimentManager finishes active experiments that are over and begins only
     * those that are not (guess from those uses).
     */
    public boolean isRunning() {
        return timestamp > 0 && timestamp <= System.currentTimeMillis();
    }

    ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("fid", fid);
        values.put("lid", lid);
        values.put("vid", vid);
        values.put("ks", keys == null ? "" : TextUtils.join(",", keys));
        values.put("st", state);
        values.put("ut", timestamp);
        return values;
    }

    public static final class Factory {
        /** The experiment as the server's sync answer lists it. */
        public static ReportKey fromEntry(ReportEntry.Item item) {
            Set<String> keys = new LinkedHashSet<>();
            for (int i = 0, n = item.getKeysLength(); i < n; i++) {
                String key = item.getKey(i);
                if (!TextUtils.isEmpty(key)) keys.add(key);
            }
            return new ReportKey(item.getFid(), item.getLid(), item.getVid(), keys, item.getState(), item.getTime());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportKey)) return false;
        ReportKey other = (ReportKey) o;
        return Objects.equals(fid, other.fid) && Objects.equals(lid, other.lid) && Objects.equals(vid, other.vid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fid, lid, vid);
    }
}
