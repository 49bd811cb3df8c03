package app.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import app.adid.helper.ByteDecoder;
import app.adid.helper.FileUtils;

import app.common.util.StringDecoder;

import app.common.util.io.IoUtils;

public class DbManager {

    public static final String TABLE_NAME =
            StringDecoder.decode("");

    static {
        // Decoded value is not used.
        StringDecoder.decode("");
    }

    public static final String COLUMN_01 = StringDecoder.decode("");
    public static final String COLUMN_02 = StringDecoder.decode("");
    public static final String COLUMN_03 = StringDecoder.decode("");
    public static final String COLUMN_04 = StringDecoder.decode("");
    public static final String COLUMN_05 = StringDecoder.decode("");
    public static final String COLUMN_06 = StringDecoder.decode("");
    public static final String COLUMN_07 = StringDecoder.decode("");
    public static final String COLUMN_08 = StringDecoder.decode("");
    public static final String COLUMN_09 = StringDecoder.decode("");
    public static final String COLUMN_10 = StringDecoder.decode("");
    public static final String COLUMN_11 = StringDecoder.decode("");
    public static final String COLUMN_12 = StringDecoder.decode("");
    public static final String COLUMN_13 = StringDecoder.decode("");
    public static final String COLUMN_14 = StringDecoder.decode("");

    static {
        // Decoded value is not used.
        StringDecoder.decode("");
    }

    public static void createTable(SQLiteDatabase db) {
        if (db == null || !db.isOpen()) return;
        db.execSQL(StringDecoder.decode(""));
    }

    public static void createSchema(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    // Copies all rows of the legacy database's table into target, then deletes the legacy database files.
    public static void migrateLegacyDatabase(Context context, SQLiteDatabase target) {
        if (context == null || target == null || !target.isOpen()) return;

        String legacyName = ByteDecoder.decode(new byte[]{22, 7, 87, 55, -11, 22, 54, 54, -10, 87, -26, 71,
                -11, 70, 38});
        // Nothing to migrate when the legacy name is the name DbOpenHelper opens.
        if (TextUtils.equals(StringDecoder.decode(""), legacyName)) return;

        String legacyPath = null;

        try {
            File f = context.getDatabasePath(legacyName);
            if (f != null && f.exists()) legacyPath = f.getAbsolutePath();
        } catch (Exception ignored) {}

        if (TextUtils.isEmpty(legacyPath)) return;

        Cursor cursor = null;
        SQLiteDatabase legacyDb = null;

        try {
            legacyDb = SQLiteDatabase.openDatabase(legacyPath, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = legacyDb.query(TABLE_NAME, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues v = new ContentValues();
                    v.put(COLUMN_02, cursor.getString(cursor.getColumnIndex(COLUMN_02)));
                    v.put(COLUMN_03, cursor.getString(cursor.getColumnIndex(COLUMN_03)));
                    v.put(COLUMN_01, cursor.getInt(cursor.getColumnIndex(COLUMN_01)));
                    v.put(COLUMN_04, cursor.getString(cursor.getColumnIndex(COLUMN_04)));
                    v.put(COLUMN_05, cursor.getString(cursor.getColumnIndex(COLUMN_05)));
                    v.put(COLUMN_06, cursor.getString(cursor.getColumnIndex(COLUMN_06)));
                    v.put(COLUMN_10, cursor.getString(cursor.getColumnIndex(COLUMN_10)));
                    v.put(COLUMN_07, cursor.getInt(cursor.getColumnIndex(COLUMN_07)));
                    v.put(COLUMN_09, cursor.getInt(cursor.getColumnIndex(COLUMN_09)));
                    v.put(COLUMN_08, cursor.getString(cursor.getColumnIndex(COLUMN_08)));
                    v.put(COLUMN_12, cursor.getString(cursor.getColumnIndex(COLUMN_12)));
                    v.put(COLUMN_13, cursor.getLong(cursor.getColumnIndex(COLUMN_13)));
                    v.put(COLUMN_14, cursor.getString(cursor.getColumnIndex(COLUMN_14)));
                    v.put(COLUMN_11, cursor.getString(cursor.getColumnIndex(COLUMN_11)));

                    if (target.insertWithOnConflict(TABLE_NAME, null, v, SQLiteDatabase.CONFLICT_REPLACE) == -1) return;
                } while (cursor.moveToNext());
            }

            if (legacyDb != null && legacyDb.isOpen()) legacyDb.close();

            for (String n : context.databaseList()) {
                if (n.startsWith(legacyName)) {
                    FileUtils.deleteEntry(context.getDatabasePath(n));
                }
            }
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(cursor);
            if (legacyDb != null && legacyDb.isOpen()) legacyDb.close();
        }
    }
}
