package app.ads.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.ItemChangeListener;
import app.gallery.model.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    @Test
    public void theGridGetsNoAdItemWhenNoAdFills() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> changes = new ArrayList<>();
        NativeAdAdapter adapter = new NativeAdAdapter();
        adapter.attachTo(new RecyclerView(context), "cutout", new ItemChangeListener() {
            @Override
            public void onItemAdded(int position, MediaItem2 item) {
                changes.add("added " + position);
            }

            @Override
            public void onItemChanged(int position, MediaItem2 item, boolean isSelected) {
                changes.add("changed " + position);
            }
        });
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            data.add(new MediaItem2(context));
        }

        adapter.loadAd();
        adapter.onResume();
        adapter.refreshAds(data, context);
        adapter.bindAds(data, context);

        assertEquals(6, data.size());
        assertTrue(adapter.getAdItems().isEmpty());
        assertTrue(changes.isEmpty());
        // The grid's ad cell still builds (the picker asks for it by view type).
        assertTrue(adapter.createViewHolder(new FrameLayout(context), position -> null) instanceof PhotoViewHolder);
    }
}
