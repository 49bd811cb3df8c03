package app.photo.editor.sticker.layer.items;

/**
 * The alignment guides of the layer canvas while a layer is dragged; the canvas hides them when the
 * drag ends or snaps to nothing.
 */
public class SnapGuide {
    public boolean visible;

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }
}
