package app.ui.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;

@RunWith(RobolectricTestRunner.class)
public class NotchAwareActivityTest {

    public static class PlainActivity extends NotchAwareActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutId() {
            return R.layout.av;
        }
    }

    @Test
    public void createsTheLayoutAndColoursTheBarsWithTheAccent() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        assertEquals(accent, activity.getWindow().getStatusBarColor());
        assertEquals(accent, activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void resultOfRequest9000IsPassedOnOnlyFor9002() {
        PlainActivity passing = Robolectric.buildActivity(PlainActivity.class).setup().get();
        passing.onActivityResult(9000, 9002, null);
        assertTrue(passing.isFinishing());
        assertEquals(9002, Shadows.shadowOf(passing).getResultCode());

        PlainActivity staying = Robolectric.buildActivity(PlainActivity.class).setup().get();
        staying.onActivityResult(9000, Activity.RESULT_OK, null);
        assertFalse(staying.isFinishing());
    }

    @Test
    public void anOverlayIsReleasedWhenAConfigurationChangeRecreatesTheScreen() {
        ActivityController<PlainActivity> screen = Robolectric.buildActivity(PlainActivity.class).setup();
        int[] released = {0};
        screen.get().addOverlay(new OverlayController() {
            @Override public void attach(OverlayHost host) {}
            @Override public void detach(OverlayHost host) {}
            @Override public void release() { released[0]++; }
        });

        screen.recreate();
        assertEquals(1, released[0]);
    }
}
