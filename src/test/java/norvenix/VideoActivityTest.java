package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app2.widget.dialog.bottom.menu.MenuBottomSheetWhite;
import media.model.Video;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

  /** The media store of the test: one video in one bucket, no photos. */
  public static final class Media extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if (uri.getPath().contains("video")) {
        cursor.addRow(new Object[] {5, 9, "Movies", 10L, 11L, 100L, 3000L});
      }
      return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void aVideoOfTheGalleryPlaysInThePlayerScreen() {
    Application application = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(Media.class, "media");
    Shadows.shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment page = gallery.getSupportFragmentManager().getFragments().get(0);
    RecyclerView grid = (RecyclerView) page.requireView().findViewById(app.crop.ViewResourceIds.recycler);
    grid.measure(0, 0);
    grid.layout(0, 0, 1080, 1920);
    View cell = grid.findViewHolderForAdapterPosition(0).itemView;
    TextView duration = cell.findViewById(app.crop.ViewResourceIds.duration);
    assertEquals(View.VISIBLE, duration.getVisibility());
    assertEquals("00:03", duration.getText().toString());
    cell.performClick();
    // The video menu: title, then play and edit.
    MenuBottomSheetWhite menu = (MenuBottomSheetWhite) ShadowDialog.getLatestDialog();
    menu.content.getChildAt(1).performClick();
    assertFalse(menu.isShowing());

    Intent play = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
    Video video = play.getParcelableExtra("Video");
    assertEquals(5, video.getId());

    ActivityController<VideoActivity> player = Robolectric.buildActivity(VideoActivity.class, play).setup();
    assertNotNull(player.get().getBinding().playerView.getPlayer());
    player.pause().stop().destroy();
    assertNull(player.get().getBinding().playerView.getPlayer());
  }
}
