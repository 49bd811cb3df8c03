package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.util.ClickThrottle;
import app.config.remote.compat.ConfigDialogBridge;
import app.res.ids.ShareViewIds;

@RunWith(RobolectricTestRunner.class)
public class PickShareActivityTest {

  @Test
  public void aPickedAppReceivesThePhotoAndTheScreenClosesWithSuccess() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ResolveInfo chat = new ResolveInfo();
    chat.activityInfo = new ActivityInfo();
    chat.activityInfo.packageName = "com.chat.app";
    chat.activityInfo.name = "com.chat.app.ShareActivity";
    chat.nonLocalizedLabel = "Chat";
    Shadows.shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), chat);
    File photo = new File(app.getCacheDir(), "p.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      out.write(1);
    }

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    ArrayList<String> paths = new ArrayList<>();
    paths.add(photo.getAbsolutePath());
    ConfigDialogBridge.launchShareDialog(host, paths, true, "look", 7);
    Intent open = Shadows.shadowOf(host).getNextStartedActivity();
    assertEquals(PickShareActivity.class.getName(), open.getComponent().getClassName());

    PickShareActivity pick = Robolectric.buildActivity(PickShareActivity.class, open).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, pick.appGrid.getChildCount());
    assertEquals("Chat", ((TextView) pick.appGrid.getChildAt(0).findViewById(ShareViewIds.appName)).getText().toString());

    while (!ClickThrottle.isAllowed()) {
      ShadowSystemClock.advanceBy(Duration.ofDays(1));
    }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    pick.appGrid.getChildAt(0).performClick();
    Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.chat.app.ShareActivity", sent.getComponent().getClassName());
    assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    assertTrue(pick.isFinishing());
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pick).getResultCode());
  }
}
