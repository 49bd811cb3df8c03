/*
 * Supplies the create statement for table a and does nothing on upgrade.
 */
package stats;

import android.database.sqlite.SQLiteDatabase;

import app.stats.DbSchema;

public final class ValueTableSchema implements DbSchema {
    @Override
    public final String getCreateSql() {
        // IF NOT EXISTS lets the statement run again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
