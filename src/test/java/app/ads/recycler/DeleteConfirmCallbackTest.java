package app.ads.recycler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ad.card.CommonDialogFragment;

/**
 * The delete prompt of the gallery preview: confirming shows the progress dialog, which the user
 * cannot cancel, and the preview is asked to delete 1.5 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteConfirmCallbackTest {

    @Test
    public void confirmShowsProgressThenAsksForTheDelete() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));

        new DeleteConfirmCallback(activity, handler).onEnable(8);
        ShadowLooper.idleMainLooper();

        CommonDialogFragment progress = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) {
                progress = (CommonDialogFragment) f;
            }
        }
        assertTrue(progress != null && progress.mDialog.isShowing());
        assertFalse(progress.isCancelable());
        assertTrue(messages.isEmpty());

        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(messages.contains(0));
    }
}
