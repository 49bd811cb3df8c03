package app.stats;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes the config modules of table "m_t" ({@link ModuleRecord}); module names are
 * stored masked ({@link ModuleRecord.XorBase64Codec}).
 */
public final class ModuleRecordDao extends BaseDao {
    public ModuleRecordDao(SQLiteDatabase db) {
        super(db);
    }

    private static ModuleRecord read(Cursor c) {
        return new ModuleRecord(
                ModuleRecord.XorBase64Codec.decode(c.getString(c.getColumnIndexOrThrow("m_n"))),
                c.getInt(c.getColumnIndexOrThrow("c3")),
                c.getString(c.getColumnIndexOrThrow("d")),
                c.getLong(c.getColumnIndexOrThrow("l_s_t")),
                c.getInt(c.getColumnIndexOrThrow("m_i")));
    }

    public List<ModuleRecord> getModules() {
        List<ModuleRecord> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query("m_t", null, null, null, null, null, null);
            while (c != null && c.moveToNext()) {
                list.add(read(c));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(c);
        }
        return list;
    }

    /**
     * The modules (by stored name) lose their last-sent time, so they are sent again.
     */
    public void saveKeys(Set<String> storedModuleNames) {
        if (storedModuleNames == null || storedModuleNames.isEmpty()) return;
        synchronized (ModuleRecordDao.class) {
            try {
                db.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("l_s_t", 0);
                for (String name : storedModuleNames) {
                    db.update("m_t", values, "m_n=?", new String[]{name});
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }

    private Cursor queryModuleRecordRow() {
        return db.query("m_t", null, "m_n=?",
                new String[]{ModuleRecord.XorBase64Codec.encode(ModuleRecord.XorBase64Codec.getTableName())},
                null, null, null);
    }

    /**
     * The stored (masked) name of the module record row, or null when there is none.
     */
    public String getModuleName() {
        Cursor c = null;
        try {
            c = queryModuleRecordRow();
            return c != null && c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("m_n")) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(c);
        }
    }

    public ModuleRecord getModuleRecord() {
        Cursor c = null;
        try {
            c = queryModuleRecordRow();
            return c != null && c.moveToFirst() ? read(c) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(c);
        }
    }

    /**
     * Writes the modules; a module already stored (same name) is replaced.
     */
    public void saveModules(List<ModuleRecord> records) {
        write(records, true);
    }

    /**
     * Rewrites the modules already stored; unknown ones are not added.
     */
    public void updateModules(List<ModuleRecord> records) {
        write(records, false);
    }

    private void write(List<ModuleRecord> records, boolean insertMissing) {
        if (records == null || records.isEmpty()) return;
        synchronized (ModuleRecordDao.class) {
            try {
                db.beginTransaction();
                for (ModuleRecord record : records) {
                    ContentValues values = record.toContentValues();
                    int updated = db.update("m_t", values, "m_n=?", new String[]{values.getAsString("m_n")});
                    if (updated == 0 && insertMissing) {
                        db.insert("m_t", null, values);
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                finishTransaction();
            }
        }
    }
}
