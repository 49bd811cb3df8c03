package app.edit.module.core.feature.paint.swatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.SwatchBrushOperation;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class SwatchBrushPanelTest {

    static final class Brush implements SwatchBrushOperation {
        final Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        final List<Object> overlays = new ArrayList<>();
        Bitmap painted;
        GraffitiView.Pen pen;
        @Override public Bitmap getSource() { return source; }
        @Override public void setBitmap(Bitmap bitmap) { painted = bitmap; }
        @Override public void setOverlay(Bitmap overlay) { overlays.add(overlay); }
        @Override public void setSize(int size) { }
        @Override public void beginSizeChange() { }
        @Override public void endSizeChange() { }
        @Override public void setMode(GraffitiView.Pen pen) { this.pen = pen; }
        @Override public void close() { }
        @Override public void apply() { }
    }

    @Test
    public void firstSwatchIsTheShrunkPhotoAndOthersTheirDrawable() {
        Brush brush = new Brush();
        SwatchBrushPanel panel = new SwatchBrushPanel();
        panel.setOperation(brush);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
        // the brush paints with the photo shrunk tenfold, on the hand pen
        assertEquals(10, brush.painted.getWidth());
        assertEquals(5, brush.painted.getHeight());
        assertEquals(GraffitiView.Pen.HAND, brush.pen);

        SwatchBrushPanel.SwatchAdapter adapter = panel.adapter;
        ShadowLooper.idleMainLooper();
        Finger.tap(panel.recyclerView.getChildAt(0));
        Finger.tap(panel.recyclerView.getChildAt(2));
        assertEquals(3, brush.overlays.size());
        assertSame(brush.painted, brush.overlays.get(0));
        assertNull(brush.overlays.get(1));
        assertEquals(2, adapter.selectedIndex);

        panel.tabLayout.onTabClick(1);
        assertEquals(GraffitiView.Pen.ERASER, brush.pen);
    }
}
