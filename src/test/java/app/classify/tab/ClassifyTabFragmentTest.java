package app.classify.tab;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import app.ui.core.feature.store.R;
import material.model.StickerMaterial;
import norvenix.StateLayout;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTabFragmentTest {

    @Test
    public void aStickerTabAsksItsClassifyForThePageAndShowsTheStickersInFourColumns() {
        List<String> loads = new ArrayList<>();
        TabResourceRecyclerViewAdapter adapter = new TabResourceRecyclerViewAdapter(7, "hot", false);
        adapter.setRequestCallback(new ClassifyListener() {
            @Override public void onPageChanged(int classifyId, int page) { loads.add(classifyId + "/" + page); }
            @Override public void onNameChanged(String id, String name) { }
            @Override public void onItemClick(int classifyId, String name, StickerMaterial s) { }
            @Override public void onItemSelected(int classifyId, String name, StickerMaterial s) { }
        });
        ClassifyTabFragment tab = StyleDownloadHelper.newInstance(7, "hot", 4);
        tab.setTabAdapter(adapter);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();

        StateLayout state = tab.requireView().findViewById(R.id.resource_exception_layout);
        assertEquals(Arrays.asList("7/0"), loads);
        assertEquals(StateLayout.LayoutState.LOADING, state.getCurrentState());

        adapter.setStickerList(Arrays.asList(new StickerMaterial("a", false), new StickerMaterial("b", false)), false);
        RecyclerView grid = tab.requireView().findViewById(R.id.recyclerView);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
