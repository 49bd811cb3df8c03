package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app2.widget.dialog.bottom.menu.MenuBottomSheetWhite;
import media.model.Photo;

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

  @Test
  public void aPhotoCellHidesTheDurationAndItsMenuOpensThePhotoInTheEditor() {
    app.privacy.core.consent.PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    Robolectric.setupContentProvider(Media.class, "media");
    Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    RecyclerView grid = gallery.getSupportFragmentManager().getFragments().get(0).requireView()
        .findViewById(app.crop.ViewResourceIds.recycler);
    grid.measure(0, 0);
    grid.layout(0, 0, 1080, 1920);
    View cell = grid.findViewHolderForAdapterPosition(1).itemView;
    assertEquals(View.GONE, cell.findViewById(app.crop.ViewResourceIds.duration).getVisibility());
    cell.performClick();
    // The photo menu: title, then view and edit.
    MenuBottomSheetWhite menu = (MenuBottomSheetWhite) ShadowDialog.getLatestDialog();
    assertEquals(3, menu.content.getChildCount());
    menu.content.getChildAt(2).performClick();

    Intent edit = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PhotoEditActivity3.class.getName(), edit.getComponent().getClassName());
    Photo photo = edit.getParcelableExtra(PhotoEditActivity3.EXTRA_PHOTO);
    assertEquals(2, photo.getId());
  }
}
