/*
 * Reads and writes rows of table f, matched on the f_n name column and loaded as DownloadInfo. The
 * writers incrementCounts, upsert and saveAll lock on StatsDao.class and run in one transaction
 * that finishTransaction commits only after setTransactionSuccessful; the readers take no lock.
 * Apart from update2, each method swallows exceptions, so a failure shows up as an empty list,
 * false, or unchanged rows.
 */
package app.stats;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StatsDao extends BaseDao {
    public StatsDao(SQLiteDatabase db) {
        super(db);
    }

    // Adds each delta to the stored count of an already existing row; unknown names are skipped.
    public final void incrementCounts(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Locking on the class object serializes writers across all StatsDao instances in the
        // process, not just this one.
        synchronized (StatsDao.class) {
            try {
                db.beginTransaction();
                for (Map.Entry<String, Integer> e : map.entrySet()) {
                    String name = e.getKey();
                    // Unboxing a null delta throws outside the inner try, so the outer catch skips
                    // setTransactionSuccessful and every increment made so far is rolled back.
                    int delta = e.getValue();
                    Cursor c = null;
                    // A failure for one name is swallowed here, so the loop goes on and the other
                    // names still commit.
                    try {
                        c = db.query(
                                "f",
                                new String[]{"v_c"},
                                "f_n=?",
                                new String[]{name}, null, null, null
                        );
                        // Only the first matching row is read, then every row with that name gets
                        // existing plus delta, e.g. stored 5 and delta 3 give 8; int addition
                        // wraps on overflow.
                        if (c != null && c.moveToFirst()) {
                            int existing = c.getInt(0);
                            ContentValues cv = new ContentValues();
                            cv.put("v_c", existing + delta);
                            db.update(
                                    "f",
                                    cv,
                                    "f_n=?",
                                    new String[]{name}
                            );
                        }
                    } catch (Exception ignored) {
                    } finally {
                        closeCursor(c);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                super.finishTransaction();
            }
        }
    }

    /** Every listed config file, downloaded or not. */
    public final List<DownloadInfo> getAll() {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor c = null;
        try {
            // moveToNext starts from the position before the first row, so this loop visits every
            // row without moveToFirst.
            c = db.query("f", null, null, null, null, null, null);
            while (c != null && c.moveToNext()) {
                list.add(new DownloadInfo(c));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }

    public final List<DownloadInfo> loadAll() {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query(
                    "f",
                    null,
                    "st!=?",
                    new String[]{"64"},
                    null, null, null
            );
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(new DownloadInfo(c));
                } while (c.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }

    public final List<DownloadInfo> loadResourceDownloads() {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query(
                    "f",
                    null,
                    "f_n LIKE ?",
                    new String[]{"rs_d_%"},
                    null, null, null
            );
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(new DownloadInfo(c));
                } while (c.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }

    public final void upsert(DownloadInfo info) {
        if (info == null) return;
        synchronized (StatsDao.class) {
            try {
                db.beginTransaction();
                // exists returns false when its query fails, so a failed lookup falls through to
                // insert.
                if (exists(info)) {
                    update2(info);
                } else {
                    // insert returns -1 on failure instead of throwing, so a failed insert still
                    // lets the transaction commit.
                    db.insert("f", null, info.toContentValues());
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                super.finishTransaction();
            }
        }
    }

    public final void update2(DownloadInfo info) {
        ContentValues cv = info.toContentValues();
        // Updates every row whose f_n equals fileName; it catches nothing, so a direct caller sees
        // any exception, while upsert and saveAll swallow it.
        db.update(
                "f",
                cv,
                "f_n=?",
                new String[]{info.fileName}
        );
    }

    public final boolean exists(DownloadInfo info) {
        Cursor c = null;
        boolean found = false;
        try {
            // Only _id is fetched, and the result is true when at least one row has this fileName.
            c = db.query(
                    "f",
                    new String[]{"_id"},
                    "f_n=?",
                    new String[]{info.fileName},
                    null, null, null
            );
            found = c != null && c.moveToFirst();
        } catch (Exception ignored) {
            found = false;
        } finally {
            closeCursor(c);
        }
        return found;
    }

    public final void saveAll(List<DownloadInfo> items) {
        if (items == null || items.isEmpty()) return;
        synchronized (StatsDao.class) {
            try {
                // All items share one transaction, so an exception on any item skips
                // setTransactionSuccessful and none of them are saved.
                db.beginTransaction();
                for (DownloadInfo info : items) {
                    if (exists(info)) {
                        update2(info);
                    } else {
                        db.insert("f", null, info.toContentValues());
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                super.finishTransaction();
            }
        }
    }

    public final List<String> getTopNames() {
        List<String> names = new ArrayList<>();
        Cursor c = null;
        try {
            // Returns at most 10 names with v_c above 0, highest v_c first; rows with equal v_c
            // come back in no fixed order.
            c = db.query(
                    "f",
                    new String[]{"f_n"},
                    "v_c>0",
                    null, null, null,
                    "v_c DESC",
                    "10"
            );
            if (c != null && c.moveToFirst()) {
                do {
                    names.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return names;
    }

    public final List<DownloadInfo> loadOtherDownloads() {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query(
                    "f",
                    null,
                    "f_n NOT LIKE ?",
                    new String[]{"rs_d_%"},
                    null, null, null
            );
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(new DownloadInfo(c));
                } while (c.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }
}
