package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import app.common.base.lib.link.DeepLinkHandler;
import app.filter2.FilterCache;
import app.filter2.FilterGroup;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivity2Test {

  @Test
  public void aLinkHandedToTheAppOpensTheCameraAboveTheHomeScreen() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = Shadows.shadowOf(app);
    DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/takephoto?from=banner", app, "banner");

    // the in-app link goes to the app's link screen through its intent filter
    Intent link = shadowApp.getNextStartedActivity();
    ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
    assertEquals(DeepLinkActivity2.class.getName(), info.activityInfo.name);

    Activity linkScreen = Robolectric.buildActivity(DeepLinkActivity2.class,
        new Intent(link).setClassName(app, info.activityInfo.name)).setup().get();
    assertTrue(linkScreen.isFinishing());
    // started together, the camera on top of home (the shadow hands the top one out first)
    Intent camera = shadowApp.getNextStartedActivity();
    Intent home = shadowApp.getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
    assertEquals("banner", camera.getStringExtra("from"));
  }

  @Test
  public void anUnknownRouteOpensNothingAndCancels() {
    Application app = RuntimeEnvironment.getApplication();
    Intent link = new Intent(Intent.ACTION_VIEW,
        android.net.Uri.parse("xapplink://com.normetra.cameraorpcts/nowhere"));
    DeepLinkActivity2 linkScreen = Robolectric.buildActivity(DeepLinkActivity2.class,
        link.setClass(app, DeepLinkActivity2.class)).setup().get();
    assertTrue(linkScreen.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(linkScreen).getResultCode());
    assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theHomeLinkOpensHomeAlone() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(DeepLinkActivity2.ROUTER.openDeepLink(app, "xapplink://com.normetra.cameraorpcts/home", -1, "push", false));
    Intent home = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    assertEquals("deeplink_push", home.getStringExtra("form_source"));
    assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
  }

  /**
   * A route whose screen the app has opens it (the filter categories, shown from the filter
   * cache); a route whose screen the app does not have cancels like an unknown link.
   */
  @Test
  public void theFilterCategoryLinkShowsTheCategoriesAndAScreenlessRouteCancels() {
    Application app = RuntimeEnvironment.getApplication();
    FilterCache.groups.clear();
    FilterCache.groups.put(3, new FilterGroup(3, "Film", "", "", "", 2));
    FilterCache.groups.put(5, new FilterGroup(5, "Portrait", "", "", "", 4));
    FilterCache.INSTANCE.getPrefs().edit().putLong("get_filter_data_time", System.currentTimeMillis()).commit();
    Intent link = new Intent(Intent.ACTION_VIEW,
        android.net.Uri.parse("xapplink://com.normetra.cameraorpcts/filter_category_list"));
    Robolectric.buildActivity(DeepLinkActivity2.class, new Intent(link).setClass(app, DeepLinkActivity2.class)).setup();
    Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(FilterCategoryActivity.class.getName(), screen.getComponent().getClassName());
    assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    FilterCategoryActivity categories = Robolectric.buildActivity(FilterCategoryActivity.class, screen).setup().get();
    ListView list = (ListView) ((android.view.ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertEquals("Film", list.getAdapter().getItem(0));
    assertEquals("Portrait", list.getAdapter().getItem(1));
    FilterCache.groups.clear();

    DeepLinkActivity2 details = Robolectric.buildActivity(DeepLinkActivity2.class, new Intent(Intent.ACTION_VIEW,
        android.net.Uri.parse("xapplink://com.normetra.cameraorpcts/details_routes")).setClass(app, DeepLinkActivity2.class)).setup().get();
    assertTrue(details.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(details).getResultCode());
    assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
  }
}
