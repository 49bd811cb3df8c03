package app.album.media;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gallery.model.GalleryAlbum;
import app.ui.notch.BaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class AlbumListAdapterTest {

    private static GalleryAlbum album(long id, String name) {
        GalleryAlbum item = new GalleryAlbum();
        item.setDateTaken(id);
        item.setName(name);
        return item;
    }

    @Test
    public void tappingAnAlbumSelectsItAndSaysWhetherTheSelectionChanged() {
        AlbumListAdapter adapter = new AlbumListAdapter();
        adapter.replaceData(Arrays.asList(album(10L, "Camera"), album(20L, "Trip")));
        List<String> calls = new ArrayList<>();
        adapter.setOnItemClickListener((changed, position) -> {
            calls.add(changed + "@" + position);
            return null;
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        BaseAdapter.ItemViewHolder first = adapter.onCreateItemViewHolder(parent, 0);
        adapter.onBindItemViewHolder(first, 0);
        BaseAdapter.ItemViewHolder second = adapter.onCreateItemViewHolder(parent, 0);
        adapter.onBindItemViewHolder(second, 1);
        second.itemView.performClick();
        second.itemView.performClick();

        assertEquals(Arrays.asList("true@1", "false@1"), calls);
        assertEquals(20L, adapter.selectedId);
    }
}
