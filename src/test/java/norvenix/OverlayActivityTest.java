package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.base.module.feature.outoverlay.OverlayLauncher;
import app.base.module.feature.outoverlay.OverlayEntry;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import base.app.context.startup.DeferredStartup;

@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {

  @Test
  public void overlayShownByTheListenerRecordsItsShowAndClosesOnTheCloseButton() {
    Application application = RuntimeEnvironment.getApplication();
    OverlayEntry overlay = new OverlayEntry("t", "c", "https://img.example/o.png", "camera://home",
        "00:00-23:59", "", false);
    OverlayLauncher.show(application, overlay, "1");
    Intent intent = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(OverlayActivity.class.getName(), intent.getComponent().getClassName());

    OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
    assertEquals("t", activity.overlay.getTitle());
    assertTrue(CommonSharedPrefs.getLong("overlay", application, "lastShowTime", 0L) > 0L);
    // shown inside its window once: the entry no longer asks to be shown now
    assertTrue(!overlay.isShowNow());

    ((ImageView) activity.findViewById(com.filter.camera.lite.R.id.iv_close)).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aTapOnTheOverlayPictureOpensItsLink() {
    Application app = RuntimeEnvironment.getApplication();
    PrivacyHelper.markAgreed(app);
    // the start-up that waits for the agreement, as the app runs it once it is given
    Launcher.delayedStarted.set(false);
    DeferredStartup.start();

    OverlayEntry overlay = new OverlayEntry("Title", "Text", "", "xapplink://com.normetra.cameraorpcts/setting",
        null, null, false);
    OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class,
        new Intent(app, OverlayActivity.class).putExtra("key_overlay", overlay)).setup().get();
    ShadowApplication shadowApp = Shadows.shadowOf(app);
    shadowApp.clearNextStartedActivities();

    activity.findViewById(com.filter.camera.lite.R.id.iv_image).performClick();

    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    if (next == null) {
      next = shadowApp.getNextStartedActivity();
    }
    assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
