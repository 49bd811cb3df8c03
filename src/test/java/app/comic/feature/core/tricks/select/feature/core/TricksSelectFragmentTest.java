package app.comic.feature.core.tricks.select.feature.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.callbacks.ViewIds;
import app.comic.playtype.fragment.TricksCallback;
import app.model.tree.TreeNode;

@RunWith(RobolectricTestRunner.class)
public class TricksSelectFragmentTest {

    @Test
    public void theSelectScreenListsThePresentersTricksAndPicksTheTopicsOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TricksSelectFragment screen = new TricksSelectFragment();
        Bundle args = new Bundle();
        args.putString("extra_type", "magic_gender");
        args.putString("mTopicId", "male_to_female");
        screen.setArguments(args);
        TreeNode[] tapped = new TreeNode[1];
        screen.setCallback(new TricksCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onTap(TreeNode treeNode) {
                tapped[0] = treeNode;
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        for (int i = 0; i < 300 && tapped[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecyclerView list = screen.getView().findViewById(ViewIds.rvComicType);
        assertEquals(2, list.getAdapter().getItemCount());
        assertSame(screen.adapter.items.get(1), tapped[0]);
        assertSame(tapped[0], screen.adapter.selected);
        assertEquals(View.VISIBLE, screen.getView().findViewById(ViewIds.tvTransformation).getVisibility());
    }
}
