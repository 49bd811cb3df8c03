package app.data.room.portrait.dao.entity;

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

import app.common.util.StringDecoder;

public final class PortraitDaoImpl implements PortraitDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final EntityInsertionAdapter<PortraitEntity> __insertionAdapterOfPortraitEntity;

    public PortraitDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPortraitEntity = new EntityInsertionAdapter<PortraitEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, PortraitEntity __value) {
                __stmt.bindLong(1, __value.getId());
                __stmt.bindLong(2, __value.getPictureId());
                if (__value.getPicturePath() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, __value.getPicturePath());
                }
                final int _tmp;
                _tmp = __value.getHasFace() ? 1 : 0;
                __stmt.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(List<PortraitEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPortraitEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PortraitEntity> getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfHasFace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<PortraitEntity> _result = new ArrayList<PortraitEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PortraitEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpPictureId;
                _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId);
                final String _tmpPicturePath;
                if (_cursor.isNull(_cursorIndexOfPicturePath)) {
                    _tmpPicturePath = null;
                } else {
                    _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
                }
                final boolean _tmpHasFace;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasFace);
                _tmpHasFace = _tmp != 0;
                _item = new PortraitEntity(_tmpId,_tmpPictureId,_tmpPicturePath,_tmpHasFace);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
