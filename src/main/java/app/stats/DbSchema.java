package app.stats;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of a stats database: the statement that creates it and the step that upgrades it.
 */
public interface DbSchema {
    String getCreateSql();

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
