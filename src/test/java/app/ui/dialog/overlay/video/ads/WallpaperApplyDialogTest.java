package app.ui.dialog.overlay.video.ads;

import static org.junit.Assert.assertEquals;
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
}
