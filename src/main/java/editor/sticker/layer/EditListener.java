package editor.sticker.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;

/**
 * What the layer canvas reports about its layers: changes, visibility, removal, selection and the
 * touch gestures on them. The gesture reports do nothing unless a listener wants them.
 */
public interface EditListener {
    void onLayerChanged(@NonNull Layer layer);

    void onLayerShown(@NonNull Layer layer);

    void onLayerHidden(@NonNull Layer layer);

    void onLayerRemoved(@NonNull Layer layer);

    void onLayerDisabled(@NonNull Layer layer);

    void onLayerEnabled(@NonNull Layer layer);

    void onLayerAction(int action, @Nullable Layer layer);

    void onLayerPressed(@NonNull Layer layer);

    void onLayerRotate(@NonNull Layer layer);

    void onLayerSelected(@NonNull Layer layer);

    default void onLayerTouchDown(@NonNull Layer layer) {
    }

    default void onLayerUp(@NonNull Layer layer) {
    }

    default void onTouchReleased() {
    }

    default void onTouchCanceled() {
    }

    default void onLayerMove(@NonNull Layer layer) {
    }

    default void onLayerDrag(@NonNull Layer layer) {
    }

    default void onLayerResize(@NonNull Layer layer) {
    }

    default void onLayerEdit(@Nullable Layer layer) {
    }

    /** A layer joined the canvas. */
    default void onAdd(@NonNull Layer layer) {
    }

    /** The select mode changed; layer is the selection after the change, null for none. */
    default void onSelectModeChanged(int mode, @Nullable Layer layer) {
    }

    default void onDoubleTap(@NonNull Layer layer) {
    }

    /** A tap on the bitmap holder's area. */
    default void onHolderTapped(@NonNull StickerHolder holder) {
    }

    /** The edit action of the selected layer was started. */
    default void onAction() {
    }
}
