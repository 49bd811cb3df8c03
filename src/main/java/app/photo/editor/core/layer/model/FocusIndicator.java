package app.photo.editor.core.layer.model;

/**
 * Marks the layer the canvas has in focus (select mode 1); the canvas resets it whenever it leaves
 * that mode.
 */
public class FocusIndicator {
    public Object focused;

    public void focus(Object layer) {
        focused = layer;
    }

    public void reset() {
        focused = null;
    }
}
