package app.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CropFailureHelperTest {

    private Fragment shown(FragmentActivity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("CropFailedDialog");
    }

    @Test
    public void failedCutoutFirstGoesOnThenAsksThenOnlyToastsOnceDismissedForGood() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] calls = {0};
        DoneCallback callback = () -> calls[0]++;

        // First failure: straight on, no dialog.
        CropFailureHelper.INSTANCE.show(activity, callback);
        assertEquals(1, calls[0]);
        assertNull(shown(activity));

        // Then the dialog; its guide button hands on to the callback.
        CropFailureHelper.INSTANCE.show(activity, callback);
        CutoutFailedDialog dialog = (CutoutFailedDialog) shown(activity);
        assertNotNull(dialog);
        dialog.getView().findViewById(com.filter.camera.lite.R.id.tv_to_indicate).performClick();
        assertEquals(2, calls[0]);
        assertNull(shown(activity));

        // "Never show" ticked and closed: later failures show only the toast, without the callback.
        CropFailureHelper.INSTANCE.show(activity, callback);
        dialog = (CutoutFailedDialog) shown(activity);
        dialog.getView().findViewById(com.filter.camera.lite.R.id.iv_select_never_show).performClick();
        dialog.getView().findViewById(com.filter.camera.lite.R.id.iv_close).performClick();
        assertNull(shown(activity));
        CropFailureHelper.INSTANCE.show(activity, callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CropFailedDialog"));
        boolean toast = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            toast |= fragment instanceof CropFailedToast;
        }
        assertTrue(toast);
        assertEquals(2, calls[0]);
    }
}
