package app.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.account.store.RecordStore;

import app.common.util.StringDecoder;

public class DbOpenHelper extends SQLiteOpenHelper {

    public Context appContext;

    public DbOpenHelper(Context context) {
        super(context, StringDecoder.decode(""), null, 5);
        this.appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        DbManager.createSchema(db);
        TableCreator.create(db);
        ProviderKeyValueStore.DbManager.create(db);
        db.setTransactionSuccessful();
        db.endTransaction();

        DbManager.migrateLegacyDatabase(appContext, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            ProviderKeyValueStore.DbManager.create(db);
        }

        if (oldVersion < 4) {
            DbManager.createTable(db);
            RecordStore.migrate(appContext.getApplicationContext(), null);
        }
    }
}
