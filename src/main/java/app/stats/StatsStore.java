package app.stats;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import common.collections.Defaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static facade over one database. Every call opens a connection through dbHelper and hands the
 * work to a table-specific accessor.
 */
public final class StatsStore {

    public static StringDecoder dbHelper;
    public static final ArrayList<DbSchema> schemas = new ArrayList<>();
    public static final StatsStore INSTANCE = new StatsStore();

    /**
     * Must run before any other method. Until it does, dbHelper is null and every call returns an
     * empty or null result, or does nothing. The schemas are registered before the helper is built
     * because the helper takes the list. Calling it twice adds each schema again.
     */
    public static void init() {
        INSTANCE.schemas.add(new ModuleTableCreator());
        INSTANCE.schemas.add(new stats.ValueTableSchema());
        INSTANCE.schemas.add(new AppTableCreator());
        INSTANCE.schemas.add(new FileSchema());
        INSTANCE.schemas.add(new ExpTableCreator());

        dbHelper = new StringDecoder(INSTANCE.schemas, "cdb");
    }

    public static void saveCounters(Map<String, Integer> counters) {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ValueStore accessor = new ValueStore(db);
        accessor.incrementCounts(counters);
    }

    /**
     * Returns an empty map rather than null when the database is unavailable, so callers can
     * iterate without a check.
     */
    public static Map<String, String> loadValues(String numberString, long jobId) {
        if (dbHelper == null) {
            return (new HashMap<>());
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (new HashMap<>());
        }

        ValueStore accessor = new ValueStore(db);
        return (accessor.loadValues(numberString, jobId));
    }

    public static List<ModuleRecord> getModules() {
        if (dbHelper == null) {
            return (new ArrayList<>());
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (new ArrayList<>());
        }

        ModuleRecordDao accessor = new ModuleRecordDao(db);
        return (accessor.getModules());
    }

    /**
     * An empty list returns false before the database is touched, so false means either nothing to
     * save or no database.
     */
    public static boolean saveReportKeys(java.util.List<ReportKey> keys, boolean updateTimeOnly) {
        if (keys.isEmpty()) {
            return (false);
        }

        boolean result = true;
        SQLiteDatabase db;
        if (dbHelper != null) {
            db = dbHelper.getWritableDatabase();
            if (db == null) {
                result = false;
            } else {
                ExperimentDao accessor = new ExperimentDao(db);
                result = accessor.saveKeys(keys, updateTimeOnly);
            }
        } else {
            result = false;
        }
        return result;
    }

    public static boolean addReportKeys(java.util.List<ReportKey> toAdd) {
        if (toAdd.isEmpty()) {
            return (false);
        }

        boolean result = true;
        SQLiteDatabase db;
        if (dbHelper != null) {
            db = dbHelper.getWritableDatabase();
            if (db == null) {
                result = false;
            } else {
                ExperimentDao accessor = new ExperimentDao(db);
                result = accessor.addKeys(toAdd);
            }
        } else {
            result = false;
        }
        return result;
    }

    public static void saveSettings(java.util.List<SettingRecord> list) {

        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        RecordDao accessor = new RecordDao(db);
        accessor.saveAll(list);
    }

    /**
     * Without a database this falls back to Defaults.keys() instead of an empty set, so callers
     * still get a working key set.
     */
    public static Set<ReportKey> getReportKeys() {
        if (dbHelper == null) {
            return (Defaults.keys());
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (Defaults.keys());
        }

        ExperimentDao accessor = new ExperimentDao(db);
        return (accessor.getAll());
    }

    public static List<SettingRecord> getSettings() {
        if (dbHelper == null) {
            return (new ArrayList<>());
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (new ArrayList<>());
        }

        RecordDao accessor = new RecordDao(db);
        return (accessor.getAll());
    }

    /**
     * Order matters: the keys are collected from ValueStore before the delete runs, then written
     * to ModuleRecordDao. Reversing the steps would lose them.
     */
    public static void removeSettings(Set<String> valueKeys) {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ValueStore va = new ValueStore(db);

        Set<String> settingKeys = va.queryModuleNames(valueKeys);
        va.deleteKeys(valueKeys);

        ModuleRecordDao ma = new ModuleRecordDao(db);
        ma.saveKeys(settingKeys);
    }

    /**
     * The values in "a" and the module row in "m_t" are removed under the same module name.
     * Nothing is deleted when no module name is stored.
     */
    public static void deleteModule() {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ModuleRecordDao ma = new ModuleRecordDao(db);
        String name = ma.getModuleName();
        if (name == null) {
            return;
        }

        ValueStore va = new ValueStore(db);
        va.db.delete("a", "m_n=?", new String[]{name});
        ma.db.delete("m_t", "m_n=?", new String[]{name});
    }

    /**
     * Unlike most readers here, these download queries return null, not an empty list, when the
     * database is unavailable, so callers must check.
     */
    public static List<DownloadInfo> getDownloads() {
        if (dbHelper == null) {
            return (null);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (null);
        }

        StatsDao strictDao = new StatsDao(db);
        return (strictDao.getAll());
    }

    public static List<DownloadInfo> getPending() {
        if (dbHelper == null) {
            return (null);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (null);
        }

        StatsDao strictDao = new StatsDao(db);
        return (strictDao.loadAll());
    }

