package app.ui.callback;

import app.core.media.module.material.model.sticker.info.StickerInfo;

/**
 * Reports a choice with its index, panel, value and sticker info.
 */
public interface SelectionListener {
    void onSelected(int index, int panel, String value, StickerInfo info);
}
