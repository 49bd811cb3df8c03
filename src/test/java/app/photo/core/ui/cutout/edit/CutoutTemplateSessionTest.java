package app.photo.core.ui.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cutout.edit.CutoutEditFragment;
import app.guide.cutout.TemplateFragment;
import app.sticker.edit.EditPanelRegistry;
import app.ui.widget.registry.PanelItem;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.cutout.edit.CutoutEditFragmentTest;

/** The cutout editor's template session, as the template panel (22019) drives it. */
@RunWith(RobolectricTestRunner.class)
public class CutoutTemplateSessionTest {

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
    public void aPickedTemplateIsDroppedOnCloseAndKeptOnApply() {
        TemplateFragment panel = (TemplateFragment) fragment.appConfig.createPanel(new PanelItem(22019));
        CutoutTemplateSession session = (CutoutTemplateSession) panel.getOperation();
        StickerMaterial template = new StickerMaterial("t1", "/sdcard/t1.zip", MaterialKind.NORMAL);

        session.onShow();
        session.bindSticker(template);
        assertSame(template, CutoutEditFragment.getSavedTag(fragment).tag);
        assertTrue(CutoutEditFragment.getProject(fragment).getItems().contains(template));
        assertTrue(session.isChangedState());
        session.close();
        assertNull(CutoutEditFragment.getSavedTag(fragment).tag);

        session.onShow();
        session.bindSticker(template);
        session.refresh();
        assertNotNull(CutoutEditFragment.getCutoutTemplate(fragment).result);
        assertSame(template, CutoutEditFragment.getCutoutTemplate(fragment).result.template);
        assertEquals("/sdcard/t1.zip", fragment.savedTagPath);
    }
}
