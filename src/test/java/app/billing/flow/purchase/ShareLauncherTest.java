package app.billing.flow.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.edit.free.edit.SnapEditActivity;

import ads.splash.AttributionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * For a natural install the launcher opens the photo editor on the given picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLauncherTest {

    @Test
    public void aNaturalInstallOpensThePhotoEditor() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // the attribution's preferences are kept for the JVM: an earlier test may have left another
        AttributionInfo.instance.saveCurrentAttr(home, AttributionInfo.Attribution.NATURAL);
        assertTrue(ShareLauncher.INSTANCE.launch(home, "/sdcard/DCIM/a.jpg", "home", 3));
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), started.getComponent().getClassName());
    }
}
