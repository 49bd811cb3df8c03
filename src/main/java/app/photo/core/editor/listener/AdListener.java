package app.photo.core.editor.listener;

/**
 * Listener the layer canvas hands on to its touch helper for zoom changes of the view.
 */
public interface AdListener {
}
