package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.pager.PhotoGridFragment;
import app.sticker.edit.EditPanelRegistry;
import app.ui.widget.registry.PanelItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;

/** The cutout editor's background picker session, as the background panel (22006) drives it. */
@RunWith(RobolectricTestRunner.class)
public class StickerEditSessionTest {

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
    public void aPickedBackgroundIsPreviewedThenCommittedAsAnUndoStep() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PanelItem item = new PanelItem(22006);
        PhotoGridFragment panel = (PhotoGridFragment) fragment.appConfig.createPanel(item);
        StickerEditSession session = (StickerEditSession) fragment.appConfig.getMarker(item);
        assertSame(fragment.editSession, session);
        StickerMaterial bg = new StickerMaterial("bg1", file.getPath(), MaterialKind.EFFECTS);

        // A tapped background asks the editor's reward ad to unlock it for the background source.
        // The source is read from the panel of the previous tap, so the second tap sets it.
        session.bindPanel(bg, panel);
        session.bindPanel(bg, panel);
        assertEquals("bg1", fragment.cutoutId);
        assertEquals("bg_cutout", fragment.func);
        assertSame(session.delayedStarter, fragment.adCloseCallback);

        session.setPosition(0);
        session.applySticker(bg, 0, 10);
        for (int i = 0; i < 100 && !session.hasResult; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(session.hasResult);
        assertEquals(file.getPath(), CutoutEditFragment.getLastKey(fragment));
        assertNotNull(fragment.editor.getBackgroundBitmap());

        int steps = CutoutEditFragment.getHistory(fragment).items.size();
        session.onFinish();
        assertEquals(steps + 1, CutoutEditFragment.getHistory(fragment).items.size());
        assertEquals("bg1", CutoutEditFragment.getHistory(fragment).items.get(steps).spec.element.materialId);
        assertEquals("1", fragment.stickerResult.cutoutId);
        assertNull(fragment.editSession);
        assertNull(fragment.adCloseCallback);
    }
}
