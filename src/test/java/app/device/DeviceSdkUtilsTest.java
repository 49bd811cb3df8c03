package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.usage.tracker.AppUsageEntry;

@RunWith(RobolectricTestRunner.class)
public class DeviceSdkUtilsTest {

    @After
    public void stopSdk() {
        SdkManager.getInstance().release();
    }

    @Test
    public void anInstalledRootManagerMarksTheDeviceRooted() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, DeviceSdkUtils.getRootStatusCode(context));
        assertFalse(DeviceSdkUtils.checkRoot(context));

        PackageInfo info = new PackageInfo();
        info.packageName = "eu.chainfire.supersu";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);

        assertEquals(2, DeviceSdkUtils.getRootStatusCode(context));
        assertTrue(DeviceSdkUtils.checkRoot(context));
    }

    @Test
    public void usageEntriesNeedTwoPositiveTimesPerKnownEventType() {
        SdkManager sdk = SdkManager.getInstance();
        sdk.init(RuntimeEnvironment.getApplication());
        assertFalse(DeviceSdkUtils.checkEntry(sdk, new AppUsageEntry(new long[]{5, 9}, new int[]{1}), "u"));
        assertTrue(DeviceSdkUtils.checkEntry(sdk, new AppUsageEntry(new long[]{5, 9, 11}, new int[]{1}), "u"));
        assertTrue(DeviceSdkUtils.checkEntry(sdk, new AppUsageEntry(new long[]{5, 9}, new int[]{1, 2}), "u"));
        assertTrue(DeviceSdkUtils.checkEntry(sdk, new AppUsageEntry(new long[]{5, 9}, new int[]{10}), "u"));
        assertTrue(DeviceSdkUtils.checkEntry(sdk, new AppUsageEntry(new long[]{0, 9}, new int[]{1}), "u"));
    }
}
