package com.bramerel.edit.free.resource.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.resource.lock.ResourceDao;
import app.resource.lock.ResourceEntity;

/**
 * Database of unlocked resources (one row per resource id), shared by the whole process.
 */
@Database(entities = {ResourceEntity.class}, version = 1, exportSchema = false)
public abstract class ResourceDataBase extends RoomDatabase {
    public static final String DATABASE_NAME = "resource_lock.db";
    public static final Companion Companion = new Companion();
    public static volatile ResourceDataBase instance;

    public abstract ResourceDao getDao();

    public static final class Companion {
        public final ResourceDataBase getInstance(Context context) {
            ResourceDataBase database = instance;
            if (database == null) {
                synchronized (this) {
                    database = instance;
                    if (database == null) {
                        database = Room.databaseBuilder(context.getApplicationContext(), ResourceDataBase.class, DATABASE_NAME)
                                .fallbackToDestructiveMigration()
                                .build();
                        instance = database;
                    }
                }
            }
            return database;
        }
    }
}
