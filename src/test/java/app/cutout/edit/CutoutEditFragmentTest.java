package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

import com.normetra.cameraorpcts.R;

import app.beauty.core.media.util.FileUtils;
import app.main.core.feature.crop.ui.Editor;
import app.main.core.feature.graffiti.GraffitiView;
import app.common.util.editor.layer.item.CutoutSticker;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.edit.panel.FilterEditPanel;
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

  /**
   * On the cut page over the picture a finger is drawn across it and save is tapped: the cut page
   * hands its cut back, which the editor shows as its main cut. Segmentation finds nothing here (the
   * HMS stand-in), so the page is in brush mode once it has loaded. (In the tests' legacy graphics a
   * stroke leaves no pixels in the mask, so the page hands back the picture whole, its cut for an
   * empty mask.)
   */
  public static CutoutSticker cutByBrush(CutoutEditFragment fragment) throws Exception {
    Editor page = fragment.cutPage;
    for (int i = 0; i < 300 && (page.graffitiView == null || page.canGoBack); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    GraffitiView canvas = page.graffitiView;
    assertEquals(GraffitiView.Pen.HAND, canvas.getPen());
    // a finger drawn along the picture's top-left quarter
    float[] stroke = {10, 10, 20, 10, 25, 12};
    canvas.imageToView.mapPoints(stroke);
    long now = SystemClock.uptimeMillis();
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < actions.length; i++) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * i, actions[i], stroke[2 * i], stroke[2 * i + 1], 0));
    }
    assertTrue(canvas.hasDrawing());
    page.rootView.findViewById(R.id.abk).performClick();
    for (int i = 0; i < 300 && fragment.cutPage != null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    assertNull(fragment.cutPage);
    return fragment.editor.getMainCutoutSticker();
  }

  @After
  public void tearDown() throws Exception {
    forgetEditorMenus();
    app.base.HomeToolsTest.forgetTaps();
    app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
    app.album.image.GuideRegistry.selectors.clear();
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
  public void theBrushedCutIsTheEditorsLayerAndItsSaveStickerItemWritesIt() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutSticker layer = cutByBrush(fragment);
    assertNotNull(layer);
    assertTrue(fragment.editor.getLayersList().contains(layer));
    Bitmap cut = layer.getBitmap();

    // The new cut is selected: a tap beside it lets it go, a tap on it selects it again and the
    // strip shows the cut's menu in place of the page's.
    AppMeta strip = fragment.appConfig.getView();
    AdCloseListener menu = fragment.appConfig.getCutoutCallback();
    tap((View) fragment.editor.getStickerView(), 1, 1);
    float[] at = {cut.getWidth() / 2f, cut.getHeight() / 2f};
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
    assertEquals(cut.getWidth(), saved.getWidth());
    assertEquals(cut.getPixel(cut.getWidth() / 4, cut.getHeight() / 4), saved.getPixel(cut.getWidth() / 4, cut.getHeight() / 4));

    // Nothing selected: the page's menu is back.
    tap((View) fragment.editor.getStickerView(), 1, 1);
    assertNull(strip.getPendingPanel());
    assertEquals(View.VISIBLE, strip.recyclerView.getVisibility());
  }

  @Test
  public void closingTheCutPageLeavesTheEditorWithoutACut() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutEditActivity activity = (CutoutEditActivity) fragment.requireActivity();
    for (int i = 0; i < 300 && fragment.cutPage.canGoBack; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    fragment.cutPage.rootView.findViewById(R.id.np).performClick();
    assertTrue(activity.isFinishing());
    assertNull(fragment.editor.getMainCutoutSticker());
  }
}
