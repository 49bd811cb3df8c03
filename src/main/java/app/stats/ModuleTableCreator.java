/*
 * Supplies SQL that creates table m_t unless it already exists; onUpgrade is empty, so an existing
 * table keeps its columns across versions.
 */
package app.stats;

import android.database.sqlite.SQLiteDatabase;

public final class ModuleTableCreator implements DbSchema {
    @Override
    public final String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY, m_n TEXT, m_i INTEGER, l_s_t INTEGER, c3 INTEGER, d TEXT);";
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVer, final int newVer) {
    }
}
