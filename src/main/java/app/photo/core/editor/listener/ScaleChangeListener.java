package app.photo.core.editor.listener;

/**
 * Listener the layer canvas hands on to its touch helper for zoom changes of the view: told each
 * pinch step's scale factor and focus point.
 */
public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
