package app.cutout.core.ui.model;

import material.model.StickerMaterial;

/** A background picked in the cutout editor: how it was cut ("1" or "3") and its material. */
public class StickerInfo {
    public final String cutoutId;
    public final StickerMaterial item;

    public StickerInfo(String cutoutId, StickerMaterial item) {
        this.cutoutId = cutoutId;
        this.item = item;
    }
}
