package norvenix;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.classify.callback.ClassifyListener;
import app.classify.fragment.TabResourceFragment;
import app.editor.core.store.ui.R;
import app.model2.CategoryInfo;
import material.model.StickerMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditorViewTest {

    @Test
    public void eachCategoryGetsATabAndAPageThatAsksForItsStickersAndShowsThem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorView store = new EditorView(activity, null);
        activity.setContentView(store);
        List<String> asked = new ArrayList<>();
        ClassifyListener listener = new ClassifyListener() {
            @Override
            public void onPageChanged(int classifyId, int page) {
                asked.add(classifyId + "/" + page);
            }

            @Override
            public void onNameChanged(String classifyName, String itemName) {
            }

            @Override
            public void onItemClick(int position, String name, StickerMaterial material) {
            }

            @Override
            public void onItemSelected(int position, String classifyName, StickerMaterial material) {
            }
        };

        store.setupCategories(Arrays.asList(new CategoryInfo(7, "Cute", new ArrayList<>()),
                        new CategoryInfo(9, "Text", new ArrayList<>())), false, listener, null, "test", 2,
                activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        TabLayout tabs = store.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_item_title);
        assertEquals("Text", second.getText().toString());
        assertEquals(7, store.getCurrentCategoryId());
        // the pager also builds the page beside the shown one
        assertEquals(Arrays.asList("7/0", "9/0"), asked);

        store.updateWordics(7, Arrays.asList(new StickerMaterial("s1", false), new StickerMaterial("s2", false)), false);
        TabResourceFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabResourceFragment && f.getArguments().getInt("classify_id") == 7) {
                page = (TabResourceFragment) f;
            }
        }
        assertEquals(2, page.stickerAdapter.getItemCount());
        assertEquals(StateLayout.LayoutState.DATA, page.viewState);
    }
}
