package app.material.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.classify.callback.ClassifyListener;
import app.editor.core.ui.resource.R;
import app.resource.drawable.CallbackDispatcher;
import material.model.StickerClassify;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class TabResourceRecyclerViewAdapterTest {

    private final List<String> calls = new ArrayList<>();
    private RecyclerView list;
    private TabResourceRecyclerViewAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        GridLayoutManager grid = new GridLayoutManager(activity, 4);
        list.setLayoutManager(grid);
        activity.setContentView(list, new FrameLayout.LayoutParams(800, 1600));
        adapter = new TabResourceRecyclerViewAdapter(7, "hot", true);
        adapter.setupSpanSizeLookup(grid);
        adapter.setRequestCallback(new ClassifyListener() {
            @Override public void onPageChanged(int classifyId, int page) { calls.add("load " + classifyId + "/" + page); }
            @Override public void onNameChanged(String id, String name) { calls.add("tap " + id); }
            @Override public void onItemClick(int classifyId, String name, StickerMaterial s) { calls.add("use " + s.getId()); }
            @Override public void onItemSelected(int classifyId, String name, StickerMaterial s) { calls.add("download " + s.getId()); }
        });
        list.setAdapter(adapter);
    }

    private static StickerMaterial sticker(String id, boolean downloaded) {
        StickerMaterial s = new StickerMaterial(id, false);
        s.setDownloaded(downloaded);
        return s;
    }

    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingStickersDownloadsOnceThroughTheDispatcherOrUsesTheLocalOne() {
        adapter.setStickerList(Arrays.asList(sticker("s1", false), sticker("s2", true)), false);
        HashMap<Integer, TabResourceRecyclerViewAdapter> byClassify = new HashMap<>();
        byClassify.put(7, adapter);
        CallbackDispatcher dispatcher = new CallbackDispatcher(byClassify);

        row(0).performClick();
        row(0).performClick();
        dispatcher.dispatchProgress(7, "s1", 40);
        View progress = row(0).findViewById(R.id.support_skbar_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        dispatcher.dispatchDownloaded(7, "s1", "/stickers/s1.webp");
        StickerMaterial first = (StickerMaterial) adapter.getItem(0);
        assertTrue(first.isDownloaded());
        assertEquals("/stickers/s1.webp", first.getFilePath());
        assertEquals(View.GONE, row(0).findViewById(R.id.support_skbar_progress).getVisibility());

        row(1).performClick();
        assertEquals(Arrays.asList("tap s1", "download s1", "tap s1", "tap s2", "use s2"), calls);
    }

    @Test
    public void aFirstPageOfTopicsKeepsItsRowsWhenItsStickersFollow() {
        StickerClassify topic = new StickerClassify(3, "Cats", "", "", "", Arrays.asList(sticker("c1", false)));
        adapter.setTopicList(Arrays.asList(topic), true, true);
        adapter.setStickerList(Arrays.asList(sticker("c2", false)), false);

        assertEquals(3, adapter.getItemCount());
        assertEquals("Cats", adapter.getItem(0));
    }

    @Test
    public void topicTitlesSpanTheRowAndRepeatedStickersAreDroppedAcrossPages() {
        StickerClassify topic = new StickerClassify(3, "Cats", "", "", "",
                Arrays.asList(sticker("c1", false), sticker("c2", false)));
        adapter.setTopicList(Arrays.asList(topic), false, true);
        adapter.setStickerList(Arrays.asList(sticker("c3", false), sticker("c4", false)), false);
        adapter.setStickerList(Arrays.asList(sticker("c4", false), sticker("c5", false)), false);

        assertEquals(6, adapter.getItemCount());
        assertEquals("Cats", adapter.getItem(0));
        assertEquals("c5", ((StickerMaterial) adapter.getItem(5)).getId());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        adapter.loadMore();
        adapter.loadMore();
        assertEquals(Arrays.asList("load 7/3"), calls);
    }
}
