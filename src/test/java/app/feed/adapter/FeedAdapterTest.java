package app.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.util.ShareTargetRegistry;
import app.common.core.sdk.ads.model.NativeAd;
import app.common.core.ui.feed.bean.FeedBean;
import app.share.watermark.ui.ShareResultHolder;
import app.ui.notch.BaseAdapter;
import feed.model.SharePresenter;
import kotlin.Unit;

/** The saved page's list: its head share row and the native ad rows a delete tap removes. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {
    private final SharePresenter presenter = new SharePresenter();
    private final List<Integer> deleted = new ArrayList<>();
    private final FeedAdapter adapter = new FeedAdapter(presenter, position -> {
        deleted.add(position);
        return Unit.INSTANCE;
    });

    @After
    public void tearDown() {
        presenter.release();
        ShareTargetRegistry.getInstance().singleImageTargets = null;
    }

    @Test
    public void headRowHidesTheWatermarkControlsOnceTheCopyIsWatermarkFree() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        adapter.appendItems(Arrays.asList(new FeedBean(1792, null)));
        presenter.setWatermarkFree(true);

        BaseAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        assertTrue(holder instanceof ShareResultHolder);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ll_remove_water_mark).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.iv_watermark_logo_dash).getVisibility());
    }

    @Test
    public void aRowPutWhereNoAdRowStandsIsAnnouncedAsInserted() {
        adapter.appendItems(Arrays.asList(new FeedBean(1792, null)));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told.add("inserted " + start); }
            @Override public void onItemRangeChanged(int start, int count) { told.add("changed " + start); }
        });

        adapter.addOrReplaceItem(new FeedBean(2, null), 0);

        assertEquals(Arrays.asList("inserted 0"), told);
        assertEquals(2, adapter.getDataList().size());
    }

    @Test
    public void beansAppendedBelowTheHeadRowAreAnnouncedAsInserted() {
        adapter.appendItems(Arrays.asList(new FeedBean(1792, null)));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + " " + count); }
            @Override public void onItemRangeChanged(int start, int count) { told.add("changed " + start + " " + count); }
        });

        adapter.appendItems(Arrays.asList(new FeedBean(2, null), new FeedBean(2, null)));

        assertEquals(Arrays.asList("inserted 1 2"), told);
    }

    @Test
    public void deleteTapRemovesOnlyNativeAdRowsAndReportsTheAdPosition() {
        adapter.appendItems(Arrays.asList(new FeedBean(1792, null), new FeedBean(768, new NativeAd(60, null))));

        adapter.onDelete(0);
        adapter.onDelete(1);

        assertEquals(Arrays.asList(60), deleted);
        assertEquals(1, adapter.getDataList().size());
    }
}
