/*
 * Utility helpers for image handling: resolving a content Uri to a file path, checking that a path
 * exists on disk, and rendering a puzzle layout view into a new bitmap. Each method is static and
 * keeps no state.
 */
package app.grid.tile.layout.pattern;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import collage.widget.core.layout.puzzle.view.PuzzleLayoutView;

import java.io.File;

public class ImageFileChecker {
    public static String getRealPath(Context context, Uri uri) {
        Cursor cursor = null;
        String path = null;
        try {
            // The first row's "_data" column is taken as the path. The result stays null when the
            // query returns no cursor or no rows, or when any exception is thrown; the stack trace
            // is printed, not rethrown. The cursor is always closed in finally.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static boolean isFileExists(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return new File(url).exists();
    }

    public static Bitmap captureBitmap(PuzzleLayoutView layoutView) {
        layoutView.refresh();
        // Invalidation is only requested here; the draw below renders synchronously whatever state
        // refresh left.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            layoutView.invalidate();
        } else {
            layoutView.postInvalidate();
        }
        // The view must already be laid out with a non-zero size, because createBitmap rejects
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(layoutView.getWidth(), layoutView.getHeight(), Bitmap.Config.ARGB_8888);
        layoutView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
