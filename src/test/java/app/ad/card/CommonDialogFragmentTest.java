package app.ad.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fragment around the loading dialog: a cancel of the dialog (back key while cancelable)
 * removes the fragment and tells the dismiss listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogFragmentTest {

    @Test
    public void cancelRemovesTheFragmentAndTellsTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialogFragment fragment = CommonDialogFragment.newInstance("Saving", true);
        int[] dismissed = {0};
        fragment.mDismissListener = () -> dismissed[0]++;
        fragment.show(activity.getSupportFragmentManager(), "loading");
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.mDialog.isShowing());
        assertEquals("Saving", fragment.mDialog.titleView.getText().toString());

        fragment.mDialog.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(1, dismissed[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
