package app.cutout.edit;

import static app.cutout.edit.CutoutEffectTest.openEffects;
import static app.cutout.edit.CutoutEffectTest.tapEffect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.ui.effect.panel.BlendEffectPanel;
import norvenix.Finger;

/** The cutout editor's effect panel closed: only what it added goes (in a JVM of its own, its download being the JVM's first). */
@RunWith(RobolectricTestRunner.class)
public class CutoutEffectCloseTest {

    private StoreServer store;

    @Before
    public void setUp() throws Exception {
        store = CutoutEffectTest.serveEffects();
    }

    @After
    public void tearDown() throws Exception {
        CutoutMaskTabTest.stop(store);
    }

    @Test
    public void closingThePanelDropsOnlyItsEffectAndKeepsWhatWasAppliedBefore() throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        BlendEffectPanel panel = openEffects(fragment);
        tapEffect(fragment, panel, 1, "fx1");
        Finger.tap(panel.rootView.findViewById(R.id.j9));
        assertNull(fragment.editor.getCurrentEffectsSticker());
        assertEquals(java.util.Collections.singletonList(cut), fragment.editor.getLayersList());
        assertFalse(panel.rootView.isShown());

        // shown again, the panel starts from the effect applied then: a second effect closed puts it back
        openEffects(fragment);
        tapEffect(fragment, panel, 1, "fx1");
        Finger.tap(panel.rootView.findViewById(R.id.an0));
        openEffects(fragment);
        tapEffect(fragment, panel, 2, "fx2");
        Finger.tap(panel.rootView.findViewById(R.id.j9));
        assertEquals("fx1", fragment.editor.getCurrentEffectsSticker().getItem().materialId);
        assertEquals(2, fragment.editor.getLayersList().size());
        assertTrue(fragment.editor.getLayersList().contains(cut));
    }
}
