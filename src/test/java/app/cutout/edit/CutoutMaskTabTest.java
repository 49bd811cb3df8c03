package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.normetra.cameraorpcts.R;

import app.album.image.GuideRegistry;
import app.common.util.StoreServer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.filter.panel.StickerCacheManager;
import app.vip.equity.spiral.SpiralMenuFragment;
import norvenix.Finger;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;
import norvenix.PictureStore;

/** The cutout editor's mask item (22024): a mask from the store's list or the gallery laid over the picture. */
@RunWith(RobolectricTestRunner.class)
public class CutoutMaskTabTest {

    private StoreServer store;

    @Before
    public void setUp() throws Exception {
        store = serveMasks();
    }

    @After
    public void tearDown() throws Exception {
        stop(store);
    }

    /** The store serves two masks (k1 12 wide, k2 32 wide), the app started agreed. */
    static StoreServer serveMasks() throws Exception {
        StickerCacheManager.INSTANCE.clearAll();
        StickerCacheManager.INSTANCE.getPrefs().edit().remove("get_mask_data_time").commit();
        StoreServer store = new StoreServer("/cut/v3/sticker/list", "cut.store.host");
        String png = store.server.getUrl() + "files/templates/101.png";
        String wide = store.server.getUrl() + "files/plays/banner.png";
        store.answer = () -> "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":4,\"classifyName\":\"Lace\",\"stickers\":["
                + "{\"id\":\"k1\",\"name\":\"Lace\",\"zipUrl\":\"" + png + "\"},{\"id\":\"k2\",\"name\":\"Band\",\"zipUrl\":\"" + wide + "\"}]}]}}";
        StoreServer.startAgreed();
        return store;
    }

    /** The store stopped and what the cutout editor's tests leave behind dropped. */
    static void stop(StoreServer store) throws Exception {
        store.stop();
        StickerCacheManager.INSTANCE.clearAll();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        CutoutEditFragmentTest.forgetEditorMenus();
        app.base.HomeToolsTest.forgetTaps();
        GuideRegistry.selectors.clear();
    }

