package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.camera.overlay.MenuController;
import app.rotate.model.RotateParams;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class PortraitMenuViewTest {

    static final class Editor implements PortraitMenuView.PortraitListener {
        final RotateParams params = new RotateParams();
        RotateParams changed;
        boolean auto;
        @Override public void onAutoMode() { auto = true; }
        @Override public void onParamChanged(RotateParams p) { changed = p; }
        @Override public RotateParams getParams() { return params; }
    }

    @Test
    public void edgeItemDrivesTheSliderAndAutoItemHidesIt() {
        MenuController menu = new MenuController() {
            @Override public PanelMarker getMarker(PanelItem item) { return null; }
            @Override public PanelContract createPanel(PanelItem item) { return new DefaultPanel(item); }
        };
        Editor editor = new Editor();
        PortraitMenuView view = new PortraitMenuView(RuntimeEnvironment.getApplication(), null);
        view.setPortraitListener(editor);
        view.setEditMenuManager(menu);
        view.setSubMenu(Arrays.asList(new PanelItem(10207), new PanelItem(10208)));
        assertEquals(2, view.adapter.getItemCount());

        // the edge item shows the 0..100 slider and writes its value into the params' offset
        view.adapter.selectListener.attach(view.adapter.items.get(1));
        assertEquals(View.VISIBLE, view.seekBar.getVisibility());
        view.seekBar.getOnSeekBarListener().onProgressChanged(40f);
        assertSame(editor.params, editor.changed);
        assertEquals(40f, editor.params.offset, 0f);

        // the auto item hides the slider and hands over to auto mode
        view.adapter.selectListener.attach(view.adapter.items.get(0));
        assertEquals(View.GONE, view.seekBar.getVisibility());
        assertTrue(editor.auto);
    }
}
