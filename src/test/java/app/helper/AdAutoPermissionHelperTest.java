package app.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.camera.util.ActivityTracker;

/**
 * The automatic permission request for ads: a second after it is asked for in the main process,
 * the screen in front is asked for the phone-state permission (the device id the ad requests send),
 * unless the manifest's meta-data turns the automatic request off.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAutoPermissionHelperTest {

    @Before
    public void reset() {
        AdAutoPermissionHelper.autoRequest = true;
        AdAutoPermissionHelper.checked = false;
        // Each test has its own application: the tracker must follow this one's screens.
        ActivityTracker.register(RuntimeEnvironment.getApplication());
    }

    private static ShadowActivity.PermissionsRequest askedAfterASecond(Activity front) throws Exception {
        AdAutoPermissionHelper.requestPermissionDelayed(null);
        Thread.sleep(1500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(front).getLastRequestedPermission();
    }

    @Test
    public void theScreenInFrontIsAskedForThePhoneStatePermissionASecondLater() throws Exception {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        ShadowActivity.PermissionsRequest asked = askedAfterASecond(front);

        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
    }

    @Test
    public void theManifestCanTurnTheAutomaticRequestOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putBoolean("Adjust.AutoRequestPermission", false);
        info.applicationInfo.metaData = metaData;
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();

        assertNull(askedAfterASecond(front));
    }
}
