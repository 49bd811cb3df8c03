package app.camera.filter.edit.tool.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.filter.panel.ShapeParams;
import app.ui.view.Panel;
import app.ui.widget.registry.PanelItem;
import app.widget.registry.EffectParam;

@RunWith(RobolectricTestRunner.class)
public class ShapeToolPanelTest {

    /** The tool behind the panel: hands out saved params and its item, and logs what it is told. */
    static final class Tool implements Panel {
        final List<String> calls = new ArrayList<>();
        final ShapeParams saved;
        final PanelItem item;

        Tool(ShapeParams saved, PanelItem item) {
            this.saved = saved;
            this.item = item;
        }

        @Override public void onShow() { calls.add("show"); }
        @Override public void setSubtitle(int subtitle) { }
        @Override public ShapeParams getShape() { return saved; }
        @Override public void setTitleSize(int size) { calls.add("shape " + size); }
        @Override public EffectParam getParam() { return null; }
        @Override public void onRefresh() { }
        @Override public void onCancel() { }
        @Override public void setMargin(int margin) { }
        @Override public void apply() { calls.add("apply"); }
        @Override public void setFirstValue(int value) { calls.add("first " + value); }
        @Override public void setSecondValue(int value) { calls.add("second " + value); }
        @Override public void startTracking() { }
        @Override public void stopTracking() { }
        @Override public PanelItem getItem() { return item; }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { }
    }

    private static ShapeMaskPanel open(Tool tool) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShapeMaskPanel panel = new ShapeMaskPanel();
        panel.setOperation(tool);
        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    private static void pick(ShapeMaskPanel panel, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        panel.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void eachShapeShowsTheSlidersItNeeds() {
        Tool tool = new Tool(null, new PanelItem(21001));
        ShapeMaskPanel panel = open(tool);

        assertEquals(7, panel.items.size());
        assertEquals(25, panel.firstSeekBar.getProgress());
        assertEquals(View.GONE, panel.firstSeekArea.getVisibility());
        assertEquals(View.GONE, panel.secondSeekArea.getVisibility());

        pick(panel, 3); // type 2: size and angle
        assertEquals(View.VISIBLE, panel.firstSeekArea.getVisibility());
        assertEquals(View.VISIBLE, panel.secondSeekArea.getVisibility());
        pick(panel, 1); // type 1: size only
        assertEquals(View.VISIBLE, panel.firstSeekArea.getVisibility());
        assertEquals(View.GONE, panel.secondSeekArea.getVisibility());
        pick(panel, 0); // type 0: no shape, no sliders
        assertEquals(View.GONE, panel.firstSeekArea.getVisibility());

        panel.firstSeekBar.setProgress(40);
        assertEquals(List.of("show", "shape 2", "shape 1", "shape 0", "first 40"), tool.calls);
    }

    @Test
    public void savedShapeComesBackWithoutBeingSentAgain() {
        ShapeParams saved = new ShapeParams();
        saved.type = 2;
        saved.size = 40;
        saved.blurAngle = 30;
        Tool tool = new Tool(saved, new PanelItem(21101));
        ShapeMaskPanel panel = open(tool);

        assertEquals(9, panel.items.size()); // the two extra shapes of tool 21101
        assertEquals(40, panel.firstSeekBar.getProgress());
        assertEquals(30, panel.secondSeekBar.getProgress());
        assertEquals(View.VISIBLE, panel.secondSeekArea.getVisibility());
        assertTrue(panel.items.get(3).isSelected());
        assertEquals(List.of("show"), tool.calls);
    }
}
