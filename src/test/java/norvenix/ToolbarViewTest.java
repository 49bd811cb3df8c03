package norvenix;

import static org.junit.Assert.assertEquals;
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
}
