package app.filter.edit.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvenix.StateLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.editor.photo.image.model.edit.EditItemBase;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.sticker.model.FilterItem;
import app.ui.view.Presenter;
import app.ui.widget.panel.BasePanel;

@RunWith(RobolectricTestRunner.class)
public class FilterEditPanelTest {

    /** The cutout editor's filter tab as the panel sees it; it accepts cut filters while allowed. */
    private static class Tab implements Presenter {
        final List<String> told = new ArrayList<>();
        boolean allowCut = true;

        @Override public void close() { told.add("close"); }
        @Override public void refresh() { }
        @Override public void onShow() { told.add("show"); }
        @Override public void showPanel(int panelId, String newValue, BasePanel panel) {
            told.add("pay " + panelId + " " + newValue);
        }
        @Override public void onRefresh() { }
        @Override public void onCancel() { told.add("cancel"); }
        @Override public void setInfo(FilterInfo info) { }
        @Override public boolean canHandle(EditItemBase editItemBase) {
            told.add("cut " + ((app.editor.photo.effect.filter.model.FilterItem) editItemBase).id);
            return allowCut;
        }
        @Override public void setStyle(int style) { }
        @Override public FilterItem getFilterItem() { return null; }
        @Override public void onFilterSelected(FilterInfo info) { told.add("filter " + info.id); }
        @Override public void onIntensityChanged(int progress) { }
        @Override public void onApply() { told.add("apply"); }
    }

    @After
    public void clearFilters() {
        FilterCache.filterMap.clear();
    }

    @Test
    public void regularAndCutFiltersAreOneChoiceAcrossTheTwoTabs() throws Exception {
        FilterInfo warm = new FilterInfo();
        warm.id = 801;
        warm.name = "Warm 1";
        warm.group = "Warm";
        // downloaded: its unpacked files are where the filter list looks for them
        warm.zipUrl = "http://127.0.0.1/filters/801.7z";
        java.io.File unpacked = new java.io.File(FilterCache.INSTANCE.getFilterPath(warm.zipUrl));
        unpacked.mkdirs();
        java.nio.file.Files.write(new java.io.File(unpacked, "filter_info.json").toPath(), "{}".getBytes());
        java.nio.file.Files.write(new java.io.File(unpacked, "filter").toPath(), new byte[1]);
        FilterCache.filterMap.put("Original", Arrays.asList(FilterCache.INSTANCE.getOriginalFilter()));
        FilterCache.filterMap.put("Warm", Arrays.asList(warm));

        Tab tab = new Tab();
        FilterEditPanel panel = new FilterEditPanel();
        panel.setOperation(tab);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.onCreateView(LayoutInflater.from(activity));
        for (int i = 0; i < 100 && panel.stateLayout.getCurrentState() != StateLayout.LayoutState.DATA; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, panel.tabLayout.getChildCount());
        assertEquals(View.GONE, panel.sliderContainer.getVisibility());

        // A pick goes through the tab's pay check first (0: regular list); once let through, a
        // regular filter goes to the tab and brings up the strength slider.
        panel.filterLayout.accept(1, warm);
        assertEquals(View.GONE, panel.sliderContainer.getVisibility());
        panel.filterLayout.applyPendingSelection();
        assertEquals(View.VISIBLE, panel.sliderContainer.getVisibility());
        assertSame(warm, panel.filterLayout.adapter.selectedFilter);

        // The second tab shows the cut list. A cut filter the tab refuses is undone in the cut
        // list and the regular choice stays.
        panel.tabLayout.onTabClick(1);
        assertEquals(View.GONE, panel.filterLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.cFilterList.getVisibility());
        app.editor.photo.effect.filter.model.FilterItem rich = panel.cFilterList.items.get(1);
        tab.allowCut = false;
        panel.cFilterList.accept(1, rich);
        panel.cFilterList.applyPendingSelection();
        assertEquals(-1, panel.cFilterList.selectedIndex);
        assertSame(warm, panel.filterLayout.adapter.selectedFilter);

        // One the tab takes clears the regular choice.
        tab.allowCut = true;
        panel.cFilterList.applyPendingSelection();
        assertNull(panel.filterLayout.adapter.selectedFilter);
        assertEquals(Arrays.asList("show", "pay 0 801", "filter 801", "pay 1 1013", "cut 1013", "cut 1013"), tab.told);
    }

    @Test
    public void theApplyWordAppliesTheChosenFilter() {
        Tab tab = new Tab();
        FilterEditPanel panel = new FilterEditPanel();
        panel.setOperation(tab);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.onCreateView(LayoutInflater.from(activity));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        panel.rootView.findViewById(com.normetra.cameraorpcts.R.id.an0).performClick();

        assertEquals(Arrays.asList("show", "apply"), tab.told);
    }
}
