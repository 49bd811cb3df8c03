package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.normetra.cameraorpcts.R;

import app.beauty.core.media.util.FileUtils;
import app.main.core.feature.crop.ui.CutoutMaskPage;
import app.main.core.feature.dialog.QualeNorDialog;
import app.main.core.feature.graffiti.GraffitiView;
import app.common.util.editor.layer.item.CutoutSticker;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.edit.panel.FilterEditPanel;
import app.route.AppLinkRouter;
import app.ui.widget.panel.PanelContract;
import app.sticker.edit.EditPanelRegistry;
import app.ui.editor.core.panel.tools.picker.ItemStripPanel;
import app.ui.widget.registry.PanelRegistry;
import norvenix.CutoutEditActivity;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class CutoutEditFragmentTest {

  /** Opens the cutout editor on a picture that is not there, as the editor tests start it. */
  public static CutoutEditFragment openEditor() {
    Intent intent = CutoutEditActivity.newIntent(RuntimeEnvironment.getApplication(), null, "/sdcard/none.jpg");
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
    return (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
  }

  /** Opens the cutout editor through its link on the picture at path, the app's agreement given. */
  public static CutoutEditFragment openEditorOn(String path) {
    app.privacy.core.consent.PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    Intent link = AppLinkRouter.INSTANCE.resolveIntent(RuntimeEnvironment.getApplication(),
        new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/cut_edit?cutout_edit_path=" + path)));
    CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, link).setup().get();
    return (CutoutEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.su);
  }

  /** A tap on the canvas at (x, y), as the user's finger gives it on the canvas's window. */
  public static void tap(View canvas, float x, float y) {
    touch(canvas, new float[] {x, y, x, y}, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
  }

  /** A finger's touches on the view's window, at the points (x, y on the view) given in turn. */
  public static void touch(View view, float[] points, int... actions) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    for (int i = 0; i < actions.length; i++) {
      view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * i, actions[i],
          at[0] + points[2 * i], at[1] + points[2 * i + 1], 0));
    }
  }

  /** Waits for the cut page to load; the guide it shows on the first failed cut is closed by its close. */
  public static CutoutMaskPage loadedCutPage(CutoutEditFragment fragment) throws Exception {
    CutoutMaskPage page = fragment.cutPage;
    for (int i = 0; i < 300 && (page.canGoBack || !(ShadowDialog.getLatestDialog() instanceof QualeNorDialog)); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    android.app.Dialog guide = ShadowDialog.getLatestDialog();
    assertTrue(guide instanceof QualeNorDialog && guide.isShowing());
    Finger.tap(guide.findViewById(R.id.iv_close));
    assertFalse(guide.isShowing());
    return page;
  }

  /** An editor left open keeps its menu in PanelRegistry, where it would answer later tests' menu items. */
  public static void forgetEditorMenus() {
    PanelRegistry.providers.removeIf(provider -> provider instanceof EditPanelRegistry);
  }

  /**
   * On the cut page over the picture brush is tapped, a finger is drawn across the picture and save
   * is tapped: the cut page hands its cut back, which the editor shows as its main cut. Segmentation
   * finds nothing here (the HMS stand-in), so the page shows its guide. (In the tests' legacy graphics a
   * stroke leaves no pixels in the mask, so the page hands back the picture whole, its cut for an
   * empty mask.)
   */
  public static CutoutSticker cutByBrush(CutoutEditFragment fragment) throws Exception {
    CutoutMaskPage page = loadedCutPage(fragment);
    GraffitiView canvas = page.graffitiView;
    Finger.tap(page.rootView.findViewById(R.id.ad4));
    assertEquals(GraffitiView.Pen.HAND, canvas.getPen());
    // a finger drawn along the picture's top-left quarter
    float[] stroke = {10, 10, 20, 10, 25, 12};
    canvas.imageToView.mapPoints(stroke);
    touch(canvas, stroke, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    assertTrue(canvas.hasDrawing());
    Finger.tap(page.rootView.findViewById(R.id.abk));
    for (int i = 0; i < 300 && fragment.cutPage != null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    assertNull(fragment.cutPage);
    return fragment.editor.getMainCutoutSticker();
  }

  /** The cut is made by brush and let go by a tap beside it, so the page's strip shows. */
  public static CutoutSticker cutAndLetGo(CutoutEditFragment fragment) throws Exception {
    CutoutSticker cut = cutByBrush(fragment);
    tap((View) fragment.editor.getStickerView(), 1, 1);
    return cut;
  }

  /** The page's strip is scrolled to the item with this id, which a finger taps. */
  public static void tapStripItem(CutoutEditFragment fragment, int id) {
    RecyclerView list = fragment.appConfig.getView().recyclerView;
    java.util.List<PanelContract> items = fragment.appConfig.getView().getAdapter().getItems();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getItem().id == id) {
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        Finger.tap(list.findViewHolderForAdapterPosition(i).itemView);
      }
    }
  }

  /** A finger on the middle of the cut: its menu (the strip's secondary panel) comes up. */
  public static ItemStripPanel tapCut(CutoutEditFragment fragment, CutoutSticker cut) {
    float[] at = {cut.getBitmap().getWidth() / 2f, cut.getBitmap().getHeight() / 2f};
    cut.getMatrix().mapPoints(at);
    tap((View) fragment.editor.getStickerView(), at[0], at[1]);
    return fragment.appConfig.getCutoutCallback();
  }

  /** A finger drags the cut 500 px down and lets it go; the cut's new middle is returned. */
  public static float[] dragCutDown(CutoutEditFragment fragment, CutoutSticker cut) {
    float[] at = {cut.getBitmap().getWidth() / 2f, cut.getBitmap().getHeight() / 2f};
    cut.getMatrix().mapPoints(at);
    touch((View) fragment.editor.getStickerView(), new float[] {at[0], at[1], at[0], at[1] + 250, at[0], at[1] + 500, at[0], at[1] + 500},
        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    return new float[] {at[0], at[1] + 500};
  }

  /** A finger on the cut opens its menu, whose item with this id is scrolled into view and tapped. */
  public static void tapCutMenuItem(CutoutEditFragment fragment, CutoutSticker cut, int id) {
    ItemStripPanel menu = tapCut(fragment, cut);
    assertSame(menu, fragment.appConfig.getView().getPendingPanel());
    int position = 0;
    while (menu.panelItem.children.get(position).id != id) {
      position++;
    }
    Finger.tap(norvenix.PickerDriver.shownRow(menu.recyclerView, position).itemView);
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
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutEditActivity activity = (CutoutEditActivity) fragment.requireActivity();
    // the page's strip shows once the cut page has handed its cut on and the cut is let go
    cutAndLetGo(fragment);
    AppMeta strip = fragment.appConfig.getView();
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.f1);
    // template, background, effect, filter, and four more: the page's menu
    assertEquals(8, list.getAdapter().getItemCount());

    tapStripItem(fragment, 22021);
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
    ItemStripPanel menu = fragment.appConfig.getCutoutCallback();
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
    Finger.tap(save);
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
  public void theCutsMenuItemWithoutAnOperationOpensNoPanel() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutSticker cut = cutAndLetGo(fragment);
    AppMeta strip = fragment.appConfig.getView();
    PanelContract shown = strip.getCurrentPanel();
    // 22008: its panel (r5) has no operation in this editor
    tapCutMenuItem(fragment, cut, 22008);
    assertSame(shown, strip.getCurrentPanel());
    assertSame(fragment.appConfig.getCutoutCallback(), strip.getPendingPanel());

    // the cut let go and tapped again: its menu comes up
    tap((View) fragment.editor.getStickerView(), 1, 1);
    assertNull(strip.getPendingPanel());
    assertSame(fragment.appConfig.getCutoutCallback(), tapCut(fragment, cut));
    assertSame(fragment.appConfig.getCutoutCallback(), strip.getPendingPanel());
  }

  @Test
  public void closingTheCutPageLeavesTheEditorWithoutACut() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutEditActivity activity = (CutoutEditActivity) fragment.requireActivity();
    Finger.tap(loadedCutPage(fragment).rootView.findViewById(R.id.np));
    assertTrue(activity.isFinishing());
    assertNull(fragment.editor.getMainCutoutSticker());
  }

  @Test
  public void aFingerDownBesideThePictureLeavesNoMagnifierShown() throws Exception {
    CutoutEditFragment fragment = openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutMaskPage page = loadedCutPage(fragment);
    GraffitiView canvas = page.graffitiView;
    Finger.tap(page.rootView.findViewById(R.id.ad4));
    // a finger on the canvas just below the 60x40 picture
    float[] below = {30, 45};
    canvas.imageToView.mapPoints(below);
    below[1] += canvas.getOffset();
    assertTrue(below[1] < canvas.getHeight());
    touch(canvas, below, MotionEvent.ACTION_DOWN);
    assertEquals(View.INVISIBLE, page.magnifier.getVisibility());
  }
}
