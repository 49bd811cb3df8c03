package app.data.model.layout.database.page;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import app.common.util.StringDecoder;

public final class SolidCategoryDaoImpl implements SolidCategoryDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SolidCategory> __insertionAdapterOfSolidCategory;

    public final EntityDeletionOrUpdateAdapter<SolidCategory> __updateAdapterOfSolidCategory;

    public SolidCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSolidCategory = new EntityInsertionAdapter<SolidCategory>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SolidCategory category) {
                stmt.bindLong(1, category.getId());
                stmt.bindLong(2, category.getChildId());
                stmt.bindLong(3, category.getParentId());
                if (category.getChildName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, category.getChildName());
                }
                if (category.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, category.getIcon());
                }
                if (category.getBanner() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, category.getBanner());
                }
                if (category.getTopicAuthor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, category.getTopicAuthor());
                }
                stmt.bindLong(8, category.getTime());
            }
        };
        this.__updateAdapterOfSolidCategory = new EntityDeletionOrUpdateAdapter<SolidCategory>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SolidCategory category) {
                stmt.bindLong(1, category.getId());
                stmt.bindLong(2, category.getChildId());
                stmt.bindLong(3, category.getParentId());
                if (category.getChildName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, category.getChildName());
                }
                if (category.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, category.getIcon());
                }
                if (category.getBanner() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, category.getBanner());
                }
                if (category.getTopicAuthor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, category.getTopicAuthor());
                }
                stmt.bindLong(8, category.getTime());
                stmt.bindLong(9, category.getId());
            }
        };
        // Created but never kept; the statement is not used afterwards.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SolidCategory category) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSolidCategory.insert(category);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SolidCategory category) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSolidCategory.handle(category);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SolidCategory> findByParentId(long parentId) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTopicAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<SolidCategory> _result = new ArrayList<SolidCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SolidCategory _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpChildId;
                _tmpChildId = _cursor.getLong(_cursorIndexOfChildId);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final String _tmpChildName;
                if (_cursor.isNull(_cursorIndexOfChildName)) {
                    _tmpChildName = null;
                } else {
                    _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpBanner;
                if (_cursor.isNull(_cursorIndexOfBanner)) {
                    _tmpBanner = null;
                } else {
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                }
                final String _tmpTopicAuthor;
                if (_cursor.isNull(_cursorIndexOfTopicAuthor)) {
                    _tmpTopicAuthor = null;
                } else {
                    _tmpTopicAuthor = _cursor.getString(_cursorIndexOfTopicAuthor);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item = new SolidCategory(_tmpId,_tmpChildId,_tmpParentId,_tmpChildName,_tmpIcon,_tmpBanner,_tmpTopicAuthor,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
