/*
 * Base for data-access classes sharing one SQLiteDatabase: subclasses open transactions on db, end
 * them with finishTransaction, and pass each cursor to closeCursor, which ignores null.
 */
package app.stats;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.adid.helper.ResourceUtils;

public abstract class BaseDao {
    public final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase db) {
        this.db = db;
    }

    public static void closeCursor(Cursor c) {
        if (c == null) {
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ResourceUtils.closeQuietly(c);
        } else {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final void finishTransaction() {
        try {
            // endTransaction commits only if setTransactionSuccessful ran first and otherwise
            // rolls back; the inTransaction check skips it when nothing is open.
            if (db.inTransaction()) db.endTransaction();
        } catch (Exception ignored) {
        }
    }
}
