package com.abc.camera.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.normetra.cameraorpcts.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.util.CameraUtils;
import app.camera.util.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class CompactCameraTopBarTest {

  @After
  public void forgetFlash() {
    CameraUtils.flashFeature = null;
  }

  private static void pastThrottle() {
    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
  }

  @Test
  public void theFlashButtonCyclesTheFlashModeAndCloseLeavesTheCamera() {
    CameraUtils.flashFeature = PackageManager.FEATURE_CAMERA_FLASH;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CompactCameraTopBar bar = new CompactCameraTopBar(activity, null);
    CameraMenuSet menus = new CameraMenuSet(new MenuPanelView() {
      public void onBind(CameraMenuSet cameraMenuSet) {}
      public void onMenuAttached(CyclingMenuItem menu) {}
      public void setProgress(int progress) {}
      public void onMenuSelected(CyclingMenuItem menu) {}
      public void onShow() {}
      public void onUpdate() {}
      public void setMenuEnabled(boolean enabled) {}
    });
    bar.attach(menus, activity);

    View flash = bar.findViewById(R.id.sj);
    assertEquals(R.drawable.a5z, shadowOf(((android.widget.ImageView) flash).getDrawable()).getCreatedFromResId());
    // the device here has no front camera: no flip button
    assertEquals(View.GONE, bar.findViewById(R.id.arg).getVisibility());

    pastThrottle();
    flash.performClick();
    assertEquals(1, menus.getFlashModeIndex());
    assertEquals(R.drawable.a63, shadowOf(((android.widget.ImageView) flash).getDrawable()).getCreatedFromResId());

    pastThrottle();
    bar.findViewById(R.id.dn).performClick();
    assertTrue(activity.isFinishing());
  }
}
