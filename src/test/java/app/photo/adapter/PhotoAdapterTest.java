package app.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.util.PartnerAppHelper;
import app.gallery.model.MediaItem2;
import app.grid.tile.layout.pattern.Album;

/**
 * The single-photo picker adapter: one photo of the album is selected at a time; a tap on another
 * photo moves the selection and tells the listener, a tap on the selected photo changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdapterTest {
    private final Context savedContext = PartnerAppHelper.context;

    /** The media store with two photos of album 7. */
    public static class TwoPhotos extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path, 1000L, 1L});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void restore() {
        PartnerAppHelper.context = savedContext;
        TwoPhotos.paths.clear();
    }

    @Test
    public void oneSelectedPhotoAtATime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PartnerAppHelper.context = context;
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(context.getCacheDir(), name);
            assertTrue(file.createNewFile() || file.exists());
            TwoPhotos.paths.add(file.getAbsolutePath());
        }
        Robolectric.setupContentProvider(TwoPhotos.class, "media");
        Album album = new Album();
        album.setBucketId("7");
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.setPhotos(Collections.singletonList(album));
        List<MediaItem2> picked = new ArrayList<>();
        adapter.setSelectListener((media, position) -> picked.add(media));

        adapter.loadChild(0);
        for (int i = 0; i < 200 && adapter.getChildCount(0) == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getChildCount(0));

        adapter.onItemClick(0, 0);
        adapter.onItemClick(0, 1);
        adapter.onItemClick(0, 1);

        assertEquals(2, picked.size());
        assertEquals(TwoPhotos.paths.get(0), picked.get(0).getPath());
        assertEquals(TwoPhotos.paths.get(1), picked.get(1).getPath());
        assertFalse(picked.get(0).isSelected());
        assertTrue(picked.get(1).isSelected());
    }
}
