package app.ui.dialog.overlay.video.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.event.AnalyticsEvents;
import app.common.util.PartnerAppHelper;
import app.common.util.RecordingPartnerCallback;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WallpaperApplyDialogTest {

    @Test
    public void eachChoiceRunsItsOwnCallbackAndClosesTheChooser() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> applied = new ArrayList<>();
        WallpaperApplyDialog chooser = new WallpaperApplyDialog();
        chooser.setLockScreenCallback(() -> { applied.add("lock"); return Unit.INSTANCE; });
        chooser.setWallpaperCallback(() -> { applied.add("wallpaper"); return Unit.INSTANCE; });
        chooser.setBothCallback(() -> { applied.add("both"); return Unit.INSTANCE; });
        chooser.show(host.getSupportFragmentManager(), "wallpaper");
        ShadowLooper.idleMainLooper();

        chooser.requireView().findViewById(R.id.tv_set_both).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, applied.size());
        assertEquals("both", applied.get(0));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("wallpaper"));
    }

    @Test
    public void openingTheChooserIsSentAsAPageViewNotAsAGuideShow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordingPartnerCallback events = new RecordingPartnerCallback();
        PartnerAppHelper.setCallback(events);
        try {
            new WallpaperApplyDialog().show(host.getSupportFragmentManager(), "wallpaper");
            AnalyticsEvents.logNamedTimedOnly("camera_page");
            AnalyticsEvents.logGuideShowBasic("cutout_guide", null);
        } finally {
            PartnerAppHelper.setCallback(null);
        }

        assertEquals("pg_setbg", events.bundles.get(0).getString("name_s"));
        // Filed under the code the camera page's view is sent with, not the guide-show code.
        assertEquals(events.ids.get(1), events.ids.get(0));
        assertNotEquals(events.ids.get(2), events.ids.get(0));
    }
}
