package app.material.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.classify.callback.ClassifyListener;
import app.classify.holder.StickerAdapter;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class StickerRouterTest {

    @Test
    public void routesPagesAndDownloadsToTheTabOfTheUidAndDropsOthers() {
        final List<String> calls = new ArrayList<>();
        StickerAdapter adapter = new StickerAdapter(7, "hot", false);
        adapter.setClassifyListener(new ClassifyListener() {
            @Override public void onPageChanged(int classifyId, int page) { calls.add("load " + classifyId + "/" + page); }
            @Override public void onNameChanged(String id, String name) { }
            @Override public void onItemClick(int classifyId, String name, StickerMaterial s) { calls.add("use " + s.getId()); }
            @Override public void onItemSelected(int classifyId, String name, StickerMaterial s) { calls.add("download " + s.getId()); }
        });
        SparseArray<StickerAdapter> tabs = new SparseArray<>();
        tabs.put(7, adapter);
        StickerRouter router = new StickerRouter(tabs);

        router.onLoadingStarted(7);
        router.onLoadingStarted(9);
        StickerMaterial s1 = new StickerMaterial("s1", false);
        router.onWordicsLoaded(7, Arrays.asList(s1, new StickerMaterial("s2", false)), false);
        router.onWordicsLoaded(9, Arrays.asList(new StickerMaterial("s3", false)), false);
        assertEquals(2, adapter.getItemCount());

        adapter.onSelectSticker(0, 7, "hot", s1);
        router.onStickerDownloaded(9, "s1", "/stickers/s1");
        assertFalse(s1.isDownloaded());
        router.onStickerDownloaded(7, "s1", "/stickers/s1");
        assertTrue(s1.isDownloaded());
        assertEquals("/stickers/s1", s1.getFilePath());
        assertEquals(Arrays.asList("load 7/0", "download s1"), calls);

        router.releaseAdapters();
        adapter.loadNextPage();
        assertEquals(2, calls.size());
    }
}
