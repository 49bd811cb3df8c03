package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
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

import app.beauty.core.media.util.FileUtils;
import app.common.util.editor.layer.item.CutoutSticker;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.edit.panel.FilterEditPanel;
import app.font.ui.picker.NetworkUtil;
import app.promo.ui.tab.model.PromoItem;
import app.route.AppLinkRouter;
import app.ui.widget.panel.PanelContract;
import app.sticker.edit.AppConfig;
import app.ui.editor.core.panel.tools.picker.AdCloseListener;
import app.ui.widget.registry.PanelRegistry;
import norvenix.CutoutEditActivity;

@RunWith(RobolectricTestRunner.class)
public class CutoutEditFragmentTest {

  /** Opens the cutout editor on a picture that is not there, as the editor tests start it. */
  public static CutoutEditFragment openEditor() {
    Intent intent = CutoutEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "/sdcard/none.jpg");
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
    return (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
  }

  /** Opens the cutout editor through its link on the picture at path. */
  public static CutoutEditFragment openEditorOn(String path) {
    Intent link = AppLinkRouter.INSTANCE.resolveIntent(RuntimeEnvironment.getApplication(),
        new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/cut_edit?cutout_edit_path=" + path)));
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, link).setup().get();
    return (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
  }

  /** A tap on the canvas at (x, y), as the user's finger gives it. */
  public static void tap(View canvas, float x, float y) {
    long now = SystemClock.uptimeMillis();
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
  }

  /** An editor left open keeps its menu in PanelRegistry, where it would answer later tests' menu items. */
  public static void forgetEditorMenus() {
    PanelRegistry.providers.removeIf(provider -> provider instanceof AppConfig);
  }

  @After
  public void tearDown() throws Exception {
    forgetEditorMenus();
    app.base.HomeToolsTest.forgetTaps();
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

    tap((View) fragment.editor.getStickerView(), 20, 10);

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

  @Test
  public void theCutsSaveStickerItemWritesTheCutToTheStickerFolder() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    Bitmap cut = Bitmap.createBitmap(12, 18, Bitmap.Config.ARGB_8888);
    cut.eraseColor(0xFF3C8CC8);
    CutoutSticker layer = fragment.layerManager.createLayer(fragment.editor, 1, cut);
    assertSame(layer, fragment.editor.getMainCutoutSticker());

    // The new cut is selected: a tap beside it lets it go, a tap on it selects it again and the
    // strip shows the cut's menu in place of the page's.
    AppMeta strip = fragment.appConfig.getView();
    AdCloseListener menu = fragment.appConfig.getCutoutCallback();
    tap((View) fragment.editor.getStickerView(), 5, 5);
    float[] at = {6, 9};
    layer.getMatrix().mapPoints(at);
    tap((View) fragment.editor.getStickerView(), at[0], at[1]);
    assertSame(menu, strip.getPendingPanel());
    assertEquals(View.GONE, strip.recyclerView.getVisibility());
    // The menu is scrolled to its save-sticker item (22009), which is tapped.
    int position = 0;
    while (menu.panelItem.children.get(position).id != 22009) {
      position++;
    }
    menu.recyclerView.scrollToPosition(position);
    ShadowLooper.idleMainLooper();
    View save = menu.recyclerView.getLayoutManager().findViewByPosition(position);
    File folder = new File(FileUtils.tag("/Sticker/"));
    java.util.List<File> before = folder.isDirectory() ? java.util.Arrays.asList(folder.listFiles()) : java.util.Collections.emptyList();
    save.performClick();
    for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(fragment.getString(R.string.aiu), ShadowToast.getTextOfLatestToast());
    java.util.List<File> made = new java.util.ArrayList<>(java.util.Arrays.asList(folder.listFiles()));
    made.removeAll(before);
    assertEquals(1, made.size());
    Bitmap saved = BitmapFactory.decodeFile(made.get(0).getPath());
    assertEquals(12, saved.getWidth());
    assertEquals(0xFF3C8CC8, saved.getPixel(6, 9));

    // Nothing selected: the page's menu is back.
    tap((View) fragment.editor.getStickerView(), 5, 5);
    assertNull(strip.getPendingPanel());
    assertEquals(View.VISIBLE, strip.recyclerView.getVisibility());
  }
}
