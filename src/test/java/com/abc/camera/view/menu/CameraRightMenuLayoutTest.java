package com.abc.camera.view.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.ui.menu.panel.CameraMenuSet;
import app.camera.util.CameraUtils;

@RunWith(RobolectricTestRunner.class)
public class CameraRightMenuLayoutTest {

  @After
  public void forgetFlash() {
    CameraUtils.flashFeature = null;
  }

  private static int iconOf(View row) {
    return shadowOf(((ImageView) row.findViewById(R.id.qm)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void oneRowPerMenuATapCyclesItsOptionAndTheLitStateShowsSelectedIcons() {
    CameraUtils.flashFeature = PackageManager.FEATURE_CAMERA_FLASH;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CameraRightMenuLayout menu = new CameraRightMenuLayout(activity, null);
    CameraMenuSet menus = new CameraMenuSet(menu);
    menu.onBind(menus);

    LinearLayout rows = menu.findViewById(R.id.qo);
    assertEquals(menus.getItems().size(), rows.getChildCount());

    View timerRow = rows.getChildAt(menus.getItems().indexOf(menus.timerMenu));
    assertEquals(R.drawable.a6c, iconOf(timerRow));
    timerRow.findViewById(R.id.a7g).performClick();
    assertEquals(1, menus.timerMenu.getIndex());
    assertEquals(R.drawable.a6e, iconOf(timerRow));

    // the lit state (front camera) shows every menu's selected icon and the other settings icon
    menu.updateSettingIcon(true);
    assertEquals(R.drawable.a6f, iconOf(timerRow));
    assertEquals(R.drawable.a6_,
        shadowOf(((ImageView) menu.findViewById(R.id.anw)).getDrawable()).getCreatedFromResId());
    menu.updateSettingIcon(false);
    assertEquals(R.drawable.a6e, iconOf(timerRow));
  }
}
