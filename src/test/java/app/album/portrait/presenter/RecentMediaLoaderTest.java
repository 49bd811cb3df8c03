package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore.Images.Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.album.image.GalleryAlbumQueriesTest;
import app.gallery.model.MediaItem2;

/** The picker's recent photos: sticker, cache and temporary pictures left out, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RecentMediaLoaderTest {
    private Context context;
    private GalleryAlbumQueriesTest.SqlMediaStore store;

    @Before
    public void setUp() {
        store = Robolectric.buildContentProvider(GalleryAlbumQueriesTest.SqlMediaStore.class).create("media").get();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        store.shutdown();
    }

    private void insert(String path, long modifiedSeconds) {
        ContentValues values = new ContentValues();
        values.put(Media.DATA, path);
        values.put(Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(Media.BUCKET_ID, 1);
        values.put(Media.BUCKET_DISPLAY_NAME, "b");
        values.put(Media.MIME_TYPE, "image/jpeg");
        values.put(Media.DATE_MODIFIED, modifiedSeconds);
        values.put(Media.DATE_ADDED, modifiedSeconds);
        context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void recentPhotosLeaveOutStickerAndTemporaryPicturesNewestFirst() {
        insert("/sdcard/DCIM/Camera/old.jpg", 1000);
        insert("/sdcard/DCIM/Sticker/sticker.png", 4000);
        insert("/sdcard/Pictures/quanodor_tmp.jpg", 3000);
        insert("/sdcard/DCIM/Camera/new.jpg", 2000);

        ArrayList<MediaItem2> recent = new RecentMediaLoader(context, new MediaSelectPresenter()).load();

        assertEquals(2, recent.size());
        assertEquals("/sdcard/DCIM/Camera/new.jpg", recent.get(0).getPath());
        assertEquals("/sdcard/DCIM/Camera/old.jpg", recent.get(1).getPath());
    }
}
