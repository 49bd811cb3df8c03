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

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

  @Test
  public void aboutShowsTheVersionAndItsPrivacyAndUserAgreementLinksOpenTheirPages() {
    Application application = RuntimeEnvironment.getApplication();
    PrivacyHelper.markAgreed(application);
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    assertEquals("1.0.0.101.1004", about.versionText.getText().toString());
    assertEquals(View.GONE, about.hiddenLink.getVisibility());

    Object[][] links = {{about.privacyView, "https://www.policy-docs.example/policy/camera_app/privacy.html"},
        {about.userAgreementView, "https://www.policy-docs.example/policy/camera_app/user_privacy.html"}};
    for (Object[] link : links) {
      // a second later, past the click throttle (tests share its state)
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      Finger.tap((View) link[0]);
      Intent next = Shadows.shadowOf(application).getNextStartedActivity();
      assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(link[1], next.getStringExtra("url"));
    }
  }
}
