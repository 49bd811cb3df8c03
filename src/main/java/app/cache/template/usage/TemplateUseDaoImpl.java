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
 * The Room implementation of {@link TemplateUseDao} over the template_use_record table.
 */
public final class TemplateUseDaoImpl implements TemplateUseDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<TemplateUseRecord> insertionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public TemplateUseDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TemplateUseRecord>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `template_use_record` (`AUTO_ID`,`TEMPLATE_ID`,`TEMPLATE_NAME`,"
                        + "`CATEGORY_ID`,`CATEGORY_NAME`,`ZIP_URL`,`COVER_URL`,`FINISH_FILE_PATH`,`TEMPLATE_WIDTH`,"
                        + "`TEMPLATE_HEIGHT`,`CREATE_TIME`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TemplateUseRecord record) {
                statement.bindLong(1, record.getId());
                bindText(statement, 2, record.getTemplateId());
                bindText(statement, 3, record.getTemplateName());
                bindText(statement, 4, record.getCategoryId());
                bindText(statement, 5, record.getCategoryName());
                bindText(statement, 6, record.getZipUrl());
                bindText(statement, 7, record.getCoverUrl());
                bindText(statement, 8, record.getFinishFilePath());
                statement.bindLong(9, record.getTemplateWidth());
                statement.bindLong(10, record.getTemplateHeight());
                statement.bindLong(11, record.getCreateTime());
                bindText(statement, 12, record.getRemark());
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(TemplateUseRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(record);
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
                result.add(new TemplateUseRecord(cursor.getLong(id), text(cursor, templateId),
                        text(cursor, templateName), text(cursor, categoryId), text(cursor, categoryName),
                        text(cursor, zipUrl), text(cursor, coverUrl), text(cursor, finishFilePath),
                        cursor.getInt(width), cursor.getInt(height), cursor.getLong(createTime),
                        text(cursor, remark)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void deleteById(String templateId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        bindText(statement, 1, templateId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
