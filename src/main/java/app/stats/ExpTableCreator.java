package app.stats;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table "e": the experiments the config server runs on this device ({@link ReportKey}).
 */
public final class ExpTableCreator implements DbSchema {
    @Override
    public String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS e (_id INTEGER PRIMARY KEY, fid TEXT, lid TEXT, vid TEXT, ks TEXT, st INTEGER, ut INTEGER);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
