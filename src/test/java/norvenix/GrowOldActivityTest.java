package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import app.adid.core.AnalyticsEventQueue;
import app.camera.lite.feature.tricks.TricksPreviewActivity;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;
import app.common.base.lib.link.DeepLinkHandler;
import app.common.util.PartnerAppHelper;
import app.common.util.StoreServer;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class GrowOldActivityTest {

  /** The grow-old guide page as the app's link (its path, as grow_old) opens it. */
  static GrowOldActivity openGrowOldFromLink(String path) {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = Shadows.shadowOf(app);
    // until the privacy agreement is given the app closes every screen but the start screens
    PrivacyHelper.markAgreed(app);
    DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/" + path, app, "banner");

    Intent link = shadowApp.getNextStartedActivity();
    ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
    Robolectric.buildActivity(DeepLinkActivity2.class,
        new Intent(link).setClassName(app, info.activityInfo.name)).setup();
    Intent page = shadowApp.getNextStartedActivity();
    assertEquals(GrowOldActivity.class.getName(), page.getComponent().getClassName());
    return Robolectric.buildActivity(GrowOldActivity.class, page).setup().get();
  }

  @Test
  public void theGrowOldLinkOpensTheGrowOldGuidePage() {
    Application app = RuntimeEnvironment.getApplication();
    GrowOldActivity growOld = openGrowOldFromLink("grow_old");
    // a new user sees the guide for grow-old: its title, a free try and the unlock animation
    assertFalse(growOld.isFinishing());
    assertEquals("grow_old", GrowOldActivity.functionOf(growOld));
    assertEquals(app.getString(R.string.wr),
        ((TextView) growOld.findViewById(com.filter.camera.lite.R.id.tvGiftTitle)).getText().toString());
    assertEquals(View.VISIBLE, growOld.findViewById(com.filter.camera.lite.R.id.tvContent).getVisibility());
    assertEquals(View.VISIBLE, growOld.findViewById(com.filter.camera.lite.R.id.lottieView).getVisibility());
  }

  /**
   * After the agreed start, the page's show event goes through the app's partner callback to the
   * analytics queue, which uploads it to the events server (the local server here).
   */
  @Test
  public void theGuidesShowEventReachesTheEventsServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StoreServer server = new StoreServer();
    List<String> events = new CopyOnWriteArrayList<>();
    server.server.handle("/events", exchange -> {
      events.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    app.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit()
        .putString(AnalyticsEventQueue.KEY_SERVER_URL, server.server.getUrl() + "events").commit();
    try {
      StoreServer.startAgreed();
      openGrowOldFromLink("grow_old");
      StoreServer.runFor(() -> events.toString().contains("fun_unlock_guide"));

      assertTrue(events.toString(), events.toString().contains("\"name_s\":\"fun_unlock_guide\""));
    } finally {
      app.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
      server.stop();
    }
  }

  @Test
  public void aPickedPictureIsAgedByTheFaceServerAndShownOnTheResultPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = Shadows.shadowOf(app);
    // a picture of two colours, made here (3:4, the face functions' crop), the media store's one
    BufferedImage made = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 30; x++) {
      for (int y = 0; y < 40; y++) {
        made.setRGB(x, y, x < 15 ? 0xd02010 : 0x2040e0);
      }
    }
    File picked = new File(PictureStore.install(30, 40).get(0));
    ImageIO.write(made, "png", picked);

    // as the agreed start-up does (AlbumInfo.initAll): the crop page reads pictures through it
    PartnerAppHelper.init(app);
    StoreServer server = new StoreServer();
    try {
      GrowOldActivity.setLastClickTime(0);
      GrowOldActivity growOld = openGrowOldFromLink("grow_old");
      Finger.tap(growOld.findViewById(com.filter.camera.lite.R.id.tvContent));
      Intent cameraPage = shadowApp.getNextStartedActivity();
      assertEquals(CameraActivity.class.getName(), cameraPage.getComponent().getClassName());
      assertEquals("grow_old", cameraPage.getStringExtra("extra_type"));

      // the camera page's gallery button picks a picture for the face function
      CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraPage).setup().get();
      Finger.tap(camera.getBinding().galleryButton);
      // (the camera permission is asked first); the picker hands the picture back under its request code
      Intent pickerPage = PickerDriver.nextStarted(MediaSelectActivity.class);
      MediaSelectActivity picker = PickerDriver.open(pickerPage);
      PickerDriver.tap(picker, 0);
      // the pick goes through the crop page, whose crop is handed back as the picker's pick
      ShadowActivity.IntentForResult cropPage = Shadows.shadowOf(picker).getNextStartedActivityForResult();
      AlbumCropActivity crop = Robolectric.buildActivity(AlbumCropActivity.class, cropPage.intent).setup().get();
      StoreServer.runFor(crop::isFinishing);
      Shadows.shadowOf(picker).receiveResult(cropPage.intent, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
      Shadows.shadowOf(camera).receiveResult(pickerPage, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());

      Intent preview = PickerDriver.nextStarted(TricksPreviewActivity.class);
      TricksPreviewActivity page = Robolectric.buildActivity(TricksPreviewActivity.class, preview).setup().get();
      StoreServer.runFor(() -> page.result != null);

      assertTrue(page.resultUrl, page.resultUrl.startsWith(server.server.getUrl() + "face/results/"));
      // the result shown is the face server's grey picture of the one picked (as the crop page
      // handed it back)
      BitmapFactory.Options cropped = new BitmapFactory.Options();
      cropped.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(Shadows.shadowOf(crop).getResultIntent().getData().getPath(), cropped);
      assertEquals(cropped.outWidth, page.result.getWidth());
      assertEquals(cropped.outHeight, page.result.getHeight());
      int left = page.result.getPixel(5, 5);
      int right = page.result.getPixel(page.result.getWidth() - 5, 5);
      assertEquals(Color.red(left), Color.blue(left), 8);
      assertEquals(Color.red(right), Color.green(right), 8);
      assertTrue(Color.red(left) > Color.red(right));

      // a style row tapped (thirty years later): it is marked and its result is fetched and shown
      Bitmap first = page.result;
      TextView thirty = page.optionViews.get(2);
      // each row at least 48dp tall
      assertTrue(thirty.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
      Finger.tap(thirty);
      assertTrue(thirty.isSelected());
      StoreServer.runFor(() -> page.result != first);
      assertNotSame(first, page.result);
    } finally {
      server.stop();
    }
  }
}
