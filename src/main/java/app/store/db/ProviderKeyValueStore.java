package app.store.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

import app.common.util.io.IoUtils;
import app.common.util.StringDecoder;

public class ProviderKeyValueStore {
    public static final String KEY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static class DbManager {

        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        public static void create(SQLiteDatabase db) {
            db.execSQL(StringDecoder.decode(""));
        }
    }

    public static void setValue(Context context, String value) {
        putValue(context, KEY, value);
    }

    public static String getValue(Context context, String tableId) {
        String value = null;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = DbProvider.getSecondaryUri(context);
        String where = StringDecoder.decode("");
        String[] args = new String[]{tableId};
        Cursor cursor = resolver.query(uri, null, where, args, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Exception ignored) {
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }
        return value;
    }


    public static <T> boolean putValue(Context context, String key, T t) {
        ContentValues values = new ContentValues(2);
        values.put(StringDecoder.decode(""), key);
        String simpleName = t.getClass().getSimpleName();
        // 按类名哈希判断是否支持该类型的值
        boolean supported;
        switch (simpleName.hashCode()) {
            case -1808118735:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            case -672261858:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            case 2374300:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            case 67973692:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            case 1729365000:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            case 2052876273:
                supported = simpleName.equals(StringDecoder.decode(""));
                break;
            default:
                supported = false;
                break;
        }
        if (!supported) {
            return false;
        }
        String valueColumn = StringDecoder.decode("");
        try {
            values.put(valueColumn, String.valueOf(t));
            ContentResolver resolver = context.getContentResolver();
            Uri result = resolver.insert(DbProvider.getSecondaryUri(context), values);
            return result != null;
        } catch (Exception e) {
            return false;
        }
    }
}
