package norvenix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

  @Test
  public void aboutShowsTheVersionAndOpensThePrivacyPolicyInTheWebPage() {
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    assertEquals("1.0.0.101.1004", about.versionText.getText().toString());
    assertEquals(View.GONE, about.hiddenLink.getVisibility());

    // the click throttle keeps the time of taps in earlier tests (some step days ahead); a month on lets this one through
    ShadowSystemClock.advanceBy(Duration.ofDays(30));
    about.privacyView.performClick();
    Intent next = Shadows.shadowOf(about).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("https://www.policy-docs.example/policy/camera_app/privacy.html",
        next.getStringExtra("url"));
  }
}
