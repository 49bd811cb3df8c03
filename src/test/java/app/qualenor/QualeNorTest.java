package app.qualenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.gesture.overlay.GuideView;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class QualeNorTest {

    @After
    public void tearDown() {
        QualeNor.guideView = null;
    }

    @Test
    public void aStyleShowsItsTextIsMarkedShownAndATapInTheHoleRunsTheActionAndTellsTheTracker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(target, new FrameLayout.LayoutParams(100, 50));
        target.layout(0, 0, 100, 50);
        List<String> events = new ArrayList<>();
        View[] tapped = new View[1];
        assertTrue(QualeNor.isNotShown(1));

        GuideView guide = QualeNor.show(activity, target, v -> tapped[0] = v, events::add, 1, 0);

        assertTrue(QualeNor.isShowing());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.a7b).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.a7d).getVisibility());
        assertFalse(QualeNor.isNotShown(1));
        assertTrue(QualeNor.isNotShown(257));

        guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertSame(guide, tapped[0]);
        assertEquals(Collections.singletonList("guide"), events);
        assertNull(guide.getParent());
        QualeNor.hide();
        assertNull(QualeNor.guideView);
        assertNull(QualeNor.show(activity.getApplicationContext(), target, null, null, 256, 0));
    }

    @Test
    public void aDismissListenerSetAfterCreateIsCalledOnATapInTheHole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] tapped = new View[1];
        GuideView.Builder builder = new GuideView.Builder(activity).create();
        builder.setTarget(50, 25, 100, 50);
        builder.setOnDismiss(v -> tapped[0] = v);

        GuideView guide = builder.build();
        guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0));

        assertSame(guide, tapped[0]);
    }

    @Test
    public void aTapInTheHoleOfATouchableGuideClosesItAndReachesTheViewBeneath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(target, new FrameLayout.LayoutParams(100, 50));
        ShadowLooper.idleMainLooper();
        List<String> events = new ArrayList<>();
        View[] tapped = new View[2];
        target.setOnClickListener(v -> tapped[1] = v);
        Rect rect = QualeNor.getRect(target);
        GuideView guide = new GuideView.Builder(activity)
                .setTarget(rect.centerX(), rect.centerY(), rect.width(), rect.height())
                .setOnDismiss(v -> tapped[0] = v).setFullScreen(true).setTouchable(true).setTracker(events::add)
                .build();
        guide.show();

        Finger.tap(target);

        assertNull(guide.getParent());
        assertSame(guide, tapped[0]);
        assertEquals(Collections.singletonList("guide"), events);
        assertSame(target, tapped[1]);
    }
}
