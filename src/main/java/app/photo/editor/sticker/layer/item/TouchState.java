package app.photo.editor.sticker.layer.item;

/**
 * The layer canvas's drag state: the last pointer position on the axes that snapped within the
 * touch slop, and which axes those are in ctaConfig (0 none, 1 y only, 2 x only, 3 both).
 */
public class TouchState {
    public float x;
    public float y;
    public int ctaConfig;
}
