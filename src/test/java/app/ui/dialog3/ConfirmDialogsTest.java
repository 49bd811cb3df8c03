package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.normetra.cameraorpcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.resource.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.NotchActivityStyle);
        // Taps are throttled on one shared clock; start each test past the interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @Test
    public void confirmDialogCallsBackAndCloses() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(activity, "Delete?", "", new CommonConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.dialog.findViewById(ResourceIds.common_confirm_dialog_desc).getVisibility());

        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogWithoutCallbackStaysOpen() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(activity, "Delete?", "All of it", null);
        dialog.show();
        dialog.confirmButton.performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void notSupportedDialogClosesOnceForQuickDoubleTaps() {
        ResourceNotSupportDialog dialog = new ResourceNotSupportDialog(activity);
        dialog.setListener(new ResourceNotSupportDialog.ResourceDialogListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        });
        dialog.show();
        dialog.findViewById(ResourceIds.close_btn).performClick();
        dialog.findViewById(ResourceIds.confirm_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[close]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
