package app.ui.callback;

import app.core.media.module.material.model.sticker.info.StickerInfo;

/**
 * Notifies that a sticker item was chosen from a filter list.
 */
public interface FilterCallback {
    void onSelect(StickerInfo item);
}
