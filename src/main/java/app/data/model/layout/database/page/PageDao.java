package app.data.model.layout.database.page;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link SolidMaterialDao}: materials keyed by their resource id.
 */
public final class PageDao implements SolidMaterialDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SolidMaterial> __insertionAdapterOfSolidMaterial;

    public PageDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSolidMaterial = new EntityInsertionAdapter<SolidMaterial>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `solid_material` (`id`,`_resId`,`title`,`type`,`description`,`content`,"
                        + "`preview`,`banner`,`origin`,`sticker_type`,`local`,`topic_id`,`topic_name`,`time`,`downloaded`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SolidMaterial material) {
                stmt.bindLong(1, material.id);
                bindText(stmt, 2, material.resId);
                bindText(stmt, 3, material.title);
                stmt.bindLong(4, material.type);
                bindText(stmt, 5, material.description);
                bindText(stmt, 6, material.content);
                bindText(stmt, 7, material.preview);
                bindText(stmt, 8, material.banner);
                bindText(stmt, 9, material.origin);
                stmt.bindLong(10, material.stickerType);
                bindText(stmt, 11, material.local);
                stmt.bindLong(12, material.topicId);
                bindText(stmt, 13, material.topicName);
                stmt.bindLong(14, material.time);
                stmt.bindLong(15, material.downloaded ? 1 : 0);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SolidMaterial material) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSolidMaterial.insert(material);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public SolidMaterial getByResId(String resourceId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from solid_material where _resId = ?", 1);
        if (resourceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, resourceId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SolidMaterial(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    text(cursor, "_resId"),
                    text(cursor, "title"),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                    text(cursor, "description"),
                    text(cursor, "content"),
                    text(cursor, "preview"),
                    text(cursor, "banner"),
                    text(cursor, "origin"),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sticker_type")),
                    text(cursor, "local"),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "topic_id")),
                    text(cursor, "topic_name"),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloaded")) != 0);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
