package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.reward.sdk.core.common.config.RewardConfig;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.blend.ui.dialog.BlendParams;
import app.common.util.editor.layer.item.CutoutSticker;
import app.photo.core.ui.cutout.edit.U935u935u94du923u923Closure10;
import app.sticker.edit.AppConfig;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;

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
        AppConfig.hasImages = false;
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

        U935u935u94du923u923Closure10 blend = (U935u935u94du923u923Closure10) fragment.appConfig.getMarker(new PanelItem(22013));
        blend.reset();
        BlendParams params = blend.pendingTemplate;
        params.opacity = 40;
        blend.load(params);
        assertEquals(40, layer.getItem().blendParams.opacity);
        blend.dismiss();
        assertNull(blend.pendingTemplate);
        assertNull(fragment.layerItem);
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
