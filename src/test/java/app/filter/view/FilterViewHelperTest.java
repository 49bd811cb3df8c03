package app.filter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filter2.FilterCache;
import app.filter2.FilterInfo;

@RunWith(RobolectricTestRunner.class)
public class FilterViewHelperTest {

    @After
    public void clearLocalFilters() {
        FilterCache.filterLocalMap.clear();
    }

    public static FilterInfo filter(int id) {
        FilterInfo info = new FilterInfo();
        info.id = id;
        return info;
    }

    @Test
    public void localFiltersAreGroupedAfterTheOriginalAndTheAskedFilterIsSelected() {
        FilterCache.filterLocalMap.put("Warm", Arrays.asList(filter(501), filter(502)));
        FilterCache.filterLocalMap.put("Empty", new ArrayList<>());
        FilterCache.filterLocalMap.put("Cold", Arrays.asList(filter(601)));

        FilterViewHelper helper = new FilterViewHelper();
        helper.setFilterId(601);
        helper.loadData();

        // Empty groups are left out; the Original entry takes group 0 and position 0.
        assertEquals(Arrays.asList("Original", "Warm", "Cold"), helper.getGroupNames());
        assertEquals(4, helper.getCount());
        assertEquals(1, helper.getGroupStart(1));
        assertEquals(3, helper.getGroupStart(2));
        assertEquals(1, helper.getGroupIndex(2));
        assertEquals(601, helper.getSelectedFilter().id);
        assertTrue(helper.isSelectedInGroup(2));
        assertFalse(helper.isSelectedInGroup(1));
    }

    @Test
    public void withoutStoragePermissionTheFilterIsRefusedBeforeAnyDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterInfo picked = filter(701);
        List<String> heard = new ArrayList<>();
        ActionSink sink = new ActionSink() {
            @Override
            public void onApply(FilterInfo info) {
                heard.add("apply");
            }

            @Override
            public void onRemove(FilterInfo info) {
                heard.add("removed " + info.id);
            }

            @Override
            public void onSelect(FilterInfo info) {
                heard.add("select");
            }
        };

        new FilterViewHelper().checkAndLoadFilter(activity, picked, sink);

        assertEquals(Arrays.asList("removed 701"), heard);
        assertEquals(4, picked.filterState);
        assertEquals(null, FilterCache.INSTANCE.getFilterById(701));
    }

    @Test
    public void aDownloadWhoseFilesAreMissingReportsTheFilterThatFailed() {
        FilterInfo picked = filter(702);
        FilterCache.INSTANCE.registerFilter(picked);
        List<FilterInfo> removed = new ArrayList<>();
        FilterLoadCallback callback = new FilterLoadCallback(new ActionSink() {
            @Override
            public void onApply(FilterInfo info) {
            }

            @Override
            public void onRemove(FilterInfo info) {
                removed.add(info);
            }

            @Override
            public void onSelect(FilterInfo info) {
            }
        });
        callback.setFilter(picked);

        callback.onFilesReady(new File("missing.json"), new File("missing.7z"));

        assertEquals(Arrays.asList(picked), removed);
        assertEquals(null, FilterCache.INSTANCE.getFilterById(702));
    }
}
