package app.ui.dialog.overlay.video.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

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
public class VideoAdOfferDialogTest {

    @Test
    public void unfilledAdSlotStaysHiddenAndWatchVideoRunsItsCallback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        WatchVideoOrSubscribeDialog dialog = new WatchVideoOrSubscribeDialog();
        dialog.setWatchVideoCallback(() -> { ran.add("watch"); return Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), "video");
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.shot_ad_view).getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.ll_subscribe).getVisibility());

        dialog.requireView().findViewById(R.id.ll_watch_video).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ran.size());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("video"));
    }
}
