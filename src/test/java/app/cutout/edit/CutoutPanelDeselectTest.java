package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.panel.StickerCacheManager;
import app.ui.effect.panel.BlendEffectPanel;
import app.vip.equity.spiral.SpiralMenuFragment;
import norvenix.Finger;
import norvenix.PickerDriver;

/**
 * The cutout editor's canvas tapped with no layer menu up leaves the strip's closed panel hidden (in
 * a JVM of its own, its downloads being the JVM's first).
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutPanelDeselectTest {

    private StoreServer store;

    /** The store serves one effect (fx1) and one mask (k1), each list to its own request. */
    @Before
    public void setUp() throws Exception {
        StickerCacheManager.INSTANCE.clearAll();
        StickerCacheManager.INSTANCE.getPrefs().edit().remove("get_effects_data_time").remove("get_mask_data_time").commit();
        store = new StoreServer("/cut/v3/sticker/list", "cut.store.host");
        String wide = store.server.getUrl() + "files/plays/banner.png";
        String narrow = store.server.getUrl() + "files/templates/101.png";
        String effects = "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":5,\"classifyName\":\"Glow\",\"stickers\":["
                + "{\"id\":\"fx1\",\"name\":\"Glow\",\"previewUrl\":\"" + wide + "\",\"zipUrl\":\"" + wide + "\"}]}]}}";
        String masks = "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":4,\"classifyName\":\"Lace\",\"stickers\":["
                + "{\"id\":\"k1\",\"name\":\"Lace\",\"zipUrl\":\"" + narrow + "\"}]}]}}";
        String maskList = StickerCacheManager.INSTANCE.getResourceId(app.filter.panel.EffectType.MASK);
        store.answer = () -> maskList.equals(store.requests.get(store.requests.size() - 1).optString("classifyId")) ? masks : effects;
        StoreServer.startAgreed();
    }

    @After
    public void tearDown() throws Exception {
        CutoutMaskTabTest.stop(store);
    }

    @Test
    public void aTapOnAnEmptySpotWithNoMenuUpLeavesTheAppliedMasksPanelHidden() throws Exception {
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutSticker cut = CutoutEditFragmentTest.cutAndLetGo(fragment);
        AppMeta strip = fragment.appConfig.getView();
        // an effect laid on and applied
        BlendEffectPanel effects = CutoutEffectTest.openEffects(fragment);
        CutoutEffectTest.tapEffect(fragment, effects, 1, "fx1");
        Finger.tap(effects.rootView.findViewById(R.id.an0));
        // a mask laid on and applied
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        SpiralMenuFragment masks = (SpiralMenuFragment) strip.getCurrentPanel();
        RecyclerView list = masks.rootView.findViewById(R.id.amn);
        // the gallery entry, then the store's mask
        StoreServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Finger.tap(PickerDriver.shownRow(list, 1).itemView);
        StoreServer.runFor(() -> fragment.editor.getStickerView().getBackgroundLayerMask() != null);
        Finger.tap(masks.rootView.findViewById(R.id.an0));
        assertEquals("k1", fragment.editor.getStickerView().getBackgroundLayerMask().getItem().materialId);
        assertNotEquals(View.VISIBLE, strip.primaryContainer.getVisibility());

        // the cut dragged down and let go, then a finger on an empty spot (the top right corner: the
        // top left one is where the picture's selected mask keeps its delete icon until the canvas
        // draws it)
        View canvas = (View) fragment.editor.getStickerView();
        CutoutEditFragmentTest.dragCutDown(fragment, cut);
        CutoutEditFragmentTest.tap(canvas, canvas.getWidth() - 2, 2);
        assertNotEquals(View.VISIBLE, strip.primaryContainer.getVisibility());
        assertFalse(masks.rootView.isShown());

        // the strip's mask item shows the panel afresh; its close keeps the applied mask
        CutoutEditFragmentTest.tapStripItem(fragment, 22024);
        assertTrue(masks.rootView.isShown());
        Finger.tap(masks.rootView.findViewById(R.id.j9));
        assertEquals("k1", fragment.editor.getStickerView().getBackgroundLayerMask().getItem().materialId);
    }
}
