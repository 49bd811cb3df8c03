package app.stats;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes the experiments of table "e" ({@link ReportKey}), keyed by their ids.
 */
public final class ExperimentDao extends BaseDao {
    private static final String WHERE_IDS = "fid=? AND lid=? AND vid=?";

    public ExperimentDao(SQLiteDatabase db) {
        super(db);
    }

    private static String[] ids(ReportKey key) {
        return new String[]{key.fid, key.lid, key.vid};
    }

    private boolean exists(ReportKey key) {
        Cursor c = null;
        try {
            c = db.query("e", new String[]{"_id"}, WHERE_IDS, ids(key), null, null, null);
            return c != null && c.moveToFirst();
        } finally {
            closeCursor(c);
        }
    }

    /**
     * Writes the experiments, inserting the new ones. With updateTimeOnly an experiment already
     * stored only takes the new update time. Returns false when the write failed (nothing is
     * kept then).
     */
    public boolean saveKeys(List<ReportKey> keys, boolean updateTimeOnly) {
        synchronized (ExperimentDao.class) {
            try {
                db.beginTransaction();
                for (ReportKey key : keys) {
                    if (!exists(key)) {
                        db.insert("e", null, key.toContentValues());
                    } else if (updateTimeOnly) {
                        ContentValues values = new ContentValues();
                        values.put("ut", key.timestamp);
                        db.update("e", values, WHERE_IDS, ids(key));
                    } else {
                        db.update("e", key.toContentValues(), WHERE_IDS, ids(key));
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                finishTransaction();
            }
        }
    }

    /**
     * Inserts the experiments not stored yet; stored ones are left as they are.
     */
    public boolean addKeys(List<ReportKey> toAdd) {
        synchronized (ExperimentDao.class) {
            try {
                db.beginTransaction();
                for (ReportKey key : toAdd) {
                    if (!exists(key)) {
                        db.insert("e", null, key.toContentValues());
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                finishTransaction();
            }
        }
    }

    public Set<ReportKey> getAll() {
        Set<ReportKey> result = new HashSet<>();
        Cursor c = null;
        try {
            c = db.query("e", null, null, null, null, null, null);
            while (c != null && c.moveToNext()) {
                result.add(new ReportKey(c));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return result;
    }
}
