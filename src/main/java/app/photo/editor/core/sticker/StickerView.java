package app.photo.editor.core.sticker;

import androidx.annotation.NonNull;

import app.common.util.editor.layer.item.Layer;

/**
 * The sticker canvas of norvenix.StickerCanvasView: flip the selected holder, send a sticker back
 * behind the others of its kind, and whether an undone edit can be redone.
 */
public interface StickerView {
    boolean flipSelected();

    void sendBackward(@NonNull Layer sticker);

    boolean canRedo();
}
