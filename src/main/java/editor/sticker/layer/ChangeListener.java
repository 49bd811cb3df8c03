package editor.sticker.layer;

import android.graphics.Matrix;

import app.common.util.editor.layer.item.Layer;

public interface ChangeListener {
    void onChangeFinished();

    /**
     * index gives the position at which the layer was added.
     */
    void onLayerAdded(Layer item, int index);

    void onLayerMatrixChanged(Layer item, Matrix transform);

    /**
     * mark carries the new state as an int.
     */
    void onLayerStateChanged(Layer layer, int mark);

    /**
     * index is the layer's position in the list when it changed (for a removal, the position it
     * held), or -1.
     */
    void onLayerChanged(Layer layer, int index);

    /** Nothing is selected any more. */
    void onSelectionCleared();
}
