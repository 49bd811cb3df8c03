package app.feature.main.view.effects.brush.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.normetra.cameraorpcts.R;

import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.DoodleBrushOperation;
import editor.sticker.layer.BrushStroke;

@RunWith(RobolectricTestRunner.class)
public class DoodleBrushPanelTest {

    static final class Doodle implements DoodleBrushOperation {
        final List<String> calls = new ArrayList<>();
        @Override public void start() { calls.add("start"); }
        @Override public void close() { calls.add("close"); }
        @Override public void confirm() { calls.add("confirm"); }
        @Override public void setAngle(int width) { calls.add("width " + width); }
        @Override public void startDrag() { }
        @Override public void stopDrag() { }
        @Override public void setSize(int color) { calls.add("color " + Integer.toHexString(color)); }
        @Override public void setPresenter(GraffitiView.Pen pen) { calls.add("pen " + pen); }
    }

    @After
    public void resetSizes() {
        BrushStroke.sSmallSize = 20;
        BrushStroke.sLargeSize = 100;
        BrushStroke.sDiffSize = 80;
    }

    @Test
    public void sliderSetsTheWidthAndTheEraserTabHidesThePalette() {
        BrushStroke.sDiffSize = 80;
        Doodle doodle = new Doodle();
        DoodleBrushPanel panel = new DoodleBrushPanel();
        panel.setOperation(doodle);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.onCreateView(LayoutInflater.from(activity));
        // opening starts the doodle with the first palette colour and the hand pen
        assertEquals("[start, width 10, color ffffffff, width 12, pen HAND]", doodle.calls.toString());

        doodle.calls.clear();
        SeekBar slider = panel.rootView.findViewById(R.id.ap9);
        slider.setProgress(50);
        assertEquals("[width 44]", doodle.calls.toString());

        doodle.calls.clear();
        panel.tabLayout.onTabClick(1);
        RecyclerView palette = panel.rootView.findViewById(R.id.aaf);
        assertEquals(View.GONE, palette.getVisibility());
        panel.onShow();
        assertEquals(View.VISIBLE, palette.getVisibility());
        assertEquals("[pen ERASER, pen HAND]", doodle.calls.toString());
    }
}
