package app.camera.core.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.filter.camera.lite.R;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheConfirmDialogTest {

    @Test
    public void theClearCacheDialogReportsWhetherCloudResourcesAreToBeClearedToo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        ClearCacheConfirmDialog dialog = new ClearCacheConfirmDialog();
        dialog.setOnConfirmListener(answers::add);
        dialog.show(activity.getSupportFragmentManager(), "clear");
        shadowOf(Looper.getMainLooper()).idle();

        // tapping the row ticks the box
        dialog.getView().findViewById(R.id.llContainsDownload).performClick();
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(dialog.isAdded());
    }
}
