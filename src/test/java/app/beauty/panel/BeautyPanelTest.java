package app.beauty.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import norvenix.HorizontalSeekBar;

import app.camera.overlay.MenuController;
import app.rotate.listener.ParamsListener;
import app.rotate.model.RotateParams;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest {

    static final class Editor implements ParamsListener {
        final RotateParams params = new RotateParams();
        RotateParams pushed;
        @Override public void onParamsChanged(RotateParams p) { pushed = p; }
        @Override public RotateParams getParams() { return params; }
        @Override public void onParamsReset() { }
        @Override public void close() { }
        @Override public void refresh() { }
    }

    @Test
    public void sliderWritesTheValueOfTheSelectedToolIntoTheParams() {
        MenuController menu = new MenuController() {
            @Override public PanelMarker getMarker(PanelItem item) { return null; }
            @Override public PanelContract createPanel(PanelItem item) { return new DefaultPanel(item); }
        };
        PanelItem adjust = new PanelItem(10002);
        adjust.children = Arrays.asList(new PanelItem(10201), new PanelItem(10202));
        Editor editor = new Editor();
        BeautyPanel panel = new BeautyPanel(menu);
        panel.setItem(adjust);
        panel.setOperation(editor);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.onCreateView(LayoutInflater.from(activity));
        HorizontalSeekBar bar = panel.rootView.findViewById(com.normetra.cameraorpcts.R.id.bw);

        // the first tool (10201, -0.5..0.5) is selected on opening: three quarters of the bar is 0.25
        bar.getOnSeekBarListener().onProgressChanged(75f);
        assertSame(editor.params, editor.pushed);
        assertEquals(0.25f, editor.params.translateX, 1e-6f);
        assertEquals(75, panel.adapter.highlightedIndex);

        // choosing the second tool (10202, 0..2) moves the slider onto its field
        panel.adapter.selectListener.attach(panel.adapter.items.get(1));
        bar.getOnSeekBarListener().onProgressChanged(100f);
        assertEquals(2f, editor.params.scale, 1e-6f);
        assertEquals(0.25f, editor.params.translateX, 1e-6f);
    }
}
