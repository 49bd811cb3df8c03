package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.normetra.cameraorpcts.R;

import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.StickerHolder;
import app.cutout.core.ui.edit.gallery.pager.gallery.StringDecoder;
import app.crop.ui.tool.CropToolPanel;
import app.feed.holder.BaseWatermarkDialog;
import app.feed.holder.WatermarkAdapter;
import app.filter.panel.EffectType;
import app.filter.panel.TemplateItem;
import app.filter.panel.list.FilterPanel;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.pager.PhotoGridFragment;
import app.sticker.edit.EditPanelRegistry;
import app.sticker.edit.LayerHistory;
import app.ui.effect.panel.BlendEffectPanel;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;
import norvenix.Finger;
import norvenix.MainActivityTest;
import norvenix.PickerDriver;
import norvenix.PictureStore;
import norvenix.StickerCategoryView;
import norvenix.StateLayout;

/** The cutout editor's menu strip as a user works it: a tapped item, a pick in its panel, its confirm. */
@RunWith(RobolectricTestRunner.class)
public class CutoutStripTest {

  private CutoutEditFragment fragment;

  @After
  public void tearDown() throws Exception {
    FilterCache.filterMap.clear();
    EditPanelRegistry.hasImages = false;
    CutoutEditFragmentTest.forgetEditorMenus();
    app.base.HomeToolsTest.forgetTaps();
  }

  /** Opens the editor through its link on a picture made here, cuts it and taps the strip's item. */
  private BasePanel open(int id) throws Exception {
    fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutEditFragmentTest.cutAndLetGo(fragment);
    CutoutEditFragmentTest.tapStripItem(fragment, id);
    BasePanel panel = (BasePanel) fragment.appConfig.getView().getCurrentPanel();
    assertEquals(id, panel.getItem().id);
    return panel;
  }

