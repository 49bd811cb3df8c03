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

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.base.module.feature.outoverlay.AdListener;
import app.base.module.feature.outoverlay.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {

  @Test
  public void overlayShownByTheListenerRecordsItsShowAndClosesOnTheCloseButton() {
    Application application = RuntimeEnvironment.getApplication();
    AdSettings overlay = new AdSettings("t", "c", "https://img.example/o.png", "camera://home",
        "00:00-23:59", "", false);
    AdListener.show(application, overlay, "1");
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
}
