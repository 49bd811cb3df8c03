/*
 * Reads entries from MediaStore's external image table. getAlbums returns one Album per distinct
 * bucket, with Camera-folder buckets moved to the front. getImages lists the existing files of one
 * bucket, newest first. Both close their cursor in finally. getAlbums swallows any exception and
 * returns the albums gathered so far, while getImages lets exceptions reach the caller.
 */
package app.grid.tile.layout.pattern;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;

public class MediaStoreHelper {

    public static List<Album> getAlbums(Context context) {
        // Bucket ids already seen, so each bucket yields at most one Album, built from its first
        // row in display-name order.
        List<String> idIdxes = new ArrayList<>();
        List<Album> arrAlbums = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            if (cursor != null && cursor.moveToFirst()) {
                //循环遍历，取得图片的相关信息
                do {
                    Album ia = new Album();
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    if (!idIdxes.contains(bucketId)) {
                        idIdxes.add(bucketId);
                        String bucketName = cursor.getString(
                                cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        if (TextUtils.isEmpty(bucketName)) {
                            // Inside a do-while, continue jumps to moveToNext, so the scan goes
                            // on. The id was already recorded, so later rows of an unnamed bucket
                            // are skipped too.
                            continue;
                        }
                        ia.setBucketId(bucketId);
                        ia.setName(bucketName);
                        // Only the path of the bucket's first row is tested. Each match is
                        // inserted at index 0, so when several buckets match, the last one found
                        // ends up first.
                        if (path.contains(Environment.DIRECTORY_DCIM + "/Camera/")) {
                            arrAlbums.add(0, ia);
                        } else {
                            arrAlbums.add(ia);
                        }
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrAlbums;
    }

    public static List<MediaItem2> getImages(Context context, String albumId) {
        List<MediaItem2> list = new ArrayList<>();
        Cursor cursor = null;
        // These six values fill the six placeholders in order: the bucket id, then the five
        // allowed MIME types.
        String[] extraAllPhotoAlbumArgs =
                {String.valueOf(albumId), "image/jpeg", "image/png", "image/jpg", "image/webp", "image/x-ms-bmp"};
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED},
                    MediaStore.Images.Media.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + " IN(?,?,?,?,?)",
                    extraAllPhotoAlbumArgs,
                    "COALESCE(" + MediaStore.Images.Media.DATE_TAKEN + ',' + MediaStore.Images.Media.DATE_ADDED + ")" + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(0);
                    long dateTaken = cursor.getLong(1);
                    // A zero DATE_TAKEN falls back to DATE_ADDED, which MediaStore keeps in
                    // seconds. Multiplying by 1000 gives milliseconds, so 1500 becomes 1500000.
                    if (dateTaken == 0) {
                        dateTaken = cursor.getLong(2) * 1000;
                    }
                    // Rows whose file check fails are dropped, so the list can be shorter than the
                    // cursor.
                    if (ImageFileChecker.isFileExists(path)) {
                        MediaItem2 albumItem = new MediaItem2(path, dateTaken);
                        list.add(albumItem);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

}
