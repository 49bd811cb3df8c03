package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.abc.camera.text.TextEditorActivity;
import com.bramerel.edit.free.data.model.StatusItem;

import com.normetra.cameraorpcts.R;

import app.common.util.editor.layer.item.CutoutSticker;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.edit.panel.FilterEditPanel;
import app.font.ui.picker.NetworkUtil;
import app.promo.ui.tab.model.PromoItem;
import app.route.AppLinkRouter;
import app.ui.widget.panel.PanelContract;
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

  @Test
  public void aTappedTextLayerOpensTheTextEditorAndTakesTheTypedText() throws Exception {
    CutoutEditFragment fragment = openEditor();
    PromoItem item = new PromoItem();
    item.ctaConfig = new StatusItem("Hi", 0, false, 0);
    CutoutSticker text = new CutoutSticker(item, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
    fragment.editor.insertLayer(text);

    View canvas = (View) fragment.editor.getStickerView();
    long now = SystemClock.uptimeMillis();
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 10, 0));
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

    Activity page = fragment.requireActivity();
    Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(TextEditorActivity.class.getName(), request.getComponent().getClassName());
    TextEditorActivity typing = Robolectric.buildActivity(TextEditorActivity.class, request).setup().get();
    ((EditText) typing.findViewById(R.id.edit_text)).setText("Hello");
    app.base.HomeToolsTest.forgetTaps();
    typing.findViewById(R.id.img_save).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(typing).getResultCode());
    shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(typing).getResultIntent());

    assertEquals("Hello", text.getItem().ctaConfig.getLabel());
    assertSame(NetworkUtil.INSTANCE.getBitmap(), text.getBitmap());
  }

  @Test
  public void theMenuStripShowsTheEditorsItemsAndATappedOneOpensItsPanel() throws Exception {
    String photo = app.base.HomeToolsTest.makePhoto();
    Intent link = AppLinkRouter.INSTANCE.resolveIntent(RuntimeEnvironment.getApplication(),
        new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/cut_edit?cutout_edit_path=" + photo)));
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, link).setup().get();
    CutoutEditFragment fragment = (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
    AppMeta strip = fragment.appConfig.getView();
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.f1);
    // template, background, effect, filter, and four more: the page's menu
    assertEquals(8, list.getAdapter().getItemCount());

    View filter = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      if (((PanelContract) list.getChildAt(i).getTag()).getItem().id == 22021) {
        filter = list.getChildAt(i);
      }
    }
    filter.performClick();
    FilterEditPanel panel = (FilterEditPanel) strip.getCurrentPanel();
    assertTrue(panel.rootView.isAttachedToWindow());
    // the panel works on the editor's filter tab, which it started on the picture's background
    assertSame(fragment.appConfig.getMarker(panel.getItem()), panel.getOperation());
    assertSame(fragment.editor, CutoutEditFragment.getFilterApplier(fragment).editView);
  }
}
