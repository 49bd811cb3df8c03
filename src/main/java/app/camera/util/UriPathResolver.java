package app.camera.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathResolver {
    /**
     * 根据传入的uri获取 文件path
     */
    public static String resolvePath(Context context, Uri uri) {
        // Starts empty, so any other scheme returns "". A content Uri with no row or no DATA
        // column returns null instead.
        String result = "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String uriPath = uri.getEncodedPath();
            if (uriPath != null) {
                // Decoding turns escapes such as %20 into spaces before the path is matched
                // against stored DATA values.
                result = Uri.decode(uriPath);
                Cursor cursor = null;
                try {
                    ContentResolver resolver = context.getContentResolver();
                    String where = "(" + MediaStore.Images.Media.DATA + "=?)";
                    final String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{result}, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        // Walks every matching row, so the last row's DATA wins. With no rows,
                        // moveToFirst leaves the cursor after the end and the decoded path is
                        // returned unchanged.
                        while (!cursor.isAfterLast()) {
                            result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = null;
            Cursor cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(uri, projection, null, null,
                        null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            result = path;
        }
        return result;
    }
}
