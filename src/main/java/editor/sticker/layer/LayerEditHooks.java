/*
 * Static hooks named for layer edit events: creation, selection, focus, drag, move, scale, flip,
 * ordering, removal, and the start and end of an edit. Each receives the EditListener and, in most
 * cases, the layer. Every body is empty, so no call has any effect or touches its arguments.
 */
package editor.sticker.layer;

import app.common.util.editor.layer.item.Layer;

public final class LayerEditHooks {
    public static void onLayerFlipped(EditListener editListener, Layer layer) {
    }

    public static void onLayerDragged(EditListener editListener, Layer layer) {
    }

    public static void onLayerLongPressed(EditListener editListener, Layer layer) {
    }

    public static void onLayerMoved(EditListener editListener, Layer layer) {
    }

    public static void onEditStart(EditListener editListener) {
    }

    public static void onLayerFocused(EditListener editListener, Layer layer) {
    }

    public static void onLayerDeselected(EditListener editListener, Layer layer) {
    }

    public static void onLayerRemoved(EditListener editListener, Layer layer) {
    }

    /**
     * The int argument is ignored like the rest.
     */
    public static void onLayerEvent(EditListener editListener, int i, Layer layer) {
    }

    public static void onLayerSelected(EditListener editListener, Layer layer) {
    }

    public static void onLayerChanged(EditListener editListener, Layer layer) {
    }

    public static void onLayerScaled(EditListener editListener, Layer layer) {
    }

    public static void onLayerOrdered(EditListener editListener, Layer layer) {
    }

    public static void onEditEnd(EditListener editListener) {
    }

    public static void onLayerCreated(EditListener editListener, Layer layer) {
    }
}
