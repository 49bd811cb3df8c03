package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import norvenix.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHookTest {

    @Before
    public void readPreferencesOfThisTestsApplication() {
        AttributionInfo.prefs = null;
    }

    @After
    public void leaveNoAttributionToLaterTests() {
        AttributionInfo.prefs = null;
    }

    @Test
    public void resumeOfUnnaturalUsersScreenOpensVipPageButNotOverSplash() {
        Application application = RuntimeEnvironment.getApplication();
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.UNNATURAL);
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Shadows.shadowOf(screen).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();

        ActivityLifecycleHook.INSTANCE.onActivityResumed(splash);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        ActivityLifecycleHook.INSTANCE.onActivityResumed(screen);
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void naturalUserIsLeftAlone() {
        Application application = RuntimeEnvironment.getApplication();
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.NATURAL);
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Shadows.shadowOf(screen).clearNextStartedActivities();

        ActivityLifecycleHook.INSTANCE.onActivityResumed(screen);

        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
