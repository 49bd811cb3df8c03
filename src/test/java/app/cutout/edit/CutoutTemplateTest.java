package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;


import android.view.MotionEvent;
import android.view.View;

import com.normetra.cameraorpcts.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import app.cache.template.TemplateCache;
import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.disk.cache.DiskCache;
import app.guide.cutout.TemplateFragment;
import norvenix.Finger;
import norvenix.StateLayout;

/**
 * The cutout editor's template item (22019) on a cut made on the cut page: its panel lists the
 * server's templates by class, and a tapped template is downloaded and its stickers laid on the cut.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutTemplateTest {

  private StoreServer server;

  @Before
  public void setUp() throws Exception {
    server = new StoreServer();
    DiskCache.sInstance = null;
  }

  @After
  public void tearDown() throws Exception {
    server.stop();
    TemplateCache.INSTANCE.getPrefs().edit().clear().commit();
    DiskCache.sInstance = null;
    app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
    CutoutEditFragmentTest.forgetEditorMenus();
  }

  @Test
  public void aTappedTemplatesStickerIsLaidOnTheCutAlsoInThePanelOpenedAgain() throws Exception {
    StoreServer.startAgreed();
    CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
    CutoutEditFragmentTest.tapStripItem(fragment, 22019);
    TemplateFragment panel = (TemplateFragment) fragment.appConfig.getView().getCurrentPanel();
    StoreServer.waitFor(() -> panel.stateLayout.getCurrentState() == StateLayout.LayoutState.DATA);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // the server's one class with its two templates
    assertEquals(2, panel.templateView.templates.size());
    // closed with nothing picked and shown again: the loaded list marks no template (200 ms on)
    Finger.tap(panel.rootView.findViewById(R.id.j9));
    CutoutEditFragmentTest.tapStripItem(fragment, 22019);
    StoreServer.runFor(() -> false);
    assertEquals(-1, panel.templateView.templateAdapter.selectedIndex);

    // The first template's cell is tapped: its zip (a background and one 4x4 sticker) is downloaded.
    Finger.tap(panel.templateView.templateRecycler.getChildAt(0));
    StoreServer.runFor(() -> cut.getMask() != null);

    assertSame(cut, fragment.editor.getMainCutoutSticker());
    assertEquals("s101", cut.getMask().getItem().materialId);
    assertEquals(4, cut.getMask().getBitmap().getWidth());
    assertSame(panel.templateView.templates.get(0), fragment.savedTag.tag);

    // apply keeps it, and the panel leaves the canvas
    Finger.tap(panel.rootView.findViewById(R.id.an0));
    assertSame(panel.templateView.templates.get(0), fragment.savedTag.tag);
    assertFalse(panel.rootView.isShown());
  }

  @Test
  public void aTapOnTheCutAfterThePanelClosedOpensTheCutsMenu() throws Exception {
    StoreServer.startAgreed();
    CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
    View canvas = (View) fragment.editor.getStickerView();
    // the cut is dragged down to the middle of where the panel's 72dp template row lies (right
    // above the strip), and let go
    float[] at = {cut.getBitmap().getWidth() / 2f, cut.getBitmap().getHeight() / 2f};
    cut.getMatrix().mapPoints(at);
    int[] strip = new int[2];
    int[] onCanvas = new int[2];
    fragment.appConfig.getView().recyclerView.getLocationInWindow(strip);
    canvas.getLocationInWindow(onCanvas);
    float y = strip[1] - onCanvas[1] - 36 * canvas.getResources().getDisplayMetrics().density;
    CutoutEditFragmentTest.touch(canvas, new float[] {at[0], at[1], at[0], y, at[0], y},
        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    CutoutEditFragmentTest.tap(canvas, 1, 1);
    CutoutEditFragmentTest.tapStripItem(fragment, 22019);
    TemplateFragment panel = (TemplateFragment) fragment.appConfig.getView().getCurrentPanel();
    StoreServer.waitFor(() -> panel.stateLayout.getCurrentState() == StateLayout.LayoutState.DATA);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(2, panel.templateView.templateRecycler.getChildCount());

    Finger.tap(panel.rootView.findViewById(R.id.j9));
    assertFalse(panel.rootView.isShown());
    CutoutEditFragmentTest.tap(canvas, at[0], y);
    assertSame(fragment.appConfig.getCutoutCallback(), fragment.appConfig.getView().getPendingPanel());
  }
}
