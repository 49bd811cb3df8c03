package app.billing.flow.purchase.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.components.core.api.callback.PermissionGrantResults;

/**
 * The picker's permission callback: a storage permission denied for good opens the app's settings
 * page; a grant, or a denial the system may still explain, opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPermissionTest {

    public static class RationaleActivity extends FragmentActivity {
        boolean rationale;

        @Override
        public boolean shouldShowRequestPermissionRationale(String permission) {
            return rationale;
        }
    }

    @Test
    public void deniedForGoodOpensSettings() {
        RationaleActivity activity = Robolectric.buildActivity(RationaleActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the app's own start (its launcher page) is not the callback's
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PickerPermissionHandler callback = new PickerPermissionHandler("album");

        callback.onPermissionResult(fragment, perms, new PermissionGrantResults(new int[]{PackageManager.PERMISSION_GRANTED}));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.rationale = true;
        callback.onPermissionResult(fragment, perms, new PermissionGrantResults(new int[]{PackageManager.PERMISSION_DENIED}));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.rationale = false;
        callback.onPermissionResult(fragment, perms, new PermissionGrantResults(new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
