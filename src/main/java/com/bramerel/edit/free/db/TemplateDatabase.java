package com.bramerel.edit.free.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.template.usage.TemplateUseDao;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.common.util.StringDecoder;

@Database(entities = {TemplateUseRecord.class}, version = 1, exportSchema = false)
public abstract class TemplateDatabase extends RoomDatabase {
    public static final Companion companion;
    public static volatile TemplateDatabase instance;

    static {
        // decoded once when the class loads; the result is not kept
        StringDecoder.decode("");
        companion = new Companion();
    }

    public abstract TemplateUseDao getTemplateDao();

    public static final class Companion {
        public Companion() {
        }

        public final TemplateDatabase buildDatabase(Context context) {
            RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), TemplateDatabase.class, StringDecoder.decode("")).fallbackToDestructiveMigration().build();
            return (TemplateDatabase) build;
        }

        public final TemplateDatabase getDatabase(Context context) {
            TemplateDatabase templateDatabase = instance;
            if (templateDatabase == null) {
                synchronized (this) {
                    TemplateDatabase templateDatabase2 = instance;
                    templateDatabase = templateDatabase2;
                    if (templateDatabase2 == null) {
                        Companion companion2 = TemplateDatabase.companion;
                        TemplateDatabase buildDatabase = companion2.buildDatabase(context);
                        instance = buildDatabase;
                        templateDatabase = buildDatabase;
                    }
                }
            }
            return templateDatabase;
        }
    }
}
