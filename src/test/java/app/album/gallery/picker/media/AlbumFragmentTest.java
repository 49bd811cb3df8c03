package app.album.gallery.picker.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import album.ViewIds;
import app.album.image.GuideRegistry;
import app.album.portrait.presenter.AlbumMediaPresenterTest;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerMode;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The picker grid asks the selector's model for the recent photos when it resumes and shows them
 * once the model reports them; with none it shows the empty layout.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumFragmentTest {

    private AlbumMediaPresenterTest.Model model;

    @Before
    public void setUp() {
        model = AlbumMediaPresenterTest.registerSelector();
    }

    @After
    public void tearDown() {
        GuideRegistry.selectors.clear();
    }

    private AlbumFragment show() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlbumFragment fragment = AlbumFragment.Companion.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void theRecentPhotosReportedByTheModelAreShown() {
        model.recent.add(new MediaItem2("/sdcard/DCIM/a.jpg", 1000L));
        model.recent.add(new MediaItem2("/sdcard/DCIM/b.jpg", 2000L));

        AlbumFragment fragment = show();
        assertEquals(PickerMode.RECENTPHOTOS, model.askedMode);
        model.observer.onViewReady(PickerMode.RECENTPHOTOS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.getView().findViewById(ViewIds.no_photo_gallery_layout).getVisibility());
    }

    @Test
    public void withNoPhotosTheEmptyLayoutShows() {
        AlbumFragment fragment = show();
        model.observer.onViewReady(PickerMode.RECENTPHOTOS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(ViewIds.no_photo_gallery_layout).getVisibility());
    }
}
