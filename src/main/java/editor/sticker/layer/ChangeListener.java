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
}
