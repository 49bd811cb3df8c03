/*
 * Keeps a linear undo/redo list of EditRequestBuilder entries, with index pointing at the last
 * applied entry (-1 for none). push drops every entry after the cursor, appends the new one and
 * trims the oldest past MAX_SIZE. undo hands back the entry at the cursor and steps back; redo
 * steps forward and hands back that entry. It also holds render caches keyed by panel item id, the
 * render list built by prepare, and the material being edited. clear releases the shared bitmap
 * cache and resets all of this.
 */
package app.sticker.edit;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.util.editor.layer.item.Layer;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.view.ad.item.overlay.render.RenderItem;
import app.view.ad.item.overlay.render.RenderSpec;
import material.model.StickerMaterial;
import app.ui.widget.registry.PanelItem;

public class LayerHistory {
    public final List<EditRequestBuilder> items = new LinkedList<>();
    public static int MAX_SIZE = 128;
    public int index = -1;
    public List<RenderItem> renderItems;
    public Map<Integer, RenderItem> layersById = new HashMap<>();
    public boolean enabled = true;

    public RenderSpec renderSpec = RenderSpec.empty();

    public StickerMaterial currentEdit = null;

    public StickerMaterial getCurrentEdit() {
        return currentEdit;
    }

    public void setCurrentEdit(StickerMaterial currentEdit) {
        this.currentEdit = currentEdit;
    }

    public LayerHistory() {
        // Each new history refreshes the shared decode size from device memory.
        ThumbnailLoader.updateTargetSize();
    }

    /**
     * Returns the entry to revert, the one at the cursor, or null when nothing is applied.
     */
    public EditRequestBuilder undo() {
        if (index >= 0) {
            EditRequestBuilder item = items.get(index);
            index--;
            return item;
        }
        return null;
    }

    public void clear() {
        BitmapCache.getInstance().release();
        items.clear();
        index = -1;
        layersById.clear();
        // After clear, renderSpec is null rather than the initial empty spec.
        renderSpec = null;
    }

    public EditRequestBuilder redo() {
        if (index >= items.size() - 1) {
            return null;
        }
        index++;
        return items.get(index);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RenderItem getCachedLayer(PanelItem item) {
        return layersById.get(item.id);
    }

    public void cacheLayer(RenderItem item) {
        if (item == null) {
            return;
        }
        // Keyed by panel item id, so a later item with the same id replaces the cached copy.
        layersById.put(item.panelItem.id, item.copy());
    }

    public void prepare(List<Layer> layerList, LayerManager layerManager) {
        renderItems = EditRequestBuilder.create(this, layerManager.getLayerMap(), layerList, layerManager);
    }

    public boolean canUndo() {
        return index >= 0;
    }

    public void push(EditRequestBuilder item) {
        // While disabled, pushes are dropped without any trace.
        if (!enabled) {
            return;
        }
        if (item == null) {
            return;
        }
        index++;
        if (index > items.size()) {
            items.add(item);
        } else {
            // remove all items after current one
            for (int i = items.size() - 1; i >= index; i--) {
                items.remove(i);
            }
            items.add(item);
        }
        // Example: at 128 entries with index 127, a push makes 129; the oldest is dropped and
        // index returns to 127, still on the new entry.
        if (items.size() > MAX_SIZE) {
            items.remove(0);
            index--;
        }
    }

    public boolean canRedo() {
        return index < items.size() - 1;
    }
}
