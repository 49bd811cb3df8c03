package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.normetra.cameraorpcts.R;
import com.reward.sdk.core.common.config.RewardConfig;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.blend.ui.dialog.BlendDialog;
import app.blend.ui.dialog.BlendParams;
import app.common.util.editor.layer.item.CutoutSticker;
import app.photo.core.ui.cutout.edit.CutoutBlendTool;
import app.sticker.edit.EditPanelRegistry;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import norvenix.Finger;
import norvenix.HSelectView;

/** The operations the cutout editor hands its sticker-stage and blend panels. */
@RunWith(RobolectricTestRunner.class)
public class CutoutEditPanelsTest {

    private CutoutEditFragment fragment;

    @SuppressWarnings("unchecked")
    private static Set<String> offeredRewards() throws Exception {
        Field field = RewardConfig.class.getDeclaredField("offered");
        field.setAccessible(true);
        return (Set<String>) field.get(RewardConfig.INSTANCE);
    }

    @After
    public void tearDown() throws Exception {
        offeredRewards().clear();
        EditPanelRegistry.hasImages = false;
        CutoutEditFragmentTest.forgetEditorMenus();
    }

    @Test
    public void aLockedStickerWaitsForItsAdAndDraggingMovesThePicture() {
        fragment = CutoutEditFragmentTest.openEditor();
        CutoutStagePanel stage = (CutoutStagePanel) fragment.appConfig.getMarker(new PanelItem(23106));
        StickerMaterial sticker = new StickerMaterial("st7", "/sdcard/st7.png", MaterialKind.NORMAL);
        stage.onBind(sticker, null);
        assertEquals("st7", fragment.cutoutId);
        assertSame(stage.dismissRunnable, fragment.adCloseCallback);

        stage.onTransform(0, 0.5f, 400);
        assertEquals(-100f, fragment.containerView.getTranslationY(), 0f);
        stage.close();
        assertEquals(0f, fragment.containerView.getTranslationY(), 0f);
        assertNull(fragment.cutoutId);
        assertNull(fragment.adCloseCallback);
    }

    @Test
    public void aBlendOnTheWholePictureReachesEveryLayerAndEndsWithThePanel() throws Exception {
        fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker layer = CutoutEditFragmentTest.cutByBrush(fragment);
        fragment.layerItem = new PanelItem(21100);
        // Its reward ad was offered already this run, so the blend applies at once.
        offeredRewards().add("22013");

        CutoutBlendTool blend = (CutoutBlendTool) fragment.appConfig.getMarker(new PanelItem(22013));
        blend.reset();
        BlendParams params = blend.pendingTemplate;
        params.opacity = 40;
        blend.load(params);
        assertEquals(40, layer.getItem().blendParams.opacity);
        blend.dismiss();
        assertNull(blend.pendingTemplate);
        assertNull(fragment.layerItem);
    }

    /** The cut is tapped and its menu's blend item (22013) tapped. */
    private BlendDialog openBlend(CutoutSticker cut) {
        CutoutEditFragmentTest.tapCutMenuItem(fragment, cut, 22013);
        return (BlendDialog) fragment.appConfig.getView().getCurrentPanel();
    }

    /** The cut's blend panel is opened and its third mode ("overlay") tapped. */
    private BlendDialog openBlendAndTapOverlay(CutoutSticker cut) {
        BlendDialog panel = openBlend(cut);
        HSelectView modes = panel.rootView.findViewById(R.id.afv);
        // the modes are placed as the screen draws them
        modes.draw(new Canvas(Bitmap.createBitmap(modes.getWidth(), modes.getHeight(), Bitmap.Config.ARGB_8888)));
        CutoutEditFragmentTest.tap(modes, modes.itemPositions[2] + 1, modes.getHeight() / 2f);
        assertEquals(17, cut.getItem().blendParams.blendIndex);
        return panel;
    }

    @Test
    public void aModeAndOpacityChosenForTheCutAreDroppedByCloseWhichLeavesTheCanvasFree() throws Exception {
        fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        View canvas = (View) fragment.editor.getStickerView();
        // the cut is dragged down to where the panel comes, and let go
        float[] at = CutoutEditFragmentTest.dragCutDown(fragment, cut);
        CutoutEditFragmentTest.tap(canvas, 1, 1);
        BlendDialog panel = openBlendAndTapOverlay(cut);
        // the opacity's ticks dragged right, lowering it from 100
        View slider = panel.rootView.findViewById(R.id.afu);
        float x = slider.getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        CutoutEditFragmentTest.touch(slider, new float[] {x, y, x + 100, y, x + 200, y, x + 200, y},
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertEquals(81, cut.getItem().blendParams.opacity);
        assertEquals(17, cut.getItem().blendParams.blendIndex);

        Finger.tap(panel.rootView.findViewById(R.id.j9));
        assertEquals(0, cut.getItem().blendParams.blendIndex);
        // a finger on the cut opens its menu
        CutoutEditFragmentTest.tap(canvas, at[0], at[1]);
        assertSame(fragment.appConfig.getCutoutCallback(), fragment.appConfig.getView().getPendingPanel());
    }

    @Test
    public void aModeAppliedAfterTheBlendsAdIsTheCutsStep() throws Exception {
        fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        BlendDialog panel = openBlendAndTapOverlay(cut);
        // apply first asks for the blend's rewarded ad, which the stand-in network can't fill
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        assertEquals(fragment.getString(R.string.ac7), ShadowToast.getTextOfLatestToast());
        assertTrue(panel.rootView.isShown());
        // asked again, the blend applies
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        assertEquals(17, cut.getItem().blendParams.blendIndex);
        assertTrue(fragment.appConfig.getUpdater().canUndo());
        assertFalse(panel.rootView.isShown());
        // shown again, the panel starts on the cut's mode
        assertEquals(2, ((HSelectView) openBlend(cut).rootView.findViewById(R.id.afv)).selectedIndex);
    }

    @Test
    public void aFilterAppliedToTheWholePictureReachesItsLayersAsOneStep() throws Exception {
        fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker layer = CutoutEditFragmentTest.cutByBrush(fragment);
        fragment.layerItem = new PanelItem(21100);
        CutoutFilterTab tab = (CutoutFilterTab) fragment.appConfig.getMarker(new PanelItem(22021));
        tab.onShow();
        // A locked filter of the regular list asks for its ad first.
        tab.showPanel(0, "200071", (BasePanel) fragment.appConfig.createPanel(new PanelItem(22021)));
        assertEquals("200071", fragment.cutoutId);
        assertSame(tab.pendingStickerItem, fragment.adCloseCallback);

        CutoutEditFragment.setFilterChanged(fragment, true);
        tab.onApply();
        assertEquals(0, layer.getItem().filterItem.id);
        assertEquals(0, fragment.lastFilter.id);
        assertFalse(fragment.filterChanged);
        assertTrue(fragment.appConfig.getUpdater().canUndo());
        assertNull(fragment.layerItem);
    }
}
