package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OpenGuideActivityTest {

    @Test
    public void guideStartsFromTheAppContextInANewTask() {
        Application application = RuntimeEnvironment.getApplication();

        OpenGuideActivity.Companion.startActivity(application, application.getPackageName());

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(OpenGuideActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void guideForAnAppThatIsNotInstalledClosesItself() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenGuideActivity.class);
        intent.putExtra(OpenGuideActivity.KEY_PACKAGE_NAME, "org.example.not.installed");

        OpenGuideActivity activity = Robolectric.buildActivity(OpenGuideActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void openButtonStartsTheGuidedAppAndClosesTheGuide() {
        Application application = RuntimeEnvironment.getApplication();
        String packageName = "org.example.guided";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        Shadows.shadowOf(application.getPackageManager()).installPackage(packageInfo);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        Shadows.shadowOf(application.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
        Intent intent = new Intent(application, OpenGuideActivity.class);
        intent.putExtra(OpenGuideActivity.KEY_PACKAGE_NAME, packageName);
        OpenGuideActivity activity = Robolectric.buildActivity(OpenGuideActivity.class, intent).setup().get();

        activity.findViewById(R.id.ssp_guide_open_app).performClick();

        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(packageName + ".Main", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
