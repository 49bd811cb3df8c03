package app.editor.photo.image.model.edit;

/**
 * The renderer settings an EditorHost is given and hands back: the adjust values CropToolPanel edits.
 */
public class EditRendererBean {
    // Adjust values on the 0..2 scale CropToolPanel shows; neutral is 1, except sharpen and
    // vignette, whose neutral is 0 (the seek bar margins it sets).
    public float brightness = 1f;
    public float contrast = 1f;
    public float saturation = 1f;
    public float sharpen;
    public float vignette;
    public float temperature = 1f;
    public float tint = 1f;
    public float fade = 1f;
}
