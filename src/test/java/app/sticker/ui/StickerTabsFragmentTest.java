package app.sticker.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.disk.cache.DiskCache;
import norvenix.StateLayout;

/** The sticker tab panel asks the material loader for its tabs; without a network it says so. */
@RunWith(RobolectricTestRunner.class)
public class StickerTabsFragmentTest {

    @Test
    public void withoutANetworkThePanelShowsTheNoNetworkState() throws Exception {
        DiskCache.sInstance = null;
        StickerTabsFragment panel = new StickerTabsFragment();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        panel.onCreateView(LayoutInflater.from(activity));
        for (int i = 0; i < 100 && panel.stateLayout.getCurrentState() == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(StateLayout.LayoutState.NO_NET, panel.stateLayout.getCurrentState());
    }
}
