/*
 * Single-method callback that hands over a chosen StickerMaterial.
 */
package app.ui.callback;

import material.model.StickerMaterial;

public interface FilterCallback {
    void onSelect(StickerMaterial item);
}
