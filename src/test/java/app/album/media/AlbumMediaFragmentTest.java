package app.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

import app.album.image.GuideRegistry;
import app.album.image.MediaQueryHelperTest;
import app.album.image.PictureSelector;
import app.album.portrait.presenter.AlbumListPresenterImpl;
import app.camera.util.ClickThrottle;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.privacy.core.consent.PrivacyHelper;

/** The album grid shows the store's pictures; in single mode a tap on one opens the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumMediaFragmentTest {

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void theGridShowsTheStoresPicturesAndASingleModeTapOpensTheCrop() throws Exception {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Robolectric.buildContentProvider(MediaQueryHelperTest.FakeMediaStore.class).create("media");
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setRange(true, 1, 1);
        GuideRegistry.selectors.clear();
        GuideRegistry.selectors.add(new PictureSelector(builder.build()));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlbumMediaFragment fragment = new AlbumMediaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, fragment.adapter.getItemCount());

        // the picture has to be on disk for the pick to go on
        File file = new File(activity.getCacheDir(), "beach.jpg");
        file.createNewFile();
        ((AlbumListPresenterImpl) fragment.listPresenter).items.set(0, new MediaItem2(file.getPath(), 0L));

        RecyclerView grid = fragment.getView().findViewById(app.photo.editor.album.R.id.recyclerView);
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
}
