package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.filter.view.PlayerStateListener;
import app.filter2.FilterInfo;
import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterPanelViewTest {

    @Test
    public void theShutterShootsAndTheOpenedPanelClosesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanelView panel = new FilterPanelView(activity, null);
        activity.setContentView(panel);
        List<String> events = new ArrayList<>();
        panel.setMListener(new PlayerStateListener() {
            @Override
            public void onCompleted() {
                events.add("expanded");
            }

            @Override
            public void onFilterChanged(FilterInfo filterInfo, int intensity, boolean apply, boolean isLoading) {
            }

            @Override
            public void onFilterSelected(FilterInfo filter) {
            }

            @Override
            public void onPaused() {
                events.add("collapsed");
            }

            @Override
            public void onStarted() {
                events.add("shoot");
            }
        });

        panel.findViewById(R.id.v_shutter_none).performClick();
        assertEquals("shoot", events.get(0));

        panel.toggleShutter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(panel.collapseIfExpanded() == false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("collapsed", events.get(events.size() - 1));
        assertTrue(panel.collapseIfExpanded());
    }

    @Test
    public void theRingAroundTheShutterIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPanelView panel = new FilterPanelView(activity, null);
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        CircularRingLayout ring = panel.findViewById(R.id.fl_shutter);
        List<Paint> circles = new ArrayList<>();

        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(paint);
            }
        });
        assertTrue(circles.contains(ring.selectedPaint));
    }
}
