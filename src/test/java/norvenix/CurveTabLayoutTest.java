package norvenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.graphics.curve.geom.PointF2;

@RunWith(RobolectricTestRunner.class)
public class CurveTabLayoutTest {

    @Test
    public void aTabShowsOnlyItsCurveAndEditsCarryItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CurveTabLayout curves = new CurveTabLayout(activity, Robolectric.buildAttributeSet().build());
        List<Integer> tabs = new ArrayList<>();
        List<PointF2[]> edits = new ArrayList<>();
        curves.setITouchPointChangeListener((index, points) -> {
            tabs.add(index);
            edits.add(points);
        });

        ((ViewGroup) curves.tabLayout).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, curves.redCurve.getVisibility());
        assertEquals(View.GONE, curves.rgbCurve.getVisibility());

        PointF2[] points = {new PointF2(0, 0), new PointF2(128, 90), new PointF2(255, 255)};
        curves.redCurve.touchToneListener.onCurveChanged(points);
        assertEquals(List.of(1), tabs);
        assertArrayEquals(points, edits.get(0));

        curves.reset();
        assertEquals(View.VISIBLE, curves.rgbCurve.getVisibility());
        assertEquals(View.GONE, curves.redCurve.getVisibility());
    }
}
