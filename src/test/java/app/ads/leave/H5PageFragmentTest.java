package app.ads.leave;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.bridge.jsbridge.action.ActionRegistry;

/**
 * The H5 page lends the js bridge its share, save and calendar helpers while it is shown and takes
 * them back when it goes; a second tap within a second counts as a repeat.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageFragmentTest {
    @Test
    public void pageLendsTheBridgeItsHelpersWhileShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        H5PageFragment page = new H5PageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertNotNull(page.webView);
        assertNotNull(page.bridgeCompanion);
        assertNotNull(ActionRegistry.Companion.getSharer());
        assertNotNull(ActionRegistry.Companion.getShareSheetOpener());

        controller.pause().stop().destroy();
        assertNull(ActionRegistry.Companion.getSharer());
        assertNull(ActionRegistry.Companion.getShareSheetOpener());

        H5PageFragment.lastTime = 0;
        H5PageFragment.Companion taps = new H5PageFragment.Companion();
        assertFalse(taps.checkAndUpdate());
        assertTrue(taps.checkAndUpdate());
    }
}
