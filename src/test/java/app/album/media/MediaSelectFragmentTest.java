package app.album.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import album.ViewIds;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.album.portrait.presenter.AlbumMediaPresenterTest;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The picker page: its presenter opens the album grid once the view is made; a picture the grid
 * selects goes into the selector and the selected strip, and the bottom bar shows the count.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectFragmentTest {

    private PictureSelector selector;

    @Before
    public void setUp() {
        AlbumMediaPresenterTest.registerSelector();
        selector = GuideRegistry.selectors.get(0);
        selector.config = new PickerConfig.Builder().setMultiSelect(true).setMaxSelection(9).build();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        GuideRegistry.selectors.clear();
    }

    @Test
    public void aPictureSelectedInTheGridJoinsTheStripAndTheCount() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        MediaSelectFragment fragment = MediaSelectFragment.companion.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.albumFragment);
        fragment.albumFragment.onSelected(new MediaItem2("/sdcard/DCIM/a.jpg", 1000L), 0);

        // leaving and coming back keeps the page (the grid is added once) and rebinds the strip
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, selector.getSelectedPictures().size());
        assertEquals(1, fragment.selectedAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(ViewIds.ll_bottom_view).getVisibility());
        assertEquals("1/" + selector.getRemainingCount(),
                ((TextView) fragment.getView().findViewById(ViewIds.tv_select_tips)).getText().toString());
    }
}
