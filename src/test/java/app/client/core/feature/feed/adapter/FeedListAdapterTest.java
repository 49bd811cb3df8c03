package app.client.core.feature.feed.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;
import app.core.main.feature.feed.adapter.FeedItemActionListener;
import app.ui.notch.BaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class FeedListAdapterTest {

    @Test
    public void theRefreshedFirstRowTakesTheNewPictureAndHidesItsDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> calls = new ArrayList<>();
        FeedMaterialAdapter adapter = new FeedMaterialAdapter();
        adapter.setActionHandler(new FeedItemActionListener() {
            public void onOpen(String path) { calls.add("open " + path); }
            public void onShare(String path) { calls.add("share " + path); }
            public void onDelete(String path) { calls.add("delete " + path); }
            public void onCancel() { calls.add("cancel"); }
            public void onSelect(int position) { calls.add("select " + position); }
            public void onReport(String path) { calls.add("report " + path); }
        });
        adapter.replaceData(Collections.singletonList(new FeedBean(1792, "/old.jpg")));

        BaseAdapter.ItemViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        View dismiss = row.itemView.findViewById(R.id.axf);
        assertEquals(View.VISIBLE, dismiss.getVisibility());
        dismiss.performClick();
        row.itemView.findViewById(R.id.axc).performClick();

        adapter.refreshFirst("/new.jpg");
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.yt).performClick();

        assertEquals(View.GONE, dismiss.getVisibility());
        assertEquals("/new.jpg", adapter.getData(0).getData());
        assertEquals(List.of("delete ", "cancel", "open /new.jpg"), calls);
    }
}
