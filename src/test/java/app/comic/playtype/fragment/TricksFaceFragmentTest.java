package app.comic.playtype.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.callbacks.ViewIds;
import app.model.tree.TreeNode;

@RunWith(RobolectricTestRunner.class)
public class TricksFaceFragmentTest {

    @Test
    public void theUseButtonTellsTheHostAndTheBackIconLeavesThePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TricksFaceFragment page = new TricksFaceFragment();
        Bundle args = new Bundle();
        args.putString("extra_type", "magic_face_value");
        page.setArguments(args);
        int[] confirms = new int[1];
        page.setListener(new TricksCallback() {
            @Override
            public void onConfirm() {
                confirms[0]++;
            }

            @Override
            public void onTap(TreeNode treeNode) {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("magic_face_value", page.extraType);
        page.getView().findViewById(ViewIds.tvTransformation).performClick();
        assertEquals(1, confirms[0]);
        assertTrue(page.scaleAnimation != null);

        page.getView().findViewById(ViewIds.iv_preview_back).performClick();
        assertTrue(page.clicked);
        assertFalse(page.onBackPressed());

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(null, page.scaleAnimation);
    }
}
