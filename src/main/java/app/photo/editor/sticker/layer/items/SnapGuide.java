package app.photo.editor.sticker.layer.items;

/**
 * The alignment guides of the layer canvas while a layer is dragged: which snap is on (mode: 0
 * none, 1 horizontal, 2 vertical, 3 both, 4-7 the left/top/right/bottom image edge, 8-11 a corner)
 * and where its lines lie. The canvas draws them and hides them when the drag snaps to nothing.
 */
public class SnapGuide {
    public int mode;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float horizontalY;
    public float verticalX;

    public void hide() {
        mode = 0;
    }
}
