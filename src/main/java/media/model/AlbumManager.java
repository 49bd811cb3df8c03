package media.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the device's photo and video albums (one per media store bucket) from the media store:
 * the local ones from the primary storage, the remote ones from the other mounted storage
 * volumes (SD cards, USB drives).
 */
public final class AlbumManager {

    private AlbumManager() {
    }

    public static List<Album<? extends Media>> loadLocal(Context context) {
        return load(context, MediaStore.VOLUME_EXTERNAL_PRIMARY);
    }

    public static List<Album<? extends Media>> loadRemote(Context context) {
        List<Album<? extends Media>> albums = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return albums;
        }
        Set<String> volumes = MediaStore.getExternalVolumeNames(context);
        for (String volume : volumes) {
            if (!MediaStore.VOLUME_EXTERNAL_PRIMARY.equals(volume)) {
                albums.addAll(load(context, volume));
            }
        }
        return albums;
    }

    private static List<Album<? extends Media>> load(Context context, String volume) {
        Uri images = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.getContentUri(volume) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videos = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Video.Media.getContentUri(volume) : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Map<Integer, List<Photo>> photos = new LinkedHashMap<>();
        Map<Integer, String> photoNames = new LinkedHashMap<>();
        Map<Integer, List<Video>> clips = new LinkedHashMap<>();
        Map<Integer, String> clipNames = new LinkedHashMap<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(images, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                int bucket = cursor.getInt(1);
                photoNames.put(bucket, cursor.getString(2));
                List<Photo> list = photos.computeIfAbsent(bucket, k -> new ArrayList<>());
                list.add(new Photo(cursor.getInt(0), bucket, cursor.getString(2), cursor.getLong(3),
                        cursor.getLong(4), ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getLong(5)));
            }
        }
        String[] videoProjection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
        try (Cursor cursor = context.getContentResolver().query(videos, videoProjection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                int bucket = cursor.getInt(1);
                clipNames.put(bucket, cursor.getString(2));
                List<Video> list = clips.computeIfAbsent(bucket, k -> new ArrayList<>());
                list.add(new Video(cursor.getInt(0), bucket, cursor.getString(2), cursor.getLong(3),
                        cursor.getLong(4), ContentUris.withAppendedId(videos, cursor.getLong(0)), cursor.getLong(5),
                        cursor.getLong(6)));
            }
        }
        List<Album<? extends Media>> albums = new ArrayList<>();
        for (Map.Entry<Integer, List<Photo>> e : photos.entrySet()) {
            albums.add(new PhotoAlbum(e.getKey(), photoNames.get(e.getKey()), e.getValue()));
        }
        for (Map.Entry<Integer, List<Video>> e : clips.entrySet()) {
            albums.add(new VideoAlbum(e.getKey(), clipNames.get(e.getKey()), e.getValue()));
        }
        return albums;
    }
}
