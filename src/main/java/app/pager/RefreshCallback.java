package app.pager;

import material.model.StickerInfo;

public interface RefreshCallback {
    /**
     * This is the no-argument reload signal, separate from the two sticker item events.
     */
    void onRefresh();
    void onItemSelected(StickerInfo stickerInfo, int position);
    void onItemClicked(StickerInfo stickerInfo);
}
