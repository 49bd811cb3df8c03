package app.cutout.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.common.util.StoreServer;
import app.common.util.editor.layer.item.CutoutSticker;
import app.filter.panel.StickerCacheManager;
import app.ui.effect.panel.AdListener;
import norvenix.Finger;

/** The cutout editor's effect item (22018): an effect from the store's list laid on the cut as a layer. */
@RunWith(RobolectricTestRunner.class)
public class CutoutEffectTest {

    private StoreServer store;

    @After
    public void tearDown() throws Exception {
        store.stop();
        StickerCacheManager.INSTANCE.clearAll();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        CutoutEditFragmentTest.forgetEditorMenus();
        app.base.HomeToolsTest.forgetTaps();
        app.album.image.GuideRegistry.selectors.clear();
    }

    @Test
    public void aTappedEffectIsLaidOnTheCutAsALayer() throws Exception {
        StickerCacheManager.INSTANCE.clearAll();
        store = new StoreServer("/cut/v3/sticker/list", "cut.store.host");
        String png = store.server.getUrl() + "files/plays/banner.png";
        store.answer = () -> "{\"code\":1,\"data\":{\"classifyList\":[{\"classifyId\":5,\"classifyName\":\"Glow\","
                + "\"stickers\":[{\"id\":\"fx1\",\"name\":\"Glow\",\"previewUrl\":\"" + png + "\",\"zipUrl\":\"" + png + "\"}]}]}}";
        StoreServer.startAgreed();
        CutoutEditFragment fragment = CutoutEditFragmentTest.openEditorOn(app.base.HomeToolsTest.makePhoto());
        CutoutEditFragmentTest.cutAndLetGo(fragment);
        CutoutEditFragmentTest.tapStripItem(fragment, 22018);
        AdListener panel = (AdListener) fragment.appConfig.getView().getCurrentPanel();
        RecyclerView effects = panel.rootView.findViewById(R.id.amn);
        // the original entry, then the store's effect
        StoreServer.waitFor(() -> effects.getAdapter().getItemCount() == 2);
        Finger.tap(effects.findViewHolderForAdapterPosition(1).itemView);
        StoreServer.runFor(() -> fragment.editor.getCurrentEffectsSticker() != null);
        Finger.tap(panel.rootView.findViewById(R.id.an0));

        CutoutSticker effect = fragment.editor.getCurrentEffectsSticker();
        assertSame(effect, fragment.editor.getLayersList().get(0));
        assertEquals("fx1", effect.getItem().materialId);
        assertEquals(32, effect.getBitmap().getWidth());
        assertEquals(1, CutoutEditFragment.getHistory(fragment).items.size());
    }
}
