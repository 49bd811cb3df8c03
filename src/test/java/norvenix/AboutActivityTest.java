package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.util.ClickThrottle;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

  @Test
  public void aboutShowsTheVersionAndOpensThePrivacyPolicyInTheWebPage() {
    Application application = RuntimeEnvironment.getApplication();
    PrivacyHelper.markAgreed(application);
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    assertEquals("1.0.0.101.1004", about.versionText.getText().toString());
    assertEquals(View.GONE, about.hiddenLink.getVisibility());

    // past any tap that an earlier test let through the click throttle (tests share its state)
    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    about.privacyView.performClick();
    Intent next = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("https://www.policy-docs.example/policy/camera_app/privacy.html",
        next.getStringExtra("url"));
  }
}
