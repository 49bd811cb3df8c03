package app.filter.panel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvenix.StateLayout;

import kotlin.io.FilesKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filter2.FilterCache;
import app.filter2.FilterGroup;
import app.filter2.FilterInfo;
import app.panel.callback.PanelListener;

@RunWith(RobolectricTestRunner.class)
public class FilterAdjustPanelTest {

    @After
    public void clearFilters() {
        FilterCache.cameraFilterMap.clear();
        FilterCache.cameraGroups.clear();
    }

    @Test
    public void pickedCameraFilterIsShownAndKeepsItsOwnStrength() throws Exception {
        FilterInfo warm = new FilterInfo();
        warm.id = 701;
        warm.name = "Warm 1";
        warm.description = "soft light";
        warm.group = "Warm";
        warm.zipUrl = "https://store.example/filters/warm701.7z";
        // Downloaded before: its files are on disk, its config sets the default strength.
        File dir = new File(FilterCache.INSTANCE.getFilterPath(warm.zipUrl));
        dir.mkdirs();
        FilesKt.writeText(new File(dir, "filter_info.json"), "{\"type\":0,\"percent\":60}", StandardCharsets.UTF_8);
        FilesKt.writeText(new File(dir, "filter"), "lut", StandardCharsets.UTF_8);
        FilterCache.cameraFilterMap.put("Original", Arrays.asList(FilterCache.INSTANCE.getOriginalFilter()));
        FilterCache.cameraFilterMap.put("Warm", Arrays.asList(warm));
        FilterCache.cameraGroups.put(7, new FilterGroup(7, "Warm", "", "", "", 1));
        // Camera filters fetched just now: the panel reads them without asking the server.
        FilterCache.INSTANCE.getPrefs().edit().putLong("get_camera_filter_data_time", System.currentTimeMillis()).commit();

        List<String> told = new ArrayList<>();
        FilterAdjustPanel panel = new FilterAdjustPanel();
        panel.setOperation(new PanelListener() {
            @Override public void close() { }
            @Override public void refresh() { }
            @Override public void onShow() { told.add("show"); }
            @Override public void onHide() { }
            @Override public void onClose() { }
            @Override public void onItemSelected(FilterInfo filterInfo, int position) {
                told.add("select " + filterInfo.id + " " + position);
            }
            @Override public void onItemChanged(FilterInfo filterInfo, int position) {
                told.add("adjust " + filterInfo.id + " " + position);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.onCreateView(LayoutInflater.from(activity));
        for (int i = 0; i < 100 && panel.stateLayout.getCurrentState() != StateLayout.LayoutState.DATA; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Original plus the one camera group become tabs; both filters are listed.
        assertEquals(2, panel.filterPanel.tabContainer.getChildCount());
        assertEquals(2, panel.filterPanel.adapter.getItemCount());

        panel.filterPanel.accept(1, warm);
        // The name overlay shows the pick; its strength starts at the filter's own default.
        assertEquals(View.VISIBLE, panel.panelContainer.getVisibility());
        assertEquals("Warm 1", panel.nameView.getText().toString());
        assertEquals("soft light", panel.subtitle.getText().toString());
        assertSame(warm, panel.selected);
        panel.actionListener.onItemChanged(40);

        panel.filterPanel.accept(0, FilterCache.INSTANCE.getOriginalFilter());
        assertNull(panel.selected);
        assertEquals(View.GONE, panel.clearButton.getVisibility());
        panel.filterPanel.accept(1, warm);

        // Coming back to the filter brings back the strength set on it, not the default.
        int original = FilterCache.INSTANCE.getOriginalFilter().id;
        assertEquals(Arrays.asList("show", "select 701 60", "adjust 701 40", "select " + original + " 100", "select 701 40"), told);
        // The overlay hides two seconds after the last pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.panelContainer.getVisibility());
    }
}
