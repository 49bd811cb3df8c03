package app.edit.core.ui.page.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.camera.overlay.MenuController;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class AppMetaTest {

    static final class ToolPanel extends BasePanel<PanelMarker> {
        int pauses;
        ToolPanel(int id) { setItem(new PanelItem(id)); }
        @Override public int getLayoutId() { return R.layout.rf; }
        @Override public void initViews() { }
        @Override public void onPause() { pauses++; }
        @Override public void onDestroy() { }
    }

    @Test
    public void tappingAToolInTheStripOpensItsPanelWithItsMenuOperation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<Integer, PanelMarker> markers = new HashMap<>();
        PanelMarker filterOperation = new PanelMarker() { };
        markers.put(10004, filterOperation);
        AppMeta strip = new AppMeta(new MenuController() {
            @Override public PanelMarker getMarker(PanelItem item) { return markers.get(item.id); }
        });
        strip.setOperation(strip::showPanel);
        strip.onCreateView(LayoutInflater.from(activity));
        ToolPanel crop = new ToolPanel(10010);
        ToolPanel filter = new ToolPanel(10004);
        strip.addPanel(crop);
        strip.addPanel(filter);
        strip.showPanel(crop);

        AppMeta.Adapter.ViewHolder row = strip.getAdapter().onCreateViewHolder(strip.recyclerView, 0);
        strip.getAdapter().onBindViewHolder(row, 1);
        row.itemView.performClick();

        assertSame(filter, strip.getCurrentPanel());
        assertSame(filterOperation, filter.getOperation());
        assertSame(filter.rootView, strip.primaryContainer.getChildAt(0));
        assertEquals(1, crop.pauses);
    }
}
