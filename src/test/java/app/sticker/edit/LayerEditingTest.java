package app.sticker.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.util.editor.layer.item.CutoutSticker;
import app.promo.ui.tab.model.PromoItem;
import app.ui.widget.registry.PanelItem;
import app.view.ad.item.overlay.render.EditRequestBuilder;

/**
 * The layer editor's layer list and history: a layer placed under a kind of panel replaces the
 * layer that kind held, removing its panel takes the layer off the list, and a new step after an
 * undo drops what could have been redone.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerEditingTest {

    private static CutoutSticker layer() {
        return new CutoutSticker(new PromoItem(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void aLayerReplacesTheOneOfItsKindAndItsPanelTakesItOff() {
        LayerManager manager = new LayerManager(new EditPanelRegistry());
        CutoutSticker sticker = layer();
        CutoutSticker text = layer();
        CutoutSticker secondSticker = layer();
        manager.placeLayerNow(sticker, 21250);
        manager.placeLayerNow(text, 21300);
        manager.placeLayerNow(secondSticker, 21250);
        assertEquals(2, manager.getLayerMap().size());
        assertSame(secondSticker, manager.findLayerForItem(new PanelItem(21250)));

        manager.removePanel(manager.findLayerForData(new PanelItem(21300)));
        assertNull(manager.findLayerForItem(new PanelItem(21300)));
        assertEquals(1, manager.getLayerMap().size());
    }

    @Test
    public void aStepAfterAnUndoDropsTheRedo() {
        LayerHistory history = new LayerHistory();
        for (int kind = 21250; kind <= 21252; kind++) {
            history.push(EditRequestBuilder.create(history, layer(), new PanelItem(kind), 1));
        }
        EditRequestBuilder last = history.undo();
        assertEquals(21252, last.item.panelItem.id);
        assertSame(last, history.redo());
        history.undo();
        history.undo();
        history.push(EditRequestBuilder.create(history, layer(), new PanelItem(21400), 1));
        assertFalse(history.canRedo());
        assertEquals(21400, history.undo().item.panelItem.id);
        assertEquals(21250, history.undo().item.panelItem.id);
        assertNull(history.undo());
    }
}
