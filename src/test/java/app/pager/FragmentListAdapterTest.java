package app.pager;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.promo.ui.tab.tool.crop.pager.page.PagerStatePage;

/** The pager passes its state only to the pages that follow it, and keeps the selected page. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListAdapterTest {

    public static class Page extends Fragment implements PagerStatePage {
        final List<String> calls = new ArrayList<>();

        @Override
        public void updateState(int index, String data) {
            calls.add(index + ":" + data);
        }

        @Override
        public void onSelected() {
            calls.add("selected");
        }

        @Override
        public void refresh() {
            calls.add("refresh");
        }
    }

    @Test
    public void selectingAPageResetsTheOthers() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page first = new Page();
        Page second = new Page();
        Fragment plain = new Fragment();
        FragmentListAdapter adapter = new FragmentListAdapter(
                Arrays.asList(first, plain, second), activity.getSupportFragmentManager());

        adapter.updatePage(2, "sky");
        adapter.refreshFragment(2);
        adapter.resetOtherFragments(2);

        assertEquals(Arrays.asList("2:sky", "-1:"), first.calls);
        assertEquals(Arrays.asList("2:sky", "selected"), second.calls);
        assertEquals(3, adapter.getCount());
    }
}
