package app.stats;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the promoted apps of table "aa" ({@link SettingRecord}), one row a package.
 */
public final class RecordDao extends BaseDao {
    public RecordDao(SQLiteDatabase db) {
        super(db);
    }

    private static ContentValues toContentValues(SettingRecord r) {
        ContentValues v = new ContentValues();
        v.put("p", r.packageName);
        v.put("vn", r.versionName);
        v.put("vc", r.versionCode);
        v.put("d_u", r.downloadUrl);
        v.put("d_m", r.downloadMd5);
        v.put("d_s", r.downloadSize);
        v.put("m_d", r.md5Digest);
        v.put("t1", r.title1);
        v.put("t2", r.title2);
        v.put("i_u", r.iconUrl);
        v.put("b", r.bannerUrl);
        v.put("a", r.appUrl);
        v.put("f", r.flags);
        v.put("ts", r.timestamp);
        v.put("n_i_u", r.nativeIconUrl);
        v.put("n_t1", r.nativeTitle1);
        v.put("n_t2", r.nativeTitle2);
        v.put("a_l", r.adLabel);
        v.put("a_i", r.adIcon);
        v.put("s", r.status);
        return v;
    }

    /**
     * Writes the apps in one transaction; an app already stored (same package) is replaced.
     */
    public void saveAll(List<SettingRecord> records) {
        if (records == null || records.isEmpty()) return;
        synchronized (RecordDao.class) {
            try {
                db.beginTransaction();
                for (SettingRecord r : records) {
                    ContentValues values = toContentValues(r);
                    if (db.update("aa", values, "p=?", new String[]{r.packageName}) == 0) {
                        db.insert("aa", null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    public List<SettingRecord> getAll() {
        List<SettingRecord> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query("aa", null, null, null, null, null, null);
            while (c != null && c.moveToNext()) {
                list.add(new SettingRecord(c));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }
}
