package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.normetra.cameraorpcts.R;

import norvenix.CutoutEditActivity;

@RunWith(RobolectricTestRunner.class)
public class CutoutEditFragmentTest {

  @Test
  public void editorShowsTheFragmentAndSaveResultsToast() {
    Intent intent = CutoutEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "/sdcard/none.jpg");
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
    CutoutEditFragment fragment = (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
    assertTrue(fragment.editor.isAttachedToWindow());

    ToastCallback callback = new ToastCallback(fragment);
    callback.onSuccess();
    assertEquals(activity.getString(R.string.aiu), ShadowToast.getTextOfLatestToast());
    callback.onFailure();
    assertEquals(activity.getString(R.string.ail), ShadowToast.getTextOfLatestToast());
  }
}
