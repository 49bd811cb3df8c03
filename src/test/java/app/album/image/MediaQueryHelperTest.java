package app.album.image;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.gallery.core.media.model.BucketItem;

@RunWith(RobolectricTestRunner.class)
public class MediaQueryHelperTest {

    /** A media store holding rows of bucket id, bucket name, date modified, path, mime type, newest first. */
    public static class FakeMedia extends ContentProvider {
        static final Object[][] ROWS = {
                {7L, "Trip", 300L, "/sdcard/Trip/c.jpg", "image/jpeg"},
                {1L, "Camera", 200L, "/sdcard/DCIM/Camera/b.jpg", "image/jpeg"},
                {7L, "Trip", 100L, "/sdcard/Trip/a.jpg", "image/jpeg"},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"bucket_id", "bucket_display_name",
                    "date_modified", "_data", "mime_type"});
            for (Object[] row : ROWS) {
                if (selection.startsWith("bucket_id") && !args[0].equals(String.valueOf(row[0]))) {
                    continue;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void keywordAlbumsComeFirstAndEachAlbumIsDescribedByItsNewestPicture() {
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        List<BucketItem> buckets = MediaQueryHelper.getImageBuckets(RuntimeEnvironment.getApplication());

        assertEquals(2, buckets.size());
        assertEquals("Camera", buckets.get(0).getName());
        BucketItem trip = buckets.get(1);
        assertEquals("/sdcard/Trip/c.jpg", trip.getPath());
        assertEquals(300_000L, trip.getDateTaken().getTime());
        assertEquals(2, trip.getCount());
    }
}
