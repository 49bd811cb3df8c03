package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import app.store.db.DbOpenHelper;

import app.common.util.StringDecoder;

import app.common.util.io.IoUtils;

public class DbProvider extends ContentProvider {

    public static volatile Boolean providerFlag;

    static {
        // result unused
        StringDecoder.decode("");
    }

    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public SQLiteOpenHelper dbHelper = null;

    public HashMap<String, String> tableCache = new HashMap<String, String>();

    @Override
    public boolean onCreate() {

        String authority = getAuthority(getContext());

        uriMatcher.addURI(authority, StringDecoder.decode(""), 0);
        uriMatcher.addURI(authority, StringDecoder.decode(""), 1);
        uriMatcher.addURI(authority, StringDecoder.decode(""), 2);

        return true;
    }

    @Override
    public synchronized int delete(@NonNull Uri uri, String s, String[] args) {

        String name = getTableName(uri);

        try {
            ensureHelper();

            SQLiteDatabase database = dbHelper.getWritableDatabase();

            int rtn = database.delete(name, s, args);

            if (TextUtils.equals(name, StringDecoder.decode(""))) {

                if (args == null || args.length < 1) {
                    if (tableCache != null) {
                        tableCache.clear();
                    }
                } else {

                    if (tableCache != null) {
                        tableCache.remove(args[0]);
                    }

                    loadCache(database, uri);
                }
            }

            return rtn;
        } catch (Exception ignore) {
        }

        return -1;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return StringDecoder.decode("");
    }

    @Override
    public synchronized Uri insert(@NonNull Uri uri, ContentValues contentValues) {

        String name = getTableName(uri);

        try {
            ensureHelper();

            SQLiteDatabase database = dbHelper.getWritableDatabase();

            int match = uriMatcher.match(uri);

            long insert = database.replaceOrThrow(name, null, contentValues);

            if (insert < 0) {
                return null;
            }

            if (match == 2) {

                String key = String.valueOf(contentValues.get(StringDecoder.decode("")));
                String value = String.valueOf(contentValues.get(StringDecoder.decode("")));

                if (tableCache == null || tableCache.isEmpty()) {
                    loadCache(database, uri);
                }

                tableCache.put(key, value);
            }

            return Uri.withAppendedPath(getRowUri(getContext()), String.valueOf(insert));
        } catch (Exception ignore) {
        }

        return null;
    }

    @Nullable
    @Override
    public synchronized Cursor query(@NonNull Uri uri, String[] strings, String s, String[] args, String s1) {

        final String name = getTableName(uri);

        // this table is answered from the in-memory cache
        if (name.equals(StringDecoder.decode(""))) {

            try {
                ensureHelper();

                SQLiteDatabase database = dbHelper.getWritableDatabase();

                loadCache(database, uri);

                if (args != null && args.length >= 1) {

                    MatrixCursor matrixCursor = new MatrixCursor(new String[] {StringDecoder.decode("")});

                    matrixCursor.addRow(new Object[] {tableCache.get(args[0])});

                    return matrixCursor;
                }
            } catch (Exception ignore) {
            }

            return null;
        }

        try {

            ensureHelper();

            SQLiteDatabase database = dbHelper.getWritableDatabase();

            Cursor cursor = database.query(name, strings, s, args, null, null, s1);

            return cursor;
        } catch (Exception ignore) {
        }

        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues contentValues, String s, String[] strings) {

        String name = getTableName(uri);

        try {
            ensureHelper();

            SQLiteDatabase database = dbHelper.getWritableDatabase();

            int rtn = database.update(name, contentValues, s, strings);

            return rtn;
        } catch (Exception ignore) {
        }

        return -1;
    }

    public final String getTableName(Uri uri) {

        String name;

        int match = uriMatcher.match(uri);

        switch (match) {

            case 1: {
                name = StringDecoder.decode("");
                break;
            }

            case 2: {
                name = StringDecoder.decode("");
                break;
            }

            default: {
                name = StringDecoder.decode("");
                break;
            }
        }

        return name;
    }

    public final synchronized void loadCache(SQLiteDatabase database, Uri uri) {

        if (tableCache == null) {
            tableCache = new HashMap<String, String>();
        }

        if (tableCache.isEmpty()) {

            Cursor cursor = database.query(getTableName(uri), null, null, null, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {

                            String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                            tableCache.put(key, value);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ignore) {
                } finally {

                    IoUtils.closeQuietly(cursor);
                }
            }
        }
    }

    public final void ensureHelper() {

        if (dbHelper == null) {
            dbHelper = new DbOpenHelper(getContext());
        }
    }

    public static Uri getRowUri(Context context) {
        return buildUri(context, 0);
    }

    public static Uri getAccountUri(Context context) {
        return getRowUri(context);
    }

    public static Uri getSecondaryUri(Context context) {
        return buildUri(context, 2);
    }

    public static Uri getPrimaryUri(Context context) {
        return buildUri(context, 1);
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + StringDecoder.decode("");
    }

    public static Uri getBaseUri(Context context) {

        String authority = getAuthority(context);
        Uri uri = Uri.parse(StringDecoder.decode("") + authority);

        return uri;
    }

    public static Uri buildUri(Context context, int kind) {

        Uri uri = getBaseUri(context);

        switch (kind) {

            case 0: {

                return Uri.withAppendedPath(uri, StringDecoder.decode(""));
            }

            case 1: {
                return Uri.withAppendedPath(uri, StringDecoder.decode(""));
            }

            case 2: {
                return Uri.withAppendedPath(uri, StringDecoder.decode(""));
            }
        }

        return Uri.withAppendedPath(uri, StringDecoder.decode(""));
    }

}
