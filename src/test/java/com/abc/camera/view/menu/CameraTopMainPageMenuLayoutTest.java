package com.abc.camera.view.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bramerel.edit.free.template.RecommendPlayListActivity;
import com.normetra.cameraorpcts.R;

import java.time.Duration;

import norvenix.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.util.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class CameraTopMainPageMenuLayoutTest {

  private static void pastThrottle() {
    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
  }

  @Test
  public void theSettingsAndRecommendIconsOpenTheirScreens() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    shadowOf(activity).clearNextStartedActivities();
    CameraTopMainPageMenuLayout bar = new CameraTopMainPageMenuLayout(activity, null);
    CameraMenuSet menus = new CameraMenuSet(bar);
    bar.onBind(menus);
    assertEquals(menus, bar.listener);

    pastThrottle();
    bar.findViewById(R.id.aol).performClick();
    assertEquals(SettingsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    pastThrottle();
    bar.findViewById(R.id.aae).performClick();
    assertEquals(RecommendPlayListActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // a second tap inside the 500 ms window is dropped
    bar.findViewById(R.id.aol).performClick();
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
