package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.filter.panel.StickerCacheManager;
import app.ui.effect.panel.BlendEffectPanel;
import norvenix.Finger;
import norvenix.PickerDriver;

/** The cutout editor's effect item (22018): an effect from the store's list laid on the cut as a layer. */
@RunWith(RobolectricTestRunner.class)
public class CutoutEffectTest {

    private StoreServer store;

    @Before
    public void setUp() throws Exception {
        store = serveEffects();
    }

    @After
    public void tearDown() throws Exception {
        CutoutMaskTabTest.stop(store);
    }

    /** The store serves two effects (fx1 32 wide, fx2 12 wide), the app started agreed. */
    static StoreServer serveEffects() throws Exception {
        StickerCacheManager.INSTANCE.clearAll();
        StickerCacheManager.INSTANCE.getPrefs().edit().remove("get_effects_data_time").commit();
        StoreServer store = new StoreServer("/cut/v3/sticker/list", "cut.store.host");
        String wide = store.server.getUrl() + "files/plays/banner.png";
        String narrow = store.server.getUrl() + "files/templates/101.png";
        store.answer = () -> "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":5,\"classifyName\":\"Glow\",\"stickers\":["
                + "{\"id\":\"fx1\",\"name\":\"Glow\",\"previewUrl\":\"" + wide + "\",\"zipUrl\":\"" + wide + "\"},"
                + "{\"id\":\"fx2\",\"name\":\"Haze\",\"previewUrl\":\"" + narrow + "\",\"zipUrl\":\"" + narrow + "\"}]}]}}";
        StoreServer.startAgreed();
        return store;
    }

    /** Opens the cutout editor on a picture through its link, cuts it and opens its effect item's panel. */
    static BlendEffectPanel openEffects(CutoutEditFragment fragment) throws Exception {
        CutoutEditFragmentTest.tapStripItem(fragment, 22018);
        BlendEffectPanel panel = (BlendEffectPanel) fragment.appConfig.getView().getCurrentPanel();
        RecyclerView effects = panel.rootView.findViewById(R.id.amn);
        // the original entry, then the store's two effects
        StoreServer.waitFor(() -> effects.getAdapter().getItemCount() == 3);
        return panel;
    }

    /** The effect at position of the panel's list is tapped, and its layer is there once downloaded. */
    static CutoutSticker tapEffect(CutoutEditFragment fragment, BlendEffectPanel panel, int position, String id) {
        Finger.tap(PickerDriver.shownRow(panel.rootView.findViewById(R.id.amn), position).itemView);
        StoreServer.runFor(() -> fragment.editor.getCurrentEffectsSticker() != null
                && id.equals(fragment.editor.getCurrentEffectsSticker().getItem().materialId));
        CutoutSticker effect = fragment.editor.getCurrentEffectsSticker();
        assertEquals(id, effect == null ? null : effect.getItem().materialId);
        return effect;
    }

    @Test
    public void twoEffectsTappedInARowAreEachLaidOnWithTheirOwnPicture() throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutEditFragmentTest.cutAndLetGo(fragment);
        BlendEffectPanel panel = openEffects(fragment);
        assertEquals(32, tapEffect(fragment, panel, 1, "fx1").getBitmap().getWidth());
        assertEquals(12, tapEffect(fragment, panel, 2, "fx2").getBitmap().getWidth());
        Finger.tap(panel.rootView.findViewById(R.id.an0));

        CutoutSticker effect = fragment.editor.getCurrentEffectsSticker();
        assertSame(effect, fragment.editor.getLayersList().get(0));
        assertEquals("fx2", effect.getItem().materialId);
        assertEquals(2, fragment.editor.getLayersList().size());
        assertEquals(1, CutoutEditFragment.getHistory(fragment).items.size());
        // applied, the panel leaves the canvas; the strip's effect item shows it again
        assertFalse(panel.rootView.isShown());
        CutoutEditFragmentTest.tapStripItem(fragment, 22018);
        assertTrue(panel.rootView.isShown());
    }
}
