/*
 * A Room database over two entity tables, shared as one lazily built instance per process. Callers
 * use Companion.getDatabase, which reads the volatile static field, locks on the companion, and
 * builds and stores a database only if the field is still null.
 */
package com.bramerel.edit.free.store.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.model.layout.database.page.SolidCategory;
import app.data.model.layout.database.page.SolidCategoryDao;
import app.data.model.layout.database.page.SolidMaterial;
import app.data.model.layout.database.page.SolidMaterialDao;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(
        entities = {SolidCategory.class, SolidMaterial.class},
        version = 1,
        exportSchema = false
)
public abstract class SolidStoreDatabase extends RoomDatabase {

    public abstract SolidCategoryDao getSecondaryDao();

    public abstract SolidMaterialDao getPrimaryDao();

    // Volatile, so that other threads see a database once it has been stored here.
    public static volatile SolidStoreDatabase instance;

    public static final SolidStoreDatabase.Companion Companion;

    static {
        // The decoded value is not kept here.
        StringDecoder.decode("EQFMeB4VR103");
        Companion = new SolidStoreDatabase.Companion((DefaultConstructorMarker) null);
    }

    public static final void setInstance(SolidStoreDatabase database) {
        instance = database;
    }

    public static final SolidStoreDatabase getInstance() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public final SolidStoreDatabase buildDatabase(Context context) {
            // The application context keeps the database from holding a shorter-lived context
            // passed in.
            Context appContext = context.getApplicationContext();
            String databaseName = StringDecoder.decode("EQFMeB4VR103");
            // allowMainThreadQueries turns off Room's main-thread check, so DAO calls on the UI
            // thread do not throw.
            RoomDatabase database = Room.databaseBuilder(appContext, SolidStoreDatabase.class, databaseName).allowMainThreadQueries().build();
            return (SolidStoreDatabase) database;
        }

        // Double-checked locking around the shared instance.
        public final SolidStoreDatabase getDatabase(Context context) {
            SolidStoreDatabase instance = SolidStoreDatabase.getInstance();
            if (instance == null) {
                synchronized (this) {
                    // Re-read under the lock because another thread may have stored a database
                    // since the first check, and without this a second one would be built.
                    instance = SolidStoreDatabase.getInstance();
                    if (instance == null) {
                        SolidStoreDatabase database = SolidStoreDatabase.Companion.buildDatabase(context);
                        SolidStoreDatabase.setInstance(database);
                        instance = database;
                    }
                }
            }
            return instance;
        }

        /**
         * Takes a marker that is ignored and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
