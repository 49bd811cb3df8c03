package app.stats;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table "aa": the apps the config server promotes (columns as {@link SettingRecord} reads them).
 */
public final class AppTableCreator implements DbSchema {
    @Override
    public String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY, p TEXT, vn TEXT, vc INTEGER, d_u TEXT, d_m TEXT, d_s INTEGER, m_d TEXT, t1 TEXT, t2 TEXT, i_u TEXT, b TEXT, a TEXT, f INTEGER, ts INTEGER, n_i_u TEXT, n_t1 TEXT, n_t2 TEXT, a_l TEXT, a_i TEXT, s TEXT);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
