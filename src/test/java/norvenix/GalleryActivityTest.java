package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

  /** The media store of the test: two photos in one bucket, no videos. */
  public static final class Media extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if (uri.getPath().contains("images")) {
        cursor.addRow(new Object[] {1, 7, "Camera", 10L, 11L, 100L});
        cursor.addRow(new Object[] {2, 7, "Camera", 12L, 13L, 200L});
      }
      return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void galleryShowsOneTabPerAlbumOfTheMediaStore() {
    // the gallery is a screen behind the privacy agreement
    app.privacy.core.consent.PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    Robolectric.setupContentProvider(Media.class, "media");
    Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    PagerAdapter pages = gallery.getBinding().viewPager.getAdapter();
    assertEquals(1, pages.getCount());
    assertEquals("Camera", pages.getPageTitle(0).toString());
    assertFalse(gallery.isFinishing());
  }
}
