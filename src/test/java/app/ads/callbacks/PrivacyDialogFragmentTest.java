package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

/**
 * The upload privacy prompt of the face effects: the host fills its text, "continue" runs the
 * host's action once and closes the prompt, dropping the host's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {

    @Test
    public void continueRunsTheActionAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger continued = new AtomicInteger();
        AtomicInteger closed = new AtomicInteger();
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.setDescriptionCallback((context, view) -> {
            view.setText("desc");
            return Unit.INSTANCE;
        });
        dialog.setContinueAction(() -> {
            continued.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.setCloseAction(() -> {
            closed.incrementAndGet();
            return Unit.INSTANCE;
        });

        dialog.showInActivity(activity);
        ShadowLooper.idleMainLooper();
        View root = dialog.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.privacy_layout).getVisibility());
        assertEquals("desc", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString());

        root.findViewById(R.id.tv_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, continued.get());
        assertEquals(0, closed.get());
        assertNull(dialog.getContinueAction());
        assertNull(dialog.getCloseAction());
        assertFalse(dialog.isAdded());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Turning the phone while the prompt shows: the recreated prompt, without the host's actions, closes. */
    @Test
    public void aRecreatedPromptCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.setDescriptionCallback((context, view) -> Unit.INSTANCE);
        dialog.setContinueAction(() -> Unit.INSTANCE);
        dialog.setCloseAction(() -> Unit.INSTANCE);
        dialog.showInActivity(host.get());
        ShadowLooper.idleMainLooper();

        host.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog"));
    }
}
