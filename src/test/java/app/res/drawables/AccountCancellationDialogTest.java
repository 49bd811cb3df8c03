package app.res.drawables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationDialogTest {

    @Test
    public void logoutButtonClosesTheSheetAndRunsTheLogout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountCancellationDialog sheet = AccountCancellationDialog.COMPANION.newInstance();
        boolean[] loggedOut = new boolean[1];
        sheet.setLogoutListener(v -> loggedOut[0] = true);
        sheet.show(activity.getSupportFragmentManager(), "cancel_account");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        View logout = sheet.getView().findViewById(ResourceIds.tvLogout);
        assertNotNull(logout);
        logout.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(loggedOut[0]);
        assertFalse(sheet.isAdded());
    }
}
