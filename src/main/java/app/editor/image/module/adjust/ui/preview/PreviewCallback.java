package app.editor.image.module.adjust.ui.preview;

/**
 * Handed over with a ready preview.
 */
public interface PreviewCallback {
}
