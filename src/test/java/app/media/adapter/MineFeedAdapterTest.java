package app.media.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;
import app.feed.core.base.template.MineFeedItemClickHandler;
import app.feed.core.mine.page.MineTabFragment;
import app.media.ui.main.header.FullSpanHolder;
import app.mine.presenter.async.MinePresenter;
import app.ui.notch.BaseAdapter;
import kotlin.Unit;
import material.model.StickerMaterial;

/**
 * The mine page's feed: a guest's header shows the sign-in texts and the empty note, its user row
 * runs the page's action, and a tapped template card reaches the page's unlock rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFeedAdapterTest {
    private final MinePresenter presenter = new MinePresenter();

    @After
    public void tearDown() {
        presenter.release();
    }

    @Test
    public void aRowPutWhereNoAdRowStandsIsAnnouncedAsInserted() {
        FeedAdapter adapter = new FeedAdapter(presenter, null, null);
        adapter.appendItems(Arrays.asList(new FeedBean(4096, null)));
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
    public void guestHeaderAndCardTap() {
        FeedAdapter adapter = new FeedAdapter(presenter, null, null);
        MineTabFragment page = new MineTabFragment();
        adapter.setItemClickListener(new MineFeedItemClickHandler(adapter, page));
        int[] actions = {0};
        adapter.setLoadCallback(() -> {
            actions[0]++;
            return Unit.INSTANCE;
        });
        StickerMaterial card = new StickerMaterial("t1", false);
        card.setWidth(300);
        card.setHeight(400);
        adapter.appendItems(Arrays.asList(new FeedBean(4096, null), new FeedBean(2, card)));
        adapter.setItems(Collections.emptyList(), 0);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        FullSpanHolder header = (FullSpanHolder) adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.a33), header.nameView.getText().toString());
        assertEquals(View.VISIBLE, header.emptyLayout.getVisibility());
        header.userLayout.performClick();
        assertEquals(1, actions[0]);

        BaseAdapter.ItemViewHolder cell = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(cell, 1);
        cell.itemView.findViewById(R.id.a2o).performClick();
        assertSame(card, MineTabFragment.getUnlockRules(page).getItem());
    }
}
