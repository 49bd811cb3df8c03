package com.bramerel.edit.free.portrait.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.common.util.StringDecoder;
import app.data.room.portrait.dao.entity.PortraitEntity;
import app.data.room.portrait.dao.entity.PortraitDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {PortraitEntity.class}, exportSchema = false, version = 1)
public abstract class PortraitDatabase extends androidx.room.RoomDatabase {

    public static volatile PortraitDatabase INSTANCE;
    private static final String DATABASE_NAME = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);
    public abstract PortraitDao getPortraitDao();
    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final PortraitDatabase getInstance(Context context) {
            PortraitDatabase instance = PortraitDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = PortraitDatabase.INSTANCE;
                    if (instance == null) {
                        instance = PortraitDatabase.Companion.buildDatabase(context);
                        PortraitDatabase.INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
        public final PortraitDatabase buildDatabase(Context context) {
            Context applicationContext = context.getApplicationContext();
            RoomDatabase build = Room.databaseBuilder(applicationContext, PortraitDatabase.class, PortraitDatabase.DATABASE_NAME).build();
            return (PortraitDatabase) build;
        }
    }
}
