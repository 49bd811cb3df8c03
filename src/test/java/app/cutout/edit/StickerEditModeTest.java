package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sticker.edit.EditPanelRegistry;
import app.ui.effect.panel.BlendEffectPanel;
import app.ui.widget.registry.PanelItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;

/** The cutout editor's effect mode, as its effect panel (22018) drives it. */
@RunWith(RobolectricTestRunner.class)
public class StickerEditModeTest {

    private CutoutEditFragment fragment;

    @Before
    public void setUp() {
        fragment = CutoutEditFragmentTest.openEditor();
    }

    @After
    public void tearDown() {
        EditPanelRegistry.hasImages = false;
        CutoutEditFragmentTest.forgetEditorMenus();
    }

    @Test
    public void aPickedEffectIsPlacedAsALayerAndCancellingDropsIt() throws Exception {
        String file = effectFile("fx1.png");
        BlendEffectPanel panel = (BlendEffectPanel) fragment.appConfig.createPanel(new PanelItem(22018));
        StickerEditMode mode = (StickerEditMode) panel.getOperation();
        int layers = fragment.layerManager.getLayerCount();

        mode.onShow();
        StickerMaterial effect = new StickerMaterial("fx1", file, MaterialKind.EFFECTS);
        mode.onItemClick(effect);
        assertEquals("fx1", mode.loadedKey);
        assertEquals(PorterDuff.Mode.SCREEN.ordinal(), mode.blendParams.blendIndex);
        assertSame(effect, CutoutEditFragment.getStickerMap(fragment).get("fx1"));
        assertEquals(layers + 1, fragment.layerManager.getLayerCount());
        assertTrue(mode.isBlendChanged());

        // A locked effect tapped in the panel waits for the editor's reward ad.
        panel.onViewAction("fx2", null);
        assertSame(mode.loadCallback, fragment.adCloseCallback);

        mode.close();
        assertNull(mode.loadedKey);
        assertNull(fragment.adCloseCallback);
    }

    @Test
    public void cancellingRestoresAnEffectThatHadNoBlend() throws Exception {
        StickerMaterial first = new StickerMaterial("fx1", effectFile("fx1.png"), MaterialKind.EFFECTS);
        StickerMaterial second = new StickerMaterial("fx2", effectFile("fx2.png"), MaterialKind.EFFECTS);
        BlendEffectPanel panel = (BlendEffectPanel) fragment.appConfig.createPanel(new PanelItem(22018));
        StickerEditMode mode = (StickerEditMode) panel.getOperation();
        // The photo already holds an effect with no blend settings.
        mode.applySticker(first, null, false, null);

        mode.onShow();
        mode.onItemClick(second);
        mode.close();

        assertEquals("fx1", CutoutEditFragment.getEditor(fragment).getCurrentEffectsSticker().getItem().materialId);
    }

    private static String effectFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
