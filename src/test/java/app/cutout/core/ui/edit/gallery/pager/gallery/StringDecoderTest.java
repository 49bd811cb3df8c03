package app.cutout.core.ui.edit.gallery.pager.gallery;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.util.StoreServer;
import app.pager.RefreshCallback;
import material.model.StickerMaterial;
import norvenix.PickerDriver;
import norvenix.PictureStore;

/** A page of the store's pictures as the sticker and background panels show it. */
@RunWith(RobolectricTestRunner.class)
public class StringDecoderTest {

  @Test
  public void thePicturesOfAnAlbumMetAgainAfterAnotherStayInTheirOwnGroup() throws Exception {
    // newest first: a "Camera" picture, one of "Trips", then one of a second folder named "Camera"
    PictureStore.install(10, 10);
    PictureStore.addAlbum("Trips", 12, 12);
    PictureStore.addAlbum("Camera", 14, 14);
    List<String> picked = new ArrayList<>();
    StringDecoder page = new StringDecoder();
    page.setSourceType(16);
    page.setRefreshCallback(new RefreshCallback() {
      @Override public void onRefresh() {}
      @Override public void onItemSelected(StickerMaterial stickerInfo, int position) { picked.add(stickerInfo.getId()); }
      @Override public void onItemClicked(StickerMaterial stickerInfo) {}
    });
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

    RecyclerView grid = (RecyclerView) page.categoryView.getChildAt(2);
    StoreServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
    for (int i = 0; i < 3; i++) {
      PickerDriver.shownRow(grid, i).itemView.performClick();
    }
    // the two "Camera" pictures (rows 1 and 3) together, then the "Trips" one
    assertEquals(Arrays.asList("1", "3", "2"), picked);
  }
}
