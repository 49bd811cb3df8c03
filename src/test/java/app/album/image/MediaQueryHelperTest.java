package app.album.image;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.gallery.model.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class MediaQueryHelperTest {

    /** A media store holding one photo and one video. */
    public static class FakeMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {7L, "beach.jpg", "/sdcard/DCIM/Camera/beach.jpg", "Camera", 1000L, "image/jpeg", 0L});
            cursor.addRow(new Object[] {8L, "clip.mp4", "/sdcard/DCIM/Camera/clip.mp4", "Camera", 2000L, "video/mp4", 0L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void allImageListHoldsThePicturesOfTheStoreAsPickerItems() {
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");

        ArrayList<MediaItem2> list = MediaQueryHelper.getAllImageList(RuntimeEnvironment.getApplication());

        assertEquals(1, list.size());
        MediaItem2 photo = list.get(0);
        assertEquals("/sdcard/DCIM/Camera/beach.jpg", photo.path);
        assertEquals(7L, photo.getId());
        assertEquals("Camera", photo.getBucketName());
        assertEquals(1000L, photo.getDateTaken().getTime());
    }
}
