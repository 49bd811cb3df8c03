package app.photo.common.feature.photo.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.filter.camera.lite.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.element.bar.ShortcutItem;
import app.privacy.core.consent.PrivacyHelper;
import norvenix.DragItemView;
import norvenix.ElementListView;
import norvenix.MediaPickerActivity;

/** The take-photo screen hosts the camera page; the page's close element closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraPageTest {

    /** ClickThrottle's last tap is process-wide: no other test's tap holds this one back, nor this one theirs. */
    @Before
    @After
    public void resetClickThrottle() throws Exception {
        app.base.HomeToolsTest.forgetTaps();
    }

    @Test
    public void theTakePhotoScreenOpensTheCameraPageAndItsCloseElementFinishesIt() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // before the agreement the start-up gate sends every screen to the splash
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());

        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof CameraPageFragment);
        assertFalse(activity.isFinishing());

        ElementListView elements = page.requireView().findViewById(R.id.camera_element_view_group);
        for (ShortcutItem item : elements.elementBar.getItems()) {
            if (item.getId() == 20001) {
                DragItemView close = new DragItemView(activity);
                close.setElementInfo(item);
                elements.onClick(close);
            }
        }
        assertTrue(activity.isFinishing());
    }
}
