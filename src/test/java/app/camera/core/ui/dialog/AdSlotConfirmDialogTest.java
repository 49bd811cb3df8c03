package app.camera.core.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.ui.GuideDismissState;
import app.ui.notch.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AdSlotConfirmDialogTest {

    @Test
    public void confirmDialogShowsItsTextsAndCancelMarksThePromptDismissed() {
        // The app's start hands the ad flow its context (CacheHolder.getInstance(context)).
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        GuideDismissState.INSTANCE.setDismissed(false);
        AdSlotConfirmDialog dialog = AdSlotConfirmDialog.INSTANCE.newInstance("Leave?", "Your edit is lost", "Stay", "Leave");
        dialog.confirmListener = v -> clicks.add("confirm");
        dialog.setCancelListener(v -> clicks.add("cancel"));
        dialog.show(host.getSupportFragmentManager(), "exit");
        ShadowLooper.idleMainLooper();

        Dialog shown = dialog.getDialog();
        assertEquals("Leave?", ((TextView) shown.findViewById(com.filter.camera.lite.R.id.tvTitle)).getText().toString());
        assertEquals("Leave", ((TextView) shown.findViewById(com.filter.camera.lite.R.id.tvCancel)).getText().toString());

        shown.findViewById(com.filter.camera.lite.R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("cancel"), clicks);
        assertTrue(GuideDismissState.INSTANCE.isDismissed());
        assertFalse(dialog.isAdded());
    }
}
