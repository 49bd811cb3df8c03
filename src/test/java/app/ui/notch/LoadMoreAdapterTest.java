package app.ui.notch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    static class WordAdapter extends LoadMoreAdapter<String> {
        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(ItemViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getData(position));
        }
    }

    private RecyclerView list;
    private WordAdapter adapter;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 200));
        adapter = new WordAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            words.add("word " + i);
        }
        adapter.resetData(words, false);
        adapter.setLoadMoreListener(() -> {
            loads++;
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
    }

    private LoadMoreScrollListener scrollToEnd() {
        list.scrollToPosition(adapter.getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 200);
        LoadMoreScrollListener listener = new LoadMoreScrollListener(adapter);
        listener.onScrolled(list, 0, 40);
        return listener;
    }

    @Test
    public void stoppingAtTheEndLoadsTheNextPageOnce() {
        adapter.setLoadState(LoadState.COMPLETE);
        LoadMoreScrollListener listener = scrollToEnd();

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);

        assertEquals(1, loads);
        assertEquals(LoadState.LOADING, adapter.getLoadState());
    }

    @Test
    public void noMoreDataLoadsNothingUnlessLoadMoreIsOn() {
        adapter.setLoadState(LoadState.NO_DATA);
        LoadMoreScrollListener listener = scrollToEnd();
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads);

        adapter.setLoadMoreEnabled(true);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
    }

    @Test
    public void theFooterOffersARetryAfterANetworkError() {
        adapter.setLoadState(LoadState.NET_ERROR);
        scrollToEnd();
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        TextView message = ((LoadingFooterHolder) footer).messageView;

        assertEquals(list.getContext().getString(R.string.no_network), message.getText().toString());
        message.performClick();
        assertEquals(1, loads);
    }
}
