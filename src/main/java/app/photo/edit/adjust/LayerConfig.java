/*
 * Holds one layer's editing state: id, position index, transform matrix, Layer, edit holder,
 * pending action and LayerType. Each setter overwrites one field. The two enum setters reject
 * null. copy() produces a duplicate that shares the object fields with the source.
 */
package app.photo.edit.adjust;

import android.graphics.Matrix;
import app.gpu.editor.render.layer.Layer;
import kotlin.jvm.internal.Intrinsics;

public final class LayerConfig {
    public int id;
    /**
     * Null until setMatrix is called; a new LayerConfig has no matrix.
     */
    public Matrix matrix;
    /**
     * Null until setLayerType is called.
     */
    public Layer layerType;
    /**
     * Each new instance gets its own holder, but copy() replaces it with the source's holder.
     */
    public ImageEditHolder imageEditHolder = new ImageEditHolder();
    public LayerAction action = LayerAction.None;
    public LayerType network;
    public int index;

    public LayerConfig() {
        LayerType networkUtil = LayerType.Common;
        this.network = networkUtil;
        // id and index both start at -1, and getId or getIndex return -1 until a setter runs.
        this.id = -1;
        this.index = -1;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public final int getId() {
        return this.id;
    }

    public final LayerType getNetwork() {
        return this.network;
    }

    public final void setLayerType(Layer layerPageResult) {
        this.layerType = layerPageResult;
    }

    public final void setNetwork(LayerType networkUtil) {
        Intrinsics.checkNotNullParameter(networkUtil, "<set-?>");
        this.network = networkUtil;
    }

    public final LayerAction getAction() {
        return this.action;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setAction(LayerAction layerAction) {
        Intrinsics.checkNotNullParameter(layerAction, "<set-?>");
        this.action = layerAction;
    }

    public final ImageEditHolder getImageEditHolder() {
        return this.imageEditHolder;
    }

    /**
     * The reference fields are assigned, not cloned, so the copy shares the Matrix, Layer and
     * ImageEditHolder with this instance. Changing the Matrix through one object shows in the
     * other.
     */
    public final LayerConfig copy() {
        LayerConfig appConfig = new LayerConfig();
        appConfig.layerType = this.layerType;
        appConfig.imageEditHolder = this.imageEditHolder;
        appConfig.id = this.id;
        appConfig.action = this.action;
        appConfig.network = this.network;
        appConfig.matrix = this.matrix;
        // index is not copied, so the copy's getIndex() returns -1 until setIndex is called.
        return appConfig;
    }

    public final Layer getLayerType() {
        return this.layerType;
    }
}
