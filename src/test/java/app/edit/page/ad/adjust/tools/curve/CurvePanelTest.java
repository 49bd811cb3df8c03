package app.edit.page.ad.adjust.tools.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import norvenix.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.graphics.curve.geom.PointF2;
import app.rotate.listener.CropOverlayListener;

@RunWith(RobolectricTestRunner.class)
public class CurvePanelTest {

    @Test
    public void curveEditsReachTheEditorWithTheirTabAndApplyEndsTheEdit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        List<PointF2[]> edits = new ArrayList<>();
        CurveAdjustPanel panel = new CurveAdjustPanel();
        panel.setOperation(new CropOverlayListener() {
            @Override public void onCropEnd() { calls.add("end"); }
            @Override public void onCropPoints(int tab, PointF2[] points) { calls.add("points " + tab); edits.add(points); }
            @Override public void close() { calls.add("close"); }
            @Override public void refresh() { calls.add("refresh"); }
        });

        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
        Finger.tap(((ViewGroup) panel.curveView.tabLayout).getChildAt(2));
        PointF2[] points = {new PointF2(0, 0), new PointF2(100, 140), new PointF2(255, 255)};
        panel.curveView.greenCurve.touchToneListener.onCurveChanged(points);
        Finger.tap(panel.rootView.findViewById(R.id.an0));

        assertEquals(List.of("refresh", "points 2", "end"), calls);
        assertSame(points, edits.get(0));
    }
}
