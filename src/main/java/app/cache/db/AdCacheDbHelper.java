package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.util.StringDecoder;

/**
 * A helper class to manage database creation and version management.
 */
public class AdCacheDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = StringDecoder.decode("");
    private static final int DATABASE_VERSION = 2;

    public static volatile AdCacheDbHelper instance;

    protected static final String TABLE_NAME = StringDecoder.decode("");

    // Decoded at class load; the results are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static AdCacheDbHelper getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (instance == null) {
            synchronized (AdCacheDbHelper.class) {
                if (instance == null) {
                    instance = new AdCacheDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AdCacheDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = StringDecoder.decode("");
        try {
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(sql);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
