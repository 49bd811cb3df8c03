package app.feature.core.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.camera.util.ClickThrottle;
import norvenix.WebShareActivity;

/**
 * The mine header's buttons: the help button opens the web help page in a new task (the in-app
 * refund screen only when the config switches it on), the VIP card opens the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHeaderHolderTest {

    @After
    public void tearDown() throws Exception {
        resetThrottle();
    }

    private static void resetThrottle() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
    }

    @Test
    public void helpOpensWebPageAndCardOpensVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View button = new View(app);
        resetThrottle();
        ProfileHeaderHolder.onActionClick(button);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(WebShareActivity.class.getName(), help.getComponent().getClassName());
        assertTrue((help.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        resetThrottle();
        ProfileHeaderHolder.onCardClick(button);
        assertEquals(VipBuyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

}
