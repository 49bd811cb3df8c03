package app.editor.core.ui.sticker.common;

import android.view.MotionEvent;

import editor.sticker.layer.StickerView;

/**
 * Touches the layer canvas passes to a layer: press, move and release.
 */
public interface TouchListener {
    void onDown(StickerView view, MotionEvent event);

    void onMove(StickerView view, MotionEvent event);

    void onUp(StickerView view, MotionEvent event);
}
