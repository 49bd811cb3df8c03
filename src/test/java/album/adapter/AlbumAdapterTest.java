package album.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.camera.util.ClickThrottle;
import app.gallery.model.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class AlbumAdapterTest {

    static class Listener implements ItemActionListener {
        boolean single;
        final List<String> calls = new ArrayList<>();

        public void onItemsSelected(ArrayList<MediaItem2> items, int size) { }
        public void onItemClick(MediaItem2 media, int adapterPosition) { }
        public void onItemLongClick(MediaItem2 media, int adapterPosition) { }
        public void onImageClick() { }
        public boolean canSelect() { return true; }
        public void onSelectionChanged() { }
        public boolean isSingleMode() { return single; }
        public void onSelected(MediaItem2 media, int position) { calls.add("selected " + position); }
        public void onDeselected(MediaItem2 media, int position) { calls.add("deselected " + position); }
        public void onLimitReached() { calls.add("limit"); }
        public void onPreview(ArrayList<MediaItem2> items, int position) { }
    }

    static MediaItem2 picture(long id) {
        MediaItem2 item = new MediaItem2("/sdcard/" + id + ".jpg", 0L);
        item.setId(id);
        return item;
    }

    static PictureViewHolder bound(AlbumAdapter adapter, int position) {
        PictureViewHolder holder = (PictureViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Before
    public void forgetEarlierTaps() throws Exception {
        // The tap throttle is static: a tap let through by an earlier test in this JVM must not hold this one back.
        Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    @Test
    public void aCheckTapPicksInMultiModeAndOnlyReportsTheLimitInSingleMode() {
        Listener listener = new Listener();
        AlbumAdapter adapter = new AlbumAdapter(listener);
        MediaItem2 first = picture(5);
        MediaItem2 second = picture(6);
        adapter.replaceData(Arrays.asList(first, second));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bound(adapter, 0).checkView.performClick();
        assertEquals(Collections.singletonList("selected 0"), listener.calls);
        assertTrue(first.isSelected());

        adapter.setSelectedIds(Collections.singletonList(5L));
        assertEquals("1", bound(adapter, 0).checkValue.getText().toString());

        listener.single = true;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bound(adapter, 1).checkView.performClick();
        assertEquals(Arrays.asList("selected 0", "limit"), listener.calls);
        assertFalse(second.isSelected());
    }
}
