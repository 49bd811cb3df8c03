package app.cache.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.StringDecoder;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String createSql = StringDecoder.decode("");
    public static final String upgradeSql = StringDecoder.decode("");

    public CacheDatabaseHelper(@Nullable Context context) {
        super(context, StringDecoder.decode(""), null, 2);
    }

    public static volatile CacheDatabaseHelper instance;

    @NonNull
    public static CacheDatabaseHelper getInstance(@NonNull Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (CacheDatabaseHelper.class) {
            if (instance == null) {
                instance = new CacheDatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(createSql);
        } catch (Throwable throwable) {
            Log.w(TAG, StringDecoder.decode(""), throwable);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(upgradeSql);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }
}
