/*
 * Opens a SQLite database at schema version 3 whose tables come from the given DbSchema list.
 * Creation runs each schema's create SQL, and upgrades are passed to every schema in list order.
 */
package app.stats;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.platform.context.AppContext;

public final class StringDecoder
  extends SQLiteOpenHelper {
  public final List<DbSchema> schemas;

  public StringDecoder(List<? extends DbSchema> schemas, String name) {
    super(AppContext.getContext(), name, null, 3);
    this.schemas = (List<DbSchema>) schemas;
  }

  /**
   * Returns null instead of throwing when the database cannot be opened, so callers must check the
   * result; openWritable does the same.
   */
  public final SQLiteDatabase openReadable() {
    try {
      SQLiteDatabase database = getReadableDatabase();
      return database;
    } catch (Exception e) {
      return null;
    }
  }

  public final SQLiteDatabase openWritable() {
    try {
      SQLiteDatabase database = getWritableDatabase();
      return database;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public final void onCreate(SQLiteDatabase database) {
    // One try wraps the whole loop, so an exception from one statement stops the schemas after it
    // from being created.
    try {
      for (DbSchema schema : schemas) {
        database.execSQL(schema.getCreateSql());
      }
    } catch (Exception e) {}
  }

  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    for (DbSchema schema : schemas) {
      schema.onUpgrade(database, oldVersion, newVersion);
    }
  }
}
