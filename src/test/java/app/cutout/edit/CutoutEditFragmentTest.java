package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.normetra.cameraorpcts.R;

import app.common.util.editor.layer.item.CutoutSticker;
import app.promo.ui.tab.model.PromoItem;
import norvenix.CutoutEditActivity;

@RunWith(RobolectricTestRunner.class)
public class CutoutEditFragmentTest {

  /** Opens the cutout editor on a picture that is not there, as the editor tests start it. */
  public static CutoutEditFragment openEditor() {
    Intent intent = CutoutEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "/sdcard/none.jpg");
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
    return (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
  }

  @Test
  public void editorShowsTheFragmentAndSaveResultsToast() {
    Intent intent = CutoutEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "/sdcard/none.jpg");
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
    CutoutEditFragment fragment = (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
    assertTrue(fragment.editor.isAttachedToWindow());
    // A layer inserted into the editor reaches its GL layer controller (null outside layer mode).
    CutoutSticker layer = new CutoutSticker(new PromoItem(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    fragment.editor.insertLayer(layer);
    assertTrue(fragment.editor.getLayersList().contains(layer));

    ToastCallback callback = new ToastCallback(fragment);
    callback.onSuccess();
    assertEquals(activity.getString(R.string.aiu), ShadowToast.getTextOfLatestToast());
    callback.onFailure();
    assertEquals(activity.getString(R.string.ail), ShadowToast.getTextOfLatestToast());
  }
}
