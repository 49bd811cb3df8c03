package app.torbezo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.tree.TreeNode;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TorbeZoAdapterTest {

    private static TreeNode node(String id, String type) {
        return new TreeNode(id, "title " + id, id, type, "", null, null, null);
    }

    private static TorbeZoAdapter.ViewHolder bound(TorbeZoAdapter adapter, FrameLayout parent, int position) {
        TorbeZoAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void tappingATemplateReportsItUntilItIsSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        TreeNode first = node("a", "effect");
        TreeNode second = node("b", "effect");
        TorbeZoAdapter adapter = new TorbeZoAdapter(2);
        adapter.setData(Arrays.asList(first, second));
        List<TreeNode> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((position, item) -> {
            clicked.add(item);
            return Unit.INSTANCE;
        });

        TorbeZoAdapter.ViewHolder holder = bound(adapter, parent, 1);
        assertEquals("title b", holder.getTitle().getText().toString());
        holder.itemView.performClick();
        assertEquals(Arrays.asList(second), clicked);

        adapter.setSelected(second);
        bound(adapter, parent, 1).itemView.performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void placeholderEntryShowsNoTitleAndTakesNoTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorbeZoAdapter adapter = new TorbeZoAdapter(3);
        adapter.setData(Arrays.asList(node("d", "default")));
        adapter.setOnItemClickListener((position, item) -> {
            throw new AssertionError("placeholder tapped");
        });

        TorbeZoAdapter.ViewHolder holder = bound(adapter, new FrameLayout(activity), 0);

        assertEquals("", holder.getTitle().getText().toString());
        assertFalse(holder.itemView.hasOnClickListeners());
        assertNull(holder.getIcon().getDrawable());
    }

    @Test
    public void recycledHolderBoundToPlaceholderDropsTheOldTitleAndTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorbeZoAdapter adapter = new TorbeZoAdapter(3);
        adapter.setData(Arrays.asList(node("a", "effect"), node("d", "default")));
        List<TreeNode> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((position, item) -> {
            clicked.add(item);
            return Unit.INSTANCE;
        });

        TorbeZoAdapter.ViewHolder holder = bound(adapter, new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();

        assertEquals("", holder.getTitle().getText().toString());
        assertEquals(0, clicked.size());
    }
}
