package com.abc.camera.view.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.ui.menu.panel.CameraMenuSet;

@RunWith(RobolectricTestRunner.class)
public class CameraTopMenuLayoutTest {

  @Test
  public void aMenuWithManyOptionsOpensItsListAndAPickShowsOnTheCurrentIcon() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CameraTopMenuLayout bar = new CameraTopMenuLayout(activity, null);
    CameraMenuSet menus = new CameraMenuSet(bar);
    bar.onBind(menus);

    LinearLayout cells = bar.findViewById(R.id.qo);
    assertEquals(menus.getItems().size(), cells.getChildCount());

    // the timer has four options: a tap opens them as a list instead of cycling
    cells.getChildAt(menus.getItems().indexOf(menus.timerMenu)).findViewById(R.id.qm).performClick();
    assertEquals(0, menus.timerMenu.getIndex());
    RecyclerView options = bar.findViewById(R.id.t4);
    assertEquals(4, options.getAdapter().getItemCount());
    ImageView current = bar.findViewById(R.id.t3);
    assertEquals(R.drawable.a6c, shadowOf(current.getDrawable()).getCreatedFromResId());

    // picking the third option (what a row of the list does) closes the list on that option
    menus.timerMenu.setIndex(2);
    assertEquals(R.drawable.a6g, shadowOf(current.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aListOpenedWhileTheMenuIsStillFadingInOpens() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CameraTopMenuLayout bar = new CameraTopMenuLayout(activity, null);
    CameraMenuSet menus = new CameraMenuSet(bar);
    bar.onBind(menus);

    // the menu is half way through its fade-in when the timer is tapped
    LinearLayout cells = bar.findViewById(R.id.qo);
    cells.setAlpha(0.5f);
    cells.getChildAt(menus.getItems().indexOf(menus.timerMenu)).findViewById(R.id.qm).performClick();

    RecyclerView options = bar.findViewById(R.id.t4);
    assertEquals(4, options.getAdapter().getItemCount());
  }
}
