package app.album.image;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore.Images.Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;

/** The albums and photos the gallery loader reads, from rows inserted into the media store. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumQueriesTest {

    /** A media store over an in-memory table, answering selection, order and limit as SQL. */
    public static class SqlMediaStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT, mime_type TEXT,"
                    + " date_modified INTEGER, datetaken INTEGER, date_added INTEGER, _size INTEGER,"
                    + " width INTEGER, height INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("images", projection, selection, args, null, null, sort);
        }
        @Override public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal signal) {
            String limit = q.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                    ? String.valueOf(q.getInt(ContentResolver.QUERY_ARG_LIMIT)) : null;
            return db.query("images", projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                    q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
        }
        @Override public void shutdown() { db.close(); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Context context;
    private SqlMediaStore store;

    @Before
    public void setUp() {
        store = Robolectric.buildContentProvider(SqlMediaStore.class).create("media").get();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        store.shutdown();
    }

    private void insert(String path, long bucketId, String bucket, String mime, long modifiedSeconds) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, path);
        values.put(Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(Media.BUCKET_ID, bucketId);
        values.put(Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(Media.MIME_TYPE, mime);
        values.put(Media.DATE_MODIFIED, modifiedSeconds);
        values.put(Media.DATE_ADDED, modifiedSeconds);
        context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void albumsListTheKeywordFoldersFirstEachWithItsNewestPictureAndCount() {
        insert("/sdcard/Trips/sea.jpg", 9, "Trips", "image/jpeg", 3000);
        insert("/sdcard/Pictures/Screenshots/s.png", 2, "Screenshots", "image/png", 2500);
        insert("/sdcard/DCIM/Camera/old.jpg", 1, "Camera", "image/jpeg", 1000);
        insert("/sdcard/DCIM/Camera/new.jpg", 1, "Camera", "image/jpeg", 2000);

        List<GalleryAlbum> albums = MediaQueryHelper.getAlbums(context);

        assertEquals(3, albums.size());
        assertEquals("Camera", albums.get(0).getName());
        assertEquals("Screenshots", albums.get(1).getName());
        assertEquals("Trips", albums.get(2).getName());
        // The album id rides in dateTaken, as the album list reads it.
        assertEquals(1L, albums.get(0).getDateTaken());
        assertEquals("/sdcard/DCIM/Camera/new.jpg", albums.get(0).getPath());
        assertEquals(2, albums.get(0).getCount());
    }

    @Test
    public void albumPhotosHoldOnlyThatAlbumsPicturesNewestFirst() {
        insert("/sdcard/DCIM/Camera/old.jpg", 1, "Camera", "image/jpeg", 1000);
        insert("/sdcard/DCIM/Camera/clip.mp4", 1, "Camera", "video/mp4", 1500);
        insert("/sdcard/Trips/sea.jpg", 9, "Trips", "image/jpeg", 3000);
        insert("/sdcard/DCIM/Camera/new.jpg", 1, "Camera", "image/jpeg", 2000);

        List<MediaItem2> photos = MediaQueryHelper.getAlbumPhotos(context, 1);

        assertEquals(2, photos.size());
        assertEquals("/sdcard/DCIM/Camera/new.jpg", photos.get(0).getPath());
        assertEquals("/sdcard/DCIM/Camera/old.jpg", photos.get(1).getPath());
        assertEquals("Camera", photos.get(0).getBucketName());
    }

    @Test
    public void aRowWithoutMimeTypeDoesNotCutTheAlbumShort() {
        insert("/sdcard/DCIM/Camera/old.jpg", 1, "Camera", "image/jpeg", 1000);
        insert("/sdcard/DCIM/Camera/pending", 1, "Camera", null, 2000);

        assertEquals(1, MediaQueryHelper.getAlbumPhotos(context, 1).size());
    }

    @Test
    public void recentPhotosStopAtTheLimitAndLeaveOutTheCacheFolders() {
        insert("/sdcard/a.jpg", 3, "Pictures", "image/jpeg", 1000);
        insert("/sdcard/b.jpg", 3, "Pictures", "image/jpeg", 2000);
        insert("/sdcard/img_cache/c.jpg", 4, "img_cache", "image/jpeg", 4000);
        insert("/sdcard/d.jpg", 3, "Pictures", "image/jpeg", 3000);

        List<MediaItem2> recent = MediaQueryHelper.getRecentPhotos(context, 2);

        assertEquals(2, recent.size());
        assertEquals("/sdcard/d.jpg", recent.get(0).getPath());
        assertEquals("/sdcard/b.jpg", recent.get(1).getPath());
    }
}
