package app.cache.template.usage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;

/**
 * Room's implementation of {@link TemplateUseDao}, written as its annotation processor would.
 */
public final class TemplateUseDaoImpl implements TemplateUseDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<TemplateUseRecord> insertAdapter;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public TemplateUseDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<TemplateUseRecord>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `template_use_record` (`AUTO_ID`,`TEMPLATE_ID`,`TEMPLATE_NAME`,"
                        + "`CATEGORY_ID`,`CATEGORY_NAME`,`ZIP_URL`,`COVER_URL`,`FINISH_FILE_PATH`,`TEMPLATE_WIDTH`,"
                        + "`TEMPLATE_HEIGHT`,`CREATE_TIME`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TemplateUseRecord value) {
                stmt.bindLong(1, value.getId());
                bindString(stmt, 2, value.getTemplateId());
                bindString(stmt, 3, value.getTemplateName());
                bindString(stmt, 4, value.getCategoryId());
                bindString(stmt, 5, value.getCategoryName());
                bindString(stmt, 6, value.getZipUrl());
                bindString(stmt, 7, value.getCoverUrl());
                bindString(stmt, 8, value.getFinishFilePath());
                stmt.bindLong(9, value.getTemplateWidth());
                stmt.bindLong(10, value.getTemplateHeight());
                stmt.bindLong(11, value.getCreateTime());
                bindString(stmt, 12, value.getRemark());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM template_use_record WHERE TEMPLATE_ID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM template_use_record";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(TemplateUseRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<TemplateUseRecord> getRecent(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM template_use_record ORDER BY CREATE_TIME DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "AUTO_ID");
            int templateId = CursorUtil.getColumnIndexOrThrow(cursor, "TEMPLATE_ID");
            int templateName = CursorUtil.getColumnIndexOrThrow(cursor, "TEMPLATE_NAME");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CATEGORY_ID");
            int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "CATEGORY_NAME");
            int zipUrl = CursorUtil.getColumnIndexOrThrow(cursor, "ZIP_URL");
            int coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "COVER_URL");
            int finishFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "FINISH_FILE_PATH");
            int width = CursorUtil.getColumnIndexOrThrow(cursor, "TEMPLATE_WIDTH");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "TEMPLATE_HEIGHT");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            int remark = CursorUtil.getColumnIndexOrThrow(cursor, "REMARK");
            List<TemplateUseRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TemplateUseRecord(cursor.getLong(id), cursor.getString(templateId),
                        cursor.getString(templateName), cursor.getString(categoryId), cursor.getString(categoryName),
                        cursor.getString(zipUrl), cursor.getString(coverUrl), cursor.getString(finishFilePath),
                        cursor.getInt(width), cursor.getInt(height), cursor.getLong(createTime),
                        cursor.getString(remark)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteById(String templateId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        bindString(stmt, 1, templateId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void clear() {
        deleteAll();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
