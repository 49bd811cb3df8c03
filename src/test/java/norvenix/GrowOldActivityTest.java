package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import app.common.base.lib.link.DeepLinkHandler;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class GrowOldActivityTest {

  @Test
  public void theGrowOldLinkOpensTheGrowOldGuidePage() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = Shadows.shadowOf(app);
    // until the privacy agreement is given the app closes every screen but the start screens
    PrivacyHelper.markAgreed(app);
    DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/grow_old", app, "banner");

    Intent link = shadowApp.getNextStartedActivity();
    ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
    Robolectric.buildActivity(DeepLinkActivity2.class,
        new Intent(link).setClassName(app, info.activityInfo.name)).setup();
    Intent page = shadowApp.getNextStartedActivity();
    assertEquals(GrowOldActivity.class.getName(), page.getComponent().getClassName());

    GrowOldActivity growOld = Robolectric.buildActivity(GrowOldActivity.class, page).setup().get();
    // a new user sees the guide for grow-old: its title, a free try and the unlock animation
    assertFalse(growOld.isFinishing());
    assertEquals("grow_old", GrowOldActivity.functionOf(growOld));
    assertEquals(app.getString(R.string.wr),
        ((TextView) growOld.findViewById(com.filter.camera.lite.R.id.tvGiftTitle)).getText().toString());
    assertEquals(View.VISIBLE, growOld.findViewById(com.filter.camera.lite.R.id.tvContent).getVisibility());
    assertEquals(View.VISIBLE, growOld.findViewById(com.filter.camera.lite.R.id.lottieView).getVisibility());
  }
}
