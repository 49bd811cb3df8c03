package app.ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.notch.NotchAwareActivity;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    public static class HostActivity extends NotchAwareActivity implements LoadingDialog.DismissListener {
        int loadingDismissed;
        int userDismissed;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onLoadingDismissed() {
            loadingDismissed++;
        }

        @Override
        public void onDismiss() {
            userDismissed++;
        }
    }

    private static LoadingDialog show(HostActivity host) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", "Saving");
        dialog.setArguments(arguments);
        dialog.show(host.getSupportFragmentManager(), "loading");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void showsTheTitleWithTheBarAndHidesOnRequest() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoadingDialog dialog = show(host);

        assertEquals("Saving", dialog.titleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.barView.getVisibility());
        assertEquals(View.GONE, dialog.container.getVisibility());

        dialog.hideLoading();
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("loading"));
        assertEquals(1, host.loadingDismissed);
        assertEquals(0, host.userDismissed);
    }

    @Test
    public void aDismissNotStartedByTheCodeTellsTheHost() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoadingDialog dialog = show(host);
        assertTrue(dialog.getDialog().isShowing());

        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals(1, host.userDismissed);
        assertEquals(0, host.loadingDismissed);
    }
}
