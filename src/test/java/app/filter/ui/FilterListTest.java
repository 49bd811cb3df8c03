package app.filter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.util.ClickThrottle;
import app.common.adapter.ImageConfig;
import app.editor.photo.effect.filter.model.FilterItem;
import app.ui.callback.IndexCallback;
import app.ui.callback.ItemConsumer;

@RunWith(RobolectricTestRunner.class)
public class FilterListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetClickThrottle();
    }

    @After
    public void tearDown() throws Exception {
        FilterProvider.filters = null;
        ImageConfig.unlockedIds.clear();
        resetClickThrottle();
    }

    // The throttle keeps its last tap across tests while the clock starts over in each one.
    private static void resetClickThrottle() throws Exception {
        Field lastAllowedTime = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        lastAllowedTime.setAccessible(true);
        lastAllowedTime.setLong(null, -1L);
    }

    @Test
    public void listStartsWithTheOriginalAndHoldsEveryFilterOnce() {
        List<FilterItem> filters = FilterProvider.getFilters(context);

        assertEquals(1000, filters.get(0).id);
        assertEquals(17, filters.size());
        List<Integer> ids = new ArrayList<>();
        for (FilterItem item : filters) {
            assertNotNull(item);
            assertFalse(ids.contains(item.id));
            ids.add(item.id);
            assertFalse(item.label.isEmpty());
        }
        assertSame(filters, FilterProvider.getFilters(context));
    }

    @Test
    public void selectingByIdLeavesOneRowSelected() {
        FilterAdapter adapter = new FilterAdapter(FilterProvider.getFilters(context), null, null);
        List<FilterItem> filters = adapter.items;

        assertEquals(3, adapter.selectById(filters.get(3).id));
        assertEquals(5, adapter.selectById(filters.get(5).id));
        int selected = 0;
        for (FilterItem item : filters) {
            selected += item.selected ? 1 : 0;
        }
        assertEquals(1, selected);
        assertTrue(filters.get(5).selected);
    }

    @Test
    public void aPaidFilterGoesToTheConsumerOnlyOnceUnlocked() {
        FilterItem paid = null;
        for (FilterItem item : FilterProvider.getFilters(context)) {
            if (item.hasTip) {
                paid = item;
            }
        }
        final List<String> calls = new ArrayList<>();
        IndexCallback<FilterItem> callback = new IndexCallback<FilterItem>() {
            @Override
            public void onIndex(int index) {
            }

            @Override
            public void onItem(int index, FilterItem item) {
                calls.add("callback " + item.id);
            }
        };
        ItemConsumer<FilterItem> consumer = (index, item) -> calls.add("consumer " + item.id);
        FilterAdapter adapter = new FilterAdapter(FilterProvider.getFilters(context), callback, consumer);
        FilterViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        holder.bind(2, paid);

        assertEquals(View.VISIBLE, holder.tipView.getVisibility());
        holder.itemView.performClick();
        ImageConfig.unlockedIds.add(String.valueOf(paid.id));
        // Taps closer together than the click throttle allows are dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        holder.itemView.performClick();

        assertEquals(2, calls.size());
        assertEquals("callback " + paid.id, calls.get(0));
        assertEquals("consumer " + paid.id, calls.get(1));
    }
}