  private static String png(String name) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFF20A040);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  private LayerHistory history() {
    return CutoutEditFragment.getHistory(fragment);
  }

  @Test
  public void theFilterItemPutsThePickedFilterOnTheBackground() throws Exception {
    FilterInfo warm = new FilterInfo();
    warm.id = 801;
    // sortOrder holds the download's progress, not the id
    warm.sortOrder = 100;
    warm.name = "Warm 1";
    warm.group = "Warm";
    // downloaded: its unpacked files are where the filter list looks for them
    warm.zipUrl = "http://127.0.0.1/filters/801.7z";
    File unpacked = new File(FilterCache.INSTANCE.getFilterPath(warm.zipUrl));
    unpacked.mkdirs();
    java.nio.file.Files.write(new File(unpacked, "filter_info.json").toPath(), "{}".getBytes());
    java.nio.file.Files.write(new File(unpacked, "filter").toPath(), new byte[1]);
    FilterCache.filterMap.put("Original", Arrays.asList(FilterCache.INSTANCE.getOriginalFilter()));
    FilterCache.filterMap.put("Warm", Arrays.asList(warm));

    FilterPanel panel = (FilterPanel) open(22007);
    for (int i = 0; i < 100 && panel.stateLayout.getCurrentState() != StateLayout.LayoutState.DATA; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    int steps = history().items.size();
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    Finger.tap(panel.filterListView.filterList.findViewHolderForAdapterPosition(1).itemView);
    Finger.tap(panel.rootView.findViewById(R.id.an0));

    assertEquals(801, fragment.editor.getBackgroundLayerElement().filterItem.id);
    assertEquals(steps + 1, history().items.size());
  }

  /** The background panel's pictures tab tapped (the media store's albums, the first shown); its cell n once it shows its picture. */
  private static View photoCell(PhotoGridFragment panel, int n) {
    // the panel builds its tabs once the media store has been read in the background
    StoreServer.waitFor(() -> panel.tabLayout.getChildCount() > 1);
    Finger.tap(panel.tabLayout.getChildAt(1));
    MainActivityTest.turn(panel.viewPager);
    StickerCategoryView album = ((StringDecoder) panel.fragments.get(1)).categoryView;
    // the view's album tabs (in their scroll) over its grid of pictures
    ViewGroup tabs = (ViewGroup) ((ViewGroup) album.getChildAt(0)).getChildAt(0);
    RecyclerView grid = (RecyclerView) album.getChildAt(2);
    StoreServer.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    assertEquals("Camera", ((TextView) tabs.getChildAt(0)).getText().toString());
    View cell = PickerDriver.shownRow(grid, n).itemView;
    ImageView picture = (ImageView) ((ViewGroup) cell).getChildAt(0);
    StoreServer.waitFor(() -> picture.getDrawable() != null);
    assertNotNull(picture.getDrawable());
    return cell;
  }

  /** A finger on the cut: its menu takes the page's strip's place. */
  private void tapTheCut() {
    assertSame(CutoutEditFragmentTest.tapCut(fragment, fragment.editor.getMainCutoutSticker()),
        fragment.appConfig.getView().getPendingPanel());
  }

  @Test
  public void theBackgroundItemPutsThePickedPictureBehindTheCut() throws Exception {
    PictureStore.install(14, 9, 20, 30);
    PickerDriver.readMediaStore();
    PhotoGridFragment panel = (PhotoGridFragment) open(22006);
    View cell = photoCell(panel, 1);
    Bitmap before = fragment.editor.getBackgroundBitmap();
    int steps = history().items.size();
    Finger.tap(cell);
    StoreServer.waitFor(() -> fragment.editor.getBackgroundBitmap() != before);
    Finger.tap(panel.rootView.findViewById(R.id.an0));

    // the store's second picture (20x30)
    assertEquals(Color.rgb(80, 90, 160), fragment.editor.getBackgroundBitmap().getPixel(0, 0));
    assertEquals(steps + 1, history().items.size());
    assertNotNull(history().items.get(steps).spec.element.materialId);
    tapTheCut();
  }

  @Test
  public void closingTheBackgroundPanelPutsThePictureBackAndLeavesTheCutToTheFinger() throws Exception {
    PictureStore.install(14, 9, 20, 30);
    PickerDriver.readMediaStore();
    PhotoGridFragment panel = (PhotoGridFragment) open(22006);
    Bitmap before = fragment.editor.getBackgroundBitmap();
    Finger.tap(photoCell(panel, 1));
    StoreServer.waitFor(() -> fragment.editor.getBackgroundBitmap() != before);
    Finger.tap(panel.rootView.findViewById(R.id.j9));

    assertSame(before, fragment.editor.getBackgroundBitmap());
    assertFalse(history().canUndo());
    tapTheCut();
  }

  @Test
  public void theEffectItemPlacesThePickedEffectAsALayer() throws Exception {
    BlendEffectPanel panel = (BlendEffectPanel) open(22018);
    TemplateItem effect = new TemplateItem(new JSONObject("{\"id\":\"fx1\",\"name\":\"Glow\"}"), 1, "Glow", EffectType.EFFECTS);
    // as the effect list hands on a downloaded effect
    effect.setFilePath(png("fx1.png"));
    int steps = history().items.size();
    panel.spiralMenu.getOnSpiralClick().invoke(effect);
    Finger.tap(panel.rootView.findViewById(R.id.an0));

    assertSame(fragment.editor.getCurrentEffectsSticker(), fragment.editor.getLayersList().get(0));
    assertEquals("fx1", fragment.editor.getCurrentEffectsSticker().getItem().materialId);
    assertEquals(steps + 1, history().items.size());
  }

  /** The adjust panel's brightness item (the fourth of the tool's eight) tapped, and its slider dragged left (raising it). */
  private static void brighten(CropToolPanel panel) {
    panel.recyclerView.scrollToPosition(3);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    View brightness = panel.recyclerView.findViewHolderForAdapterPosition(3).itemView;
    assertEquals(12032, ((PanelContract) brightness.getTag()).getItem().id);
    Finger.tap(brightness);
    long now = SystemClock.uptimeMillis();
    float x = panel.seekBar.getWidth() / 2f;
    panel.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    panel.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x / 2, 5, 0));
    panel.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x / 2, 5, 0));
  }

  @Test
  public void theAdjustItemBrightensTheBackground() throws Exception {
    CropToolPanel panel = (CropToolPanel) open(22022);
    Bitmap before = fragment.editor.getBackgroundBitmap();
    int steps = history().items.size();
    brighten(panel);
    // done
    Finger.tap(panel.rootView.findViewById(R.id.j9));

    Bitmap after = fragment.editor.getBackgroundBitmap();
    assertNotSame(before, after);
    // the red quarter of the picture is lighter
    assertTrue(Color.green(after.getPixel(5, 5)) > Color.green(before.getPixel(5, 5)));
    assertEquals(steps + 1, history().items.size());
    assertFalse(panel.rootView.isShown());
  }

  @Test
  public void theCutsAdjustCancelledPutsThePictureBackAndLeavesTheCutToTheFinger() throws Exception {
    fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
    CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
    View canvas = (View) fragment.editor.getStickerView();
    float[] at = CutoutEditFragmentTest.dragCutDown(fragment, cut);
    CutoutEditFragmentTest.tap(canvas, 1, 1);
    int before = fragment.editor.getBackgroundBitmap().getPixel(5, 5);
    int steps = history().items.size();
    CutoutEditFragmentTest.tapCutMenuItem(fragment, cut, 22022);
    CropToolPanel panel = (CropToolPanel) fragment.appConfig.getView().getCurrentPanel();
    brighten(panel);
    assertNotEquals(before, fragment.editor.getBackgroundBitmap().getPixel(5, 5));
    // cancel (worded reset)
    Finger.tap(panel.rootView.findViewById(R.id.an0));

    assertEquals(before, fragment.editor.getBackgroundBitmap().getPixel(5, 5));
    assertEquals(steps, history().items.size());
    assertFalse(panel.rootView.isShown());
    CutoutEditFragmentTest.tap(canvas, at[0], at[1]);
    assertSame(fragment.appConfig.getCutoutCallback(), fragment.appConfig.getView().getPendingPanel());
  }

  @Test
  public void theWatermarkItemPutsTheTappedWatermarkOnThePicture() throws Exception {
    BaseWatermarkDialog panel = (BaseWatermarkDialog) open(22025);
    RecyclerView list = panel.watermarkView.findViewById(R.id.amn);
    for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // the name tab moves the list on to its rows, the official tab back to its logo
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
    Finger.tap(tab(panel, "Name"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(3, rows.findFirstCompletelyVisibleItemPosition());
    Finger.tap(tab(panel, "Official"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(2, rows.findFirstCompletelyVisibleItemPosition());
    Finger.tap(list.findViewHolderForAdapterPosition(2).itemView);

    StickerHolder watermark = (StickerHolder) fragment.editor.getStickerView().getWatermarkLayer();
    assertEquals("logo", watermark.getWatermark().getId());
    assertEquals("logo", ((WatermarkAdapter) list.getAdapter()).getSelectedKey());
    // at the picture's bottom-right corner
    RectF placed = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
    watermark.getMatrix().mapRect(placed);
    RectF picture = ((norvenix.StickerView) fragment.editor.getStickerView()).getDisplayRect();
    assertEquals(picture.right, placed.right, 0.5f);
    assertEquals(picture.bottom, placed.bottom, 0.5f);
    // apply: the panel leaves the canvas, the watermark stays
    Finger.tap(panel.rootView.findViewById(R.id.an0));
    assertFalse(panel.rootView.isShown());
    assertSame(watermark, fragment.editor.getStickerView().getWatermarkLayer());
  }

  /** The watermark strip's tab with this word. */
  private static View tab(BaseWatermarkDialog panel, String word) {
    ViewGroup tabs = panel.watermarkView.findViewById(R.id.u1);
    for (int i = 0; i < tabs.getChildCount(); i++) {
      if (word.contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
        return tabs.getChildAt(i);
      }
    }
    throw new AssertionError("no tab " + word);
  }

  @Test
  public void aTapOnTheCutAfterTheWatermarkPanelClosedOpensTheCutsMenu() throws Exception {
    BaseWatermarkDialog panel = (BaseWatermarkDialog) open(22025);
    Finger.tap(panel.rootView.findViewById(R.id.j9));
    assertFalse(panel.rootView.isShown());

    // the cut is dragged down to where the panel lay, let go, and tapped there
    CutoutSticker cut = fragment.editor.getMainCutoutSticker();
    View canvas = (View) fragment.editor.getStickerView();
    float[] at = CutoutEditFragmentTest.dragCutDown(fragment, cut);
    CutoutEditFragmentTest.tap(canvas, 1, 1);
    CutoutEditFragmentTest.tap(canvas, at[0], at[1]);
    assertSame(fragment.appConfig.getCutoutCallback(), fragment.appConfig.getView().getPendingPanel());
  }
}
