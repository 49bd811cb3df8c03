package app.ads.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import norvenix.CutoutEditActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareItemTest {

  @Test
  public void pickedImageOpensTheCutoutEditorOnIt() {
    Application application = RuntimeEnvironment.getApplication();
    new ShareItem("gallery_page", "edit_page").onResult(application, Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), 1, false);

    Intent next = Shadows.shadowOf(application).getNextStartedActivity();
    assertEquals(CutoutEditActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<CutoutEditActivity> opened = Robolectric.buildActivity(CutoutEditActivity.class, next).setup();
    CutoutEditActivity editor = opened.get();
    assertEquals("/sdcard/a.jpg", editor.imagePath);
    assertEquals("gallery_page", editor.session.name);
    assertEquals("edit_page", editor.session.value);
    assertEquals(4, editor.from);
    assertNotNull(editor.findViewById(com.normetra.cameraorpcts.R.id.su));
    // closed, its menu leaves PanelRegistry
    opened.destroy();
  }
}
