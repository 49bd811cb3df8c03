package app.photo.core.editor.listener;

/**
 * Listener the layer canvas hands on to its touch helper for drags of the view: told where a drag
 * starts and each step it moves the image by.
 */
public interface LayerDragListener {
    void onDrag(float dx, float dy);

    void onDragStart(float x, float y);
}
