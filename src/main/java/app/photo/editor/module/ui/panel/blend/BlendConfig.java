package app.photo.editor.module.ui.panel.blend;

/**
 * The blend settings a saved sticker carries under "blend": brightness, edge and tone, as
 * Sticker.parse reads them and Sticker.toJson writes them back.
 */
public class BlendConfig {
    public float brightness;
    public int edge;
    public float tone;
}
