package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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
}
