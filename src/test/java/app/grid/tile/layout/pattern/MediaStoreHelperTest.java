package app.grid.tile.layout.pattern;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.gallery.model.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String present;

    /** Folders in the order the store lists them: a screenshot folder, the camera, an unnamed one. */
    public static class FakeMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (projection.length == 3 && "bucket_id".equals(projection[0])) {
                cursor.addRow(new Object[] {"11", "Screenshots", "/sdcard/Pictures/Screenshots/a.png"});
                cursor.addRow(new Object[] {"11", "Screenshots", "/sdcard/Pictures/Screenshots/b.png"});
                cursor.addRow(new Object[] {"22", "Camera", "/sdcard/DCIM/Camera/c.jpg"});
                cursor.addRow(new Object[] {"33", "", "/sdcard/x/d.jpg"});
            } else {
                cursor.addRow(new Object[] {present, 0L, 1700000000L});
                cursor.addRow(new Object[] {"/sdcard/gone.jpg", 5L, 0L});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void albumsAreOnePerFolderWithTheCameraFirstAndUnnamedFoldersLeftOut() {
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");

        List<Album> albums = MediaStoreHelper.getAlbums(RuntimeEnvironment.getApplication());

        assertEquals(2, albums.size());
        assertEquals("22", albums.get(0).getBucketId());
        assertEquals("Camera", albums.get(0).getName());
        assertEquals("Screenshots", albums.get(1).getName());
    }

    @Test
    public void imagesWhoseFileIsGoneAreLeftOutAndAMissingTakenDateUsesTheAddedSeconds() throws Exception {
        File photo = folder.newFile("p.jpg");
        present = photo.getPath();
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");

        List<MediaItem2> images = MediaStoreHelper.getImages(RuntimeEnvironment.getApplication(), "22");

        assertEquals(1, images.size());
        assertEquals(present, images.get(0).path);
        assertEquals(1700000000000L, images.get(0).getDateTaken().getTime());
    }
}
