package album.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.model.MediaItem2;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SelectedMediaAdapterTest {

    private static List<String> paths(SelectedMediaAdapter adapter) {
        List<String> paths = new ArrayList<>();
        for (MediaItem2 item : adapter.items) {
            paths.add(item.path);
        }
        return paths;
    }

    @Test
    public void aSelectedPictureShowsItsOneBasedNumberAndItsDeleteTapNamesIt() {
        SelectedMediaAdapter adapter = new SelectedMediaAdapter();
        MediaItem2 third = new MediaItem2("/c.jpg", 3L);
        adapter.setItems(Arrays.asList(new MediaItem2("/a.jpg", 1L), new MediaItem2("/b.jpg", 2L), third));
        MediaItem2[] deleted = new MediaItem2[1];
        adapter.onItemClick = item -> {
            deleted[0] = item;
            return Unit.INSTANCE;
        };

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 2);
        BucketViewHolder row = (BucketViewHolder) holder;
        assertEquals("3", row.getIndicator().getText().toString());
        row.getDeleteView().performClick();
        assertSame(third, deleted[0]);
    }

    @Test
    public void movingAPictureShiftsTheOnesBetween() {
        SelectedMediaAdapter adapter = new SelectedMediaAdapter();
        adapter.setItems(Arrays.asList(new MediaItem2("a", 1L), new MediaItem2("b", 2L),
                new MediaItem2("c", 3L), new MediaItem2("d", 4L)));

        adapter.moveItem(1, 3);
        assertEquals(Arrays.asList("a", "c", "d", "b"), paths(adapter));
        adapter.moveItem(3, 0);
        assertEquals(Arrays.asList("b", "a", "c", "d"), paths(adapter));
    }

    @Test
    public void removingAPictureThatIsNotSelectedLeavesTheOthers() {
        SelectedMediaAdapter adapter = new SelectedMediaAdapter();
        adapter.setItems(Arrays.asList(new MediaItem2("a", 1L), new MediaItem2("b", 2L)));

        adapter.removeItem(new MediaItem2("z", 9L));
        assertEquals(Arrays.asList("a", "b"), paths(adapter));
        adapter.removeItem(new MediaItem2("b", 2L));
        assertEquals(Arrays.asList("a"), paths(adapter));
    }
}
