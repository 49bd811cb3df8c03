package app.classify.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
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
import app.classify.holder.StickerAdapter;
import app.ui.core.feature.store.R;
import material.model.StickerMaterial;
import norvenix.StateLayout;

@RunWith(RobolectricTestRunner.class)
public class TabResourceFragmentTest {

    @Test
    public void aStickerTabLoadsItsFirstPageAndListsEachStickerOnce() {
        List<String> loads = new ArrayList<>();
        StickerAdapter adapter = new StickerAdapter(9, "new", false);
        adapter.setClassifyListener(new ClassifyListener() {
            @Override public void onPageChanged(int classifyId, int page) { loads.add(classifyId + "/" + page); }
            @Override public void onNameChanged(String id, String name) { }
            @Override public void onItemClick(int classifyId, String name, StickerMaterial s) { }
            @Override public void onItemSelected(int classifyId, String name, StickerMaterial s) { }
        });
        TabResourceFragment tab = ClassifyFragmentFactory.newInstance(9, "new", 4);
        tab.setAdapter(false, adapter);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();

        StateLayout state = tab.requireView().findViewById(R.id.resource_exception_layout);
        assertEquals(Arrays.asList("9/0"), loads);
        assertEquals(StateLayout.LayoutState.LOADING, state.getCurrentState());

        adapter.fillData(Arrays.asList(new StickerMaterial("a", false), new StickerMaterial("a", false),
                new StickerMaterial("b", false)), false);
        RecyclerView grid = tab.requireView().findViewById(R.id.recyclerView);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
