/*
 * Paged list host that also receives sticker materials to show.
 */
package app.main.ui.home.banner.ads.adapter;

import java.util.List;

import material.model.StickerMaterial;

public interface StickerListHost extends PagedListHost {
    void showItems(List<? extends StickerMaterial> list, boolean z);
}