    public static void saveDownloads(List<DownloadInfo> downloads) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        StatsDao strictDao = new StatsDao(db);
        strictDao.saveAll(downloads);
    }

    public static List<String> getDownloadNames() {
        if (dbHelper == null) {
            return (new ArrayList<>());
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (new ArrayList<>());
        }

        StatsDao accessor = new StatsDao(db);
        return (accessor.getTopNames());
    }

    /**
     * Sets l_s_t to 0 on every row of "m_t". A null where clause means the update has no filter.
     * Failures are swallowed.
     */
    public static void resetLastSent() {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ModuleRecordDao ma = new ModuleRecordDao(db);
        try {
            ContentValues values = new ContentValues();
            values.put("l_s_t", 0);
            ma.db.update("m_t", values, null, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets v_c to 0 in both "f" and "a". Each table is locked on its own accessor class, so the
     * two updates are not atomic together, and a failure in the first does not stop the second.
     */
    public static void resetVersionCodes() {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        BaseDao ma = new StatsDao(db);
        try {
            synchronized (StatsDao.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", 0);
                ma.db.update("f", values, null, null);
            }
        } catch (Exception ignored) {
        }

        ma = new ValueStore(db);
        try {
            synchronized (ValueStore.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", 0);
                ma.db.update("a", values, null, null);
            }
        } catch (Exception ignored) {
        }
    }

    public static void saveCacheEntries(List<CacheEntry> entries) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ValueStore accessor = new ValueStore(db);
        accessor.saveEntries(entries);
    }

    public static void updateDownload(DownloadInfo record) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        StatsDao strictDao = new StatsDao(db);
        strictDao.upsert(record);
    }

    public static void updateCacheEntries(List<CacheEntry> entries) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ValueStore strictDao = new ValueStore(db);
        strictDao.deleteEntries(entries);
    }

    public static void updateCounters(Map<String, Integer> checkers) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        StatsDao strictDao = new StatsDao(db);
        strictDao.incrementCounts(checkers);
    }

    public static void saveModules(List<ModuleRecord> records) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ModuleRecordDao ma = new ModuleRecordDao(db);
        ma.saveModules(records);
    }

    public static ModuleRecord getModuleRecord() {
        if (dbHelper == null) {
            return (null);
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (null);
        }
        ModuleRecordDao ma = new ModuleRecordDao(db);
        return (ma.getModuleRecord());
    }

    /**
     * Deletes the values in "a" for the module name ModuleRecord reports statically, which may
     * differ from the name stored in "m_t".
     */
    public static void deleteModuleRecord() {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ValueStore va = new ValueStore(db);
        synchronized (ValueStore.class) {
            try {
                va.db.delete("a", "m_n=?", new String[]{ModuleRecord.XorBase64Codec.getTableName()});
            } catch (Exception ignored) {
            }
        }
    }

    public static String getValue(String key) {
        if (dbHelper == null) {
            return (null);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (null);
        }

        ValueStore va = new ValueStore(db);
        return (va.getValue(key));
    }

    /**
     * Locks on RecordDao.class, the same lock the DAO is expected to use, so this delete does not
     * interleave with its writes.
     */
    public static void deletePackage(String app) {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        BaseDao strictDao = new RecordDao(db);
        synchronized (RecordDao.class) {
            strictDao.db.delete("aa", "p=?", new String[]{app});
        }
    }

    public static List<DownloadInfo> getUnsentDownloads() {
        if (dbHelper == null) {
            return (null);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return (null);
        }

        StatsDao strictDao = new StatsDao(db);
        return (strictDao.loadResourceDownloads());
    }

    public static void updateModules(List<ModuleRecord> records) {
        if (null == dbHelper) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        ModuleRecordDao ma = new ModuleRecordDao(db);
        ma.updateModules(records);
    }

    /**
     * Marks the named downloads with status 64 in one UPDATE. The IN clause gets one "?" per
     * record, so the clause and the argument array stay the same length; for 3 records it reads
     * "f_n in (?,?,?)". An empty list gives "f_n in ()", and the resulting SQL error is swallowed.
     */
    public static void updateDownloadStatus(ArrayList<DownloadInfo> records) {
        if ((null == dbHelper) || (null == records)) {
            return;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return;
        }

        BaseDao strictDao = new StatsDao(db);
        try {
            synchronized (StatsDao.class) {
                ContentValues values = new ContentValues();
                values.put("st", 64);
                // one placeholder per download name
                StringBuilder where = new StringBuilder("f_n in (");
                int size = records.size();
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        where.append(",");
                    }
                    where.append("?");
                }
                where.append(")");
                List<String> names = new ArrayList<>();
                for (DownloadInfo record : records) {
                    names.add(record.fileName);
                }
                strictDao.db.update("f", values, where.toString(), names.toArray(new String[0]));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes a writable connection even though it only counts. Returns 0 when there is no database,
     * which looks the same as an empty table.
     */
    public static int countValues() {
        if (dbHelper == null) {
            return (0);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return (0);
        }

        ValueStore va = new ValueStore(db);
        return (va.count());
    }

    /**
     * All deletes run in one transaction, so a failure part-way rolls back the rows already
     * removed. endTransaction sits in finally so the transaction is always closed, even after an
     * exception.
     */
    public static void deleteDownloads(java.util.Collection<DownloadInfo> downloads) {
        if (dbHelper == null) {
            return;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return;
        }

        BaseDao strictDao = new StatsDao(db);
        synchronized (StatsDao.class) {
            try {
                strictDao.db.beginTransaction();
                for (DownloadInfo download : downloads) {
                    strictDao.db.delete("f", "f_n=?", new String[]{download.fileName});
                }
                strictDao.db.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                strictDao.finishTransaction();
            }
        }
    }
}
