package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.util.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class ToolbarViewTest {

  @Test
  public void aCentredTitleIsCentredAndTheHomeIconGoesBack() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ToolbarView toolbar = new ToolbarView(activity, null);
    toolbar.setTitleText("Title");
    toolbar.setTextAlign("center");

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.titleView.getLayoutParams();
    assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
    assertEquals("Title", toolbar.titleView.getText().toString());

    // past any tap that an earlier test let through the click throttle (tests share its state)
    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    toolbar.performHomeClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aTappedMenuItemDoesNotGoBack() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ToolbarView toolbar = new ToolbarView(activity, Robolectric.buildAttributeSet()
        .addAttribute(com.normetra.cameraorpcts.R.attr.menu_items, "@layout/tc").build());
    toolbar.onFinishInflate(); // as the layout inflater does once the toolbar is read
    activity.setContentView(toolbar);

    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    Finger.tap(toolbar.menuItems.getChildAt(0));
    assertFalse(activity.isFinishing());
  }
}
