package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.recycler.PuzzleEditorLauncher;
import app.ads.recycler.ShareTarget;
import app.gallery.model.PickerConfig;
import norvenix.MediaSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLinkRouterTest {

  private static Intent resolve(String link) {
    Application app = RuntimeEnvironment.getApplication();
    return AppLinkRouter.INSTANCE.resolveIntent(app, new Intent().setData(Uri.parse(link)));
  }

  @Test
  public void onlyTheAppsAuthorityAndAKnownPathRoute() {
    assertNull(resolve("xapplink://com.normetra.cameraorpcts/nowhere"));
    assertNull(resolve("xapplink://other.host/takephoto"));
    assertNull(resolve(""));
  }

  @Test
  public void aCategoryLinkWithoutParamsOpensThePickerOnTheFirstPageAndCategory0() {
    Intent picker = resolve("xapplink://com.normetra.cameraorpcts/select_photo?EDIT_MODE=1&toWhere=x");
    assertEquals(MediaSelectActivity.class.getName(), picker.getComponent().getClassName());
    PickerConfig config = MediaSelectActivity.getPendingConfig();
    ShareTarget callback = (ShareTarget) config.getResultCallback();
    assertEquals(0, callback.type);
    assertEquals(0, config.builder.startPage);
    assertTrue(!config.isEnabled());
    assertEquals("x", picker.getStringExtra("toWhere"));
  }

  @Test
  public void aPickerLinkWithoutEditModeIsThePlainMultiSelect() {
    resolve("xapplink://com.normetra.cameraorpcts/collage");
    PickerConfig config = MediaSelectActivity.getPendingConfig();
    assertTrue(config.getImageCallback() instanceof PuzzleEditorLauncher);
    assertTrue(config.isMultiSelect());
    assertEquals(9, config.getMaxSelection());
    assertEquals(2, config.getSpanCount());
  }
}
