package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.common.ui.dialog.PermissionDialog;
import app.resource.ids.ResourceIds;
import app.ui.notch.NotchAwareActivity;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTest {

    public static class HostActivity extends NotchAwareActivity implements ChoiceDialog.PageResult {
        final List<String> answers = new ArrayList<>();
        int dialogsDismissed;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCancel(int type) {
            answers.add("cancel " + type);
        }

        @Override
        public void onEnable(int type) {
            answers.add("enable " + type);
        }

        @Override
        public void onDialogDismissed() {
            dialogsDismissed++;
        }
    }

    private static PermissionDialog show(HostActivity host, boolean cancelVisible) {
        ChoiceDialog dialog = ChoiceDialog.newInstance(host, "Camera", "Allow the camera", 7,
                "Not now", "Allow", cancelVisible, true);
        dialog.show(host.getSupportFragmentManager(), "choice");
        ShadowLooper.idleMainLooper();
        return (PermissionDialog) dialog.getDialog();
    }

    @Test
    public void enableAnswersTheHostAndClosesTheDialog() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PermissionDialog prompt = show(host, true);

        assertEquals("Camera", ((TextView) prompt.findViewById(ResourceIds.heading)).getText().toString());
        prompt.findViewById(ResourceIds.enable).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, host.answers.size());
        assertEquals("enable 7", host.answers.get(0));
        assertEquals(1, host.dialogsDismissed);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("choice"));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void backWithoutACancelButtonCountsAsEnable() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PermissionDialog prompt = show(host, false);

        assertEquals(View.GONE, prompt.findViewById(ResourceIds.cancel).getVisibility());
        prompt.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals("enable 7", host.answers.get(0));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("choice"));
    }
}
