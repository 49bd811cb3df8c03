package app.sticker.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.classify.callback.ClassifyListener;
import app.material.pager.TabResourceRecyclerViewAdapter;
import material.model.StickerMaterial;
import norvenix.Finger;
import norvenix.StateLayout;

@RunWith(RobolectricTestRunner.class)
public class GridPageFragmentTest {

    @Test
    public void anEmptyFirstPageShowsTheErrorStateAndRetryAsksAgain() {
        List<String> loads = new ArrayList<>();
        TabResourceRecyclerViewAdapter adapter = new TabResourceRecyclerViewAdapter(5, "emoji", false);
        adapter.setRequestCallback(new ClassifyListener() {
            @Override public void onPageChanged(int classifyId, int page) { loads.add(classifyId + "/" + page); }
            @Override public void onNameChanged(String id, String name) { }
            @Override public void onItemClick(int classifyId, String name, StickerMaterial s) { }
            @Override public void onItemSelected(int classifyId, String name, StickerMaterial s) { }
        });
        GridPageFragment page = GridPageFragment.newInstance();
        page.bindDataSource(adapter);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        StateLayout state = page.requireView().findViewById(R.id.aj3);
        RecyclerView grid = page.requireView().findViewById(R.id.amo);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("5/0"), loads);

        adapter.checkLoadResult();
        assertEquals(StateLayout.LayoutState.ERROR, state.getCurrentState());

        Finger.tap(state.retryView);
        assertEquals(Arrays.asList("5/0", "5/0"), loads);
        assertEquals(StateLayout.LayoutState.LOADING, state.getCurrentState());
    }
}
