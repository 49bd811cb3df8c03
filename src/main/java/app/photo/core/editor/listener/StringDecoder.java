package app.photo.core.editor.listener;

/**
 * Callback given with a rotation of the selected layer.
 */
public interface StringDecoder {
}
