package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import album.ViewIds;
import album.adapter.AlbumAdapter;
import app.album.image.GuideRegistry;
import app.album.media.MediaSelectFragment;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import app.privacy.core.consent.PrivacyHelper;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

/**
 * The picker screen hosts the first commit's picker page: a ticked picture goes to the result
 * callback when done is tapped, another album shows its pictures, and a tapped picture opens in
 * the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectActivityTest {

    static final List<String> picked = new ArrayList<>();

    static class Recorder implements ResultCallback {
        @Override public void onResult(Context context, List<String> paths, int mode, boolean finish) {
            picked.addAll(paths);
        }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) {}
    }

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    /** The picker opened from a screen with a config that hands the pick to the recorder. */
    private static MediaSelectActivity openPicker() {
        picked.clear();
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MediaSelectActivity.launch(home, new PickerConfig.Builder().setResultCallback(new Recorder()).build());
        return PickerDriver.open(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void thePickerShowsTheStoresPicturesAndATapHandsThePathToTheResultCallback() throws Exception {
        List<String> made = PictureStore.install(40, 30, 30, 40);
        MediaSelectActivity picker = openPicker();

        PickerDriver.pick(picker, 1);

        assertEquals(List.of(made.get(1)), picked);
    }

    @Test
    public void anotherAlbumPickedInTheAlbumListShowsItsPictures() throws Exception {
        PictureStore.install(40, 30);
        List<String> trip = PictureStore.addAlbum("Trip", 30, 40, 50, 50);
        MediaSelectActivity picker = openPicker();
        assertEquals(3, PickerDriver.grid(picker).getAdapter().getItemCount());

        // the albums are read in the background; until then the title only says they are loading
        RecyclerView albums = picker.getPage().albumSelectPanel.bucketFragment.getView().findViewById(ViewIds.rv_album_bucket);
        for (int i = 0; i < 200 && albums.getAdapter().getItemCount() != 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, albums.getAdapter().getItemCount());
        // the album title opens the album list: recent, then the store's albums
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(picker.getPage().getView().findViewById(ViewIds.tv_bucket));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(PickerDriver.shownRow(albums, 2).itemView);
        for (int i = 0; i < 200 && PickerDriver.grid(picker).getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        AlbumAdapter grid = (AlbumAdapter) PickerDriver.grid(picker).getAdapter();
        assertEquals(2, grid.getItemCount());
        assertEquals(trip.get(0), ((MediaItem2) grid.getData(0)).path);
        assertEquals(trip.get(1), ((MediaItem2) grid.getData(1)).path);
        assertEquals("Trip", ((TextView) picker.getPage().getView().findViewById(ViewIds.tv_bucket)).getText().toString());
    }

    @Test
    public void aTappedPictureOpensInThePreview() throws Exception {
        List<String> made = PictureStore.install(40, 30, 30, 40);
        MediaSelectActivity picker = openPicker();

        PickerDriver.tap(picker, 1);

        ShadowActivity.IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(AlbumPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(1000, preview.requestCode);
        AlbumPreviewActivity page = Robolectric.buildActivity(AlbumPreviewActivity.class, preview.intent).setup().get();
        assertTrue(!page.isFinishing());
        assertEquals(made.get(1), page.mediaItems.get(page.pager.getCurrentItem()).path);
        // back from the preview picks nothing
        Finger.tap(page.backButton);
        shadowOf(picker).receiveResult(preview.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(List.of(), picked);
    }

    @Test
    public void aRecreatedPickerKeepsItsConfigAndShowsOnePage() throws Exception {
        PictureStore.install(40, 30);
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PickerConfig config = new PickerConfig.Builder().setResultCallback(new Recorder()).build();
        MediaSelectActivity.launch(home, config);
        ActivityController<MediaSelectActivity> controller = PickerDriver.start(shadowOf(home).getNextStartedActivity());

        // e.g. a rotation
        controller.recreate();

        MediaSelectActivity picker = controller.get();
        assertSame(config, picker.getConfig());
        int pages = 0;
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MediaSelectFragment) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }
}
