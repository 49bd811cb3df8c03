package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.reward.sdk.core.common.config.RewardConfig;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.util.editor.layer.item.CutoutSticker;
import app.guide.cutout.QualeNorFragment;
import app.photo.core.ui.cutout.edit.CutoutTemplatePage;
import app.sticker.edit.EditPanelRegistry;
import material.model.MaterialKind;
import material.model.StickerMaterial;
import norvenix.TemplateGroupView;

/** The cutout editor's template page, as its guide panel (22032) drives it. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePageTest {

    private CutoutEditFragment fragment;

    @Before
    public void setUp() throws Exception {
        fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
    }

    @After
    public void tearDown() throws Exception {
        Field field = RewardConfig.class.getDeclaredField("offered");
        field.setAccessible(true);
        ((Set<?>) field.get(RewardConfig.INSTANCE)).clear();
        EditPanelRegistry.hasImages = false;
        CutoutEditFragmentTest.forgetEditorMenus();
    }

    @Test
    public void aFreeTemplateIsAppliedAndAPaidOneStaysOut() throws Exception {
        CutoutSticker layer = CutoutEditFragmentTest.cutByBrush(fragment);
        QualeNorFragment guide = (QualeNorFragment) fragment.appConfig.getGuideFragment();
        // Its guide steps were all seen already.
        guide.firstCheck = false;
        CutoutTemplatePage page = (CutoutTemplatePage) guide.getOperation();

        page.onShow();
        assertSame(page.listener, fragment.adCloseCallback);
        assertEquals(6, fragment.editor.editMode);
        assertEquals(1, fragment.appConfig.getUpdater().renderItems.size());
        assertNotNull(fragment.layerManager.getTempItem(layer));

        StickerMaterial free = new StickerMaterial("t1", "/sdcard/t1", MaterialKind.NORMAL);
        page.showSticker(free);
        // Its reward ad comes first; once watched, the template is applied.
        assertEquals("t1", fragment.cutoutId);
        assertSame(page.listener, fragment.adCloseCallback);
        page.listener.onClose();
        assertSame(free, fragment.appConfig.getUpdater().getCurrentEdit());

        StickerMaterial paid = new StickerMaterial("t2", "/sdcard/t2", MaterialKind.NORMAL);
        paid.setPremium(true);
        paid.setAvailable(false);
        page.showSticker(paid);
        assertSame(free, page.currentPage());

        page.onHide();
        assertEquals(0, fragment.editor.editMode);
    }

    @Test
    public void theGuidePanelMarksTheTemplateAppliedAfterItsRewardAd() throws Exception {
        CutoutEditFragmentTest.cutByBrush(fragment);
        QualeNorFragment guide = (QualeNorFragment) fragment.appConfig.getGuideFragment();
        guide.firstCheck = false;
        // the panel's template row, as its shown view holds it
        guide.templateView = new TemplateGroupView(fragment.requireContext(), null);
        CutoutTemplatePage page = (CutoutTemplatePage) guide.getOperation();
        page.onShow();

        StickerMaterial free = new StickerMaterial("t1", "/sdcard/t1", MaterialKind.NORMAL);
        page.showSticker(free);
        page.listener.onClose();

        assertSame(free, guide.templateView.getCurrentTemplate());
    }
}
