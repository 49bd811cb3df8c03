package app.ui.effect.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.edit.page.FilterThumbnailItem;

@RunWith(RobolectricTestRunner.class)
public class FilterThumbnailAdapterTest {

    @Test
    public void tappingAFilterMovesTheCheckAndTellsTheListener() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Context context = RuntimeEnvironment.getApplication();
        FilterThumbnailItem first = new FilterThumbnailItem("a", 0, false);
        FilterThumbnailItem paid = new FilterThumbnailItem("b", 0, true);
        first.setChecked(true);
        List<FilterThumbnailItem> picked = new ArrayList<>();
        LocalFilterThumbnailAdapter adapter = new LocalFilterThumbnailAdapter(context, new ArrayList<>(Arrays.asList(first, paid)));
        adapter.setListener(picked::add);

        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        LocalFilterThumbnailAdapter.ExplicitUrlLauncher holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        // a paid filter carries the badge for a user without VIP; the first item gets the left frame
        assertEquals(View.VISIBLE, holder.badge.getVisibility());
        assertEquals("b", holder.label.getText().toString());
        assertFalse(holder.frame.isSelected());

        holder.container.performClick();
        assertFalse(first.isSelected());
        assertTrue(paid.isSelected());
        assertEquals(1, picked.size());
        assertSame(paid, picked.get(0));
        assertEquals(1, adapter.selectedPosition);
    }
}
