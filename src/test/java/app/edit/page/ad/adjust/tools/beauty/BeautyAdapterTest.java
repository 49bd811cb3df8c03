package app.edit.page.ad.adjust.tools.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class BeautyAdapterTest {

    @Test
    public void tappingAnotherToolSelectsItAloneAndDropsTheBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BeautyAdapter adapter = new BeautyAdapter();
        DefaultPanel smooth = new DefaultPanel(new PanelItem(10201));
        DefaultPanel slim = new DefaultPanel(new PanelItem(10202));
        adapter.addItem(smooth);
        adapter.addItem(slim);
        List<PanelContract> picked = new ArrayList<>();
        adapter.setSelectListener(picked::add);
        adapter.ensureSelection();
        adapter.setHighlightedIndex(3);

        BeautyAdapter.ItemHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        second.itemView.performClick();

        assertTrue(slim.isConsumed());
        assertFalse(smooth.isConsumed());
        assertSame(slim, adapter.selectedItem);
        assertEquals(List.of(slim), picked);
        assertEquals(-1, adapter.highlightedIndex);

        BeautyAdapter.ItemHolder bound = adapter.onCreateViewHolder(parent, 0);
        adapter.setHighlightedIndex(2);
        adapter.onBindViewHolder(bound, 1);
        assertEquals(View.VISIBLE, bound.badge.getVisibility());
        assertEquals(View.GONE, bound.icon.getVisibility());
    }
}
