/*
 * Callback reporting a selection by index, panel number, string value and StickerMaterial.
 */
package app.ui.callback;

import material.model.StickerMaterial;

public interface SelectionListener {
    void onSelected(int index, int panel, String value, StickerMaterial info);
}
