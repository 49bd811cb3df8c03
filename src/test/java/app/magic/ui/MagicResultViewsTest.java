package app.magic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.callbacks.ViewIds;
import app.model.tree.TreeNode;

@RunWith(RobolectricTestRunner.class)
public class MagicResultViewsTest {

    /** Records what the result views report. */
    private static final class Recorder implements ResultListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onFreeClick() {
            events.add("free");
        }

        @Override
        public void onAgeChanged(String age) {
            events.add("age " + age);
        }

        @Override
        public void onItemSelected(TreeNode treeNode) {
            events.add("item " + treeNode.getId());
        }
    }

    private static TreeNode node(String id) {
        return new TreeNode("label", "name " + id, id, "type", "", "", null, id);
    }

    @Test
    public void fusionListSelectsTheFirstItemAndThenTheTappedOne() {
        Context context = RuntimeEnvironment.getApplication();
        ResultListView view = new ResultListView(context, "magic_fusion");
        Recorder recorder = new Recorder();
        view.setListener(recorder);
        view.setData(Arrays.asList(node("a"), node("b")));
        assertEquals(Arrays.asList("item a"), recorder.events);

        FrameLayout host = new FrameLayout(context);
        host.addView(view);
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 1080, 1920);
        RecyclerView list = view.findViewById(ViewIds.iv_transfer_pic);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        ((ResultItemHolder) second).getRoot().performClick();

        assertEquals(Arrays.asList("item a", "item b"), recorder.events);
        assertEquals(1, ((ResultTapAdapter) list.getAdapter()).getSelectedPosition());
        assertEquals("name b", ((ResultItemHolder) second).getTitle().getText().toString());
    }

    @Test
    public void ageViewForOldPresetsSixtyOnceTheListenerIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagicAgeView view = new MagicAgeView(activity, "magic_age", "old", "female");
        Recorder recorder = new Recorder();
        view.setListener(recorder);
        activity.setContentView(view);
        assertTrue(recorder.events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("age 60"), recorder.events);
    }
}
