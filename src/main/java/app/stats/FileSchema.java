package app.stats;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table "f": the config files the config server listed, with their download state and how often
 * each was read (columns as {@link DownloadInfo} and {@link StatsDao} use them).
 */
public final class FileSchema implements DbSchema {
    @Override
    public String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY, f_n TEXT, f_f_n TEXT, fs INTEGER, st INTEGER, d_u TEXT, d_m TEXT, d_s INTEGER, m_d TEXT, a TEXT, v_c INTEGER DEFAULT 0);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
