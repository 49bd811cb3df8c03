package app.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import album.ViewIds;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.camera.util.ClickThrottle;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.image.gallery.view.contract.GalleryController;
import app.image.gallery.view.contract.GalleryModel;
import app.image.gallery.view.contract.GalleryView;
import app.image.gallery.view.contract.ToggleListener;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The portrait page shows what the selector's portrait view has found once it says it is done;
 * with nothing found it shows the empty layout, and in single mode a tap opens the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPortraitFragmentTest {

    /** The selector's portrait view: a refresh reports the pictures it holds as found. */
    static final class FoundPortraits implements GalleryView {
        final List<MediaItem2> items = new ArrayList<>();
        ToggleListener listener;
        int refreshes;

        @Override public int getItemCount() { return 0; }
        @Override public void refresh() { refreshes++; listener.onToggle(true); }
        @Override public void hideLoading() {}
        @Override public void clearView() {}
        @Override public void setToggleListener(ToggleListener listener) { this.listener = listener; }
        @Override public List<MediaItem2> getItems() { return items; }
        @Override public boolean containsPath(String path) { return false; }
    }

    private static FoundPortraits selectorWithPortraits(boolean singleMode) {
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setRange(singleMode, 1, 1);
        PictureSelector selector = new PictureSelector(builder.build());
        FoundPortraits view = new FoundPortraits();
        selector.setController(new GalleryController() {
            @Override public int getCount() { return 0; }
            @Override public void loadMedia() {}
            @Override public GalleryView getView() { return view; }
            @Override public GalleryModel getModel() { return null; }
            @Override public void close() {}
            @Override public void refreshTitle() {}
        });
        GuideRegistry.selectors.clear();
        GuideRegistry.selectors.add(selector);
        return view;
    }

    private static AlbumPortraitFragment show(FragmentActivity activity) {
        AlbumPortraitFragment fragment = AlbumPortraitFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void theFoundPortraitsAreShownAndASingleModeTapOpensTheCrop() throws Exception {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "face.jpg");
        file.createNewFile();
        FoundPortraits portraits = selectorWithPortraits(true);
        portraits.items.add(new MediaItem2(file.getPath(), 0L));

        AlbumPortraitFragment fragment = show(activity);
        assertEquals(1, portraits.refreshes);
        assertEquals(1, fragment.adapter.getItemCount());

        RecyclerView grid = fragment.getView().findViewById(ViewIds.list_view);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // another test's tap at the same clock time would count as a double tap
        Field lastAllowedTime = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        lastAllowedTime.setAccessible(true);
        lastAllowedTime.setLong(null, -1L);
        grid.getChildAt(0).performClick();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(AlbumCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(file.getPath(), crop.intent.getStringExtra("image_path"));
        assertEquals(5000, crop.requestCode);
    }

    @Test
    public void withNoPortraitFoundTheEmptyLayoutShows() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        selectorWithPortraits(false);

        AlbumPortraitFragment fragment = show(activity);

        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(ViewIds.no_photo_gallery_layout).getVisibility());
    }
}
