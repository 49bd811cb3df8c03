package app.filter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.l.camera.lite.business.view.FilterClickListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.filter.panel2.FilterItemViewHolder;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;

@RunWith(RobolectricTestRunner.class)
public class FilterSelectionAdapterTest {

    @Test
    public void selectingByIdMovesTheSelectionAndATappedRowReportsItsFilter() {
        FilterInfo original = FilterCache.INSTANCE.getOriginalFilter();
        FilterInfo warm = new FilterInfo();
        warm.id = 701;
        warm.name = "Warm 1";
        warm.fromSource = 2;
        List<FilterInfo> picked = new ArrayList<>();
        FilterSelectionAdapter adapter = new FilterSelectionAdapter(new FilterClickListener<FilterInfo>() {
            @Override public void onFilterSelected(int position, FilterInfo filter) { picked.add(filter); }
            @Override public void onSeekProgress(int progress) { }
        }, null);
        adapter.setItems(Arrays.asList(new BoundFilterEntry("", original, 0), new BoundFilterEntry("Warm", warm, 0)));

        // No row has the id: one past the last row, the selection stays on the original filter.
        assertEquals(2, adapter.selectFilterById(999));
        assertSame(original, adapter.selectedFilter);
        assertEquals(1, adapter.selectFilterById(701));
        assertSame(warm, adapter.selectedFilter);

        FilterItemViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("Warm 1", row.title.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(warm), picked);
    }
}
