/*
 * Declares callbacks for a refresh and for selecting or clicking sticker items.
 */
package app.pager;

import material.model.StickerMaterial;

public interface RefreshCallback {
    void onRefresh();
    void onItemSelected(StickerMaterial stickerInfo, int position);
    void onItemClicked(StickerMaterial stickerInfo);
}