    /** Opens the cutout editor on a picture through its link, cuts it and taps its mask item; the mask list's entry at position is tapped. */
    private static SpiralMenuFragment tapMaskEntry(CutoutEditFragment[] opened, int position) throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        opened[0] = fragment;
        CutoutEditFragmentTest.cutAndLetGo(fragment);
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        return tapMaskEntry((SpiralMenuFragment) fragment.appConfig.getView().getCurrentPanel(), position);
    }

    /** The shown mask panel's list entry at position is tapped. */
    private static SpiralMenuFragment tapMaskEntry(SpiralMenuFragment panel, int position) {
        RecyclerView masks = panel.rootView.findViewById(R.id.amn);
        // the gallery entry, then the store's two masks
        StoreServer.waitFor(() -> masks.getAdapter().getItemCount() == 3);
        Finger.tap(PickerDriver.shownRow(masks, position).itemView);
        return panel;
    }

    /** Opens the cutout editor on a picture through its link, its mask item and the store's mask. */
    static SpiralMenuFragment pickMask(CutoutEditFragment[] opened) throws Exception {
        SpiralMenuFragment panel = tapMaskEntry(opened, 1);
        StoreServer.runFor(() -> opened[0].editor.getStickerView().getBackgroundLayerMask() != null);
        return panel;
    }

    @Test
    public void aSecondMaskPickedInARowConfirmedIsThePicturesMaskInTheHistory() throws Exception {
        CutoutEditFragment[] opened = new CutoutEditFragment[1];
        SpiralMenuFragment panel = pickMask(opened);
        CutoutEditFragment fragment = opened[0];
        assertEquals(12, ((BitmapSticker) fragment.editor.getStickerView().getBackgroundLayerMask()).getBitmap().getWidth());
        tapMaskEntry(panel, 2);
        StoreServer.runFor(() -> "k2".equals(fragment.editor.getStickerView().getBackgroundLayerMask().getItem().materialId));

        Finger.tap(panel.rootView.findViewById(R.id.an0));
        ShadowLooper.idleMainLooper();
        Layer mask = fragment.editor.getStickerView().getBackgroundLayerMask();
        assertEquals("k2", mask.getItem().materialId);
        assertEquals(32, ((BitmapSticker) mask).getBitmap().getWidth());
        assertEquals(View.VISIBLE, panel.rootView.findViewById(R.id.a86).getVisibility());
        // the step is the editor's to undo
        assertTrue(CutoutEditFragment.getHistory(fragment).canUndo());
        assertEquals(1, CutoutEditFragment.getHistory(fragment).items.get(0).type);
        assertEquals("k2", CutoutEditFragment.getHistory(fragment).items.get(0).item.source.materialId);
    }

    @Test
    public void aPictureFromTheGalleryEntryIsLaidOnAsTheMaskAlsoThroughTheStripsItemShownAgain() throws Exception {
        PictureStore.install(14, 9);
        CutoutEditFragment[] opened = new CutoutEditFragment[1];
        SpiralMenuFragment panel = tapMaskEntry(opened, 0);
        CutoutEditFragment fragment = opened[0];
        pickInPicker(fragment);
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        Layer mask = fragment.editor.getStickerView().getBackgroundLayerMask();
        assertEquals(14, ((BitmapSticker) mask).getBitmap().getWidth());
        assertTrue(CutoutEditFragment.getHistory(fragment).canUndo());

        // the panel left, the strip's mask item again, and the gallery's new picture picked
        PictureStore.install(20, 11);
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        tapMaskEntry(panel, 0);
        pickInPicker(fragment);
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        assertEquals(20, ((BitmapSticker) fragment.editor.getStickerView().getBackgroundLayerMask()).getBitmap().getWidth());
        assertEquals(2, CutoutEditFragment.getHistory(fragment).items.size());
    }

    /** The picker the gallery entry opened: its first picture picked (which ends it), its answer handed back. */
    private static void pickInPicker(CutoutEditFragment fragment) {
        ShadowActivity.IntentForResult asked = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        MediaSelectActivity picker = PickerDriver.open(asked.intent);
        PickerDriver.pick(picker, 0);
        assertTrue(picker.isFinishing());
        shadowOf(fragment.requireActivity()).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void closingThePanelDropsThePickedMask() throws Exception {
        CutoutEditFragment[] opened = new CutoutEditFragment[1];
        SpiralMenuFragment panel = pickMask(opened);

        Finger.tap(panel.rootView.findViewById(R.id.j9));
        assertNull(opened[0].editor.getStickerView().getBackgroundLayerMask());
        assertFalse(CutoutEditFragment.getHistory(opened[0]).canUndo());
    }

    @Test
    public void aPictureFromTheCutsMenuMaskItemIsTheCutsMask() throws Exception {
        PictureStore.install(14, 9);
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        // the page's mask panel opened and closed, then the cut tapped: its menu's mask item
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        SpiralMenuFragment panel = (SpiralMenuFragment) fragment.appConfig.getView().getCurrentPanel();
        Finger.tap(panel.rootView.findViewById(R.id.j9));
        CutoutEditFragmentTest.tapCutMenuItem(fragment, cut, 22024);
        assertSame(panel, fragment.appConfig.getView().getCurrentPanel());
        tapMaskEntry(panel, 0);
        pickInPicker(fragment);
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        assertEquals(14, cut.getMask().getBitmap().getWidth());
        assertNull(fragment.editor.getStickerView().getBackgroundLayerMask());
    }

    @Test
    public void theCutsMenuMaskClosedWithNothingPickedLeavesTheCutWithoutAMask() throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        CutoutEditFragmentTest.tapCutMenuItem(fragment, cut, 22024);
        SpiralMenuFragment panel = (SpiralMenuFragment) fragment.appConfig.getView().getCurrentPanel();
        assertTrue(panel.rootView.isShown());

        Finger.tap(panel.rootView.findViewById(R.id.j9));
        assertEquals(java.util.Collections.singletonList(cut), fragment.editor.getLayersList());
        assertSame(cut, fragment.editor.getMainCutoutSticker());
        assertNull(cut.getMask());
        assertFalse(panel.rootView.isShown());
    }

    @Test
    public void aTapOnTheCutAfterThePanelClosedOpensTheCutsMenu() throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        View canvas = (View) fragment.editor.getStickerView();
        // the cut is dragged down to where the panel lies, and let go
        float[] at = CutoutEditFragmentTest.dragCutDown(fragment, cut);
        CutoutEditFragmentTest.tap(canvas, 1, 1);
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        SpiralMenuFragment panel = (SpiralMenuFragment) fragment.appConfig.getView().getCurrentPanel();
        Finger.tap(panel.rootView.findViewById(R.id.j9));

        CutoutEditFragmentTest.tap(canvas, at[0], at[1]);
        assertSame(fragment.appConfig.getCutoutCallback(), fragment.appConfig.getView().getPendingPanel());
        // the cut let go: the page's strip is back, the closed panel is not
        CutoutEditFragmentTest.tap(canvas, 1, 1);
        assertFalse(panel.rootView.isShown());
    }
}
