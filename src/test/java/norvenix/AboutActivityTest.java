package norvenix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

  @Test
  public void aboutShowsTheVersionAndOpensThePrivacyPolicyInTheWebPage() {
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    assertEquals("1.0.0.101.1004", about.versionText.getText().toString());
    assertEquals(View.GONE, about.hiddenLink.getVisibility());

    // The tap throttle keeps the last tap of earlier tests in this run (some move the clock by
    // days); move well past it.
    ShadowSystemClock.advanceBy(Duration.ofDays(365));
    about.privacyView.performClick();
    Intent next = Shadows.shadowOf(about).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("https://www.policy-docs.example/policy/camera_app/privacy.html",
        next.getStringExtra("url"));
  }
}
