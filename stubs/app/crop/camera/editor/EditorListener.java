package app.crop.camera.editor;

/**
 * Stand-in for the outside MP4 editor engine's renderer callback (GL lifecycle, draw, page events).
 * Only the members its callers use; the ones a caller does not override do nothing.
 */
public interface EditorListener {
    void create();

    void destroy();

    default void draw(int texture) {
    }

    default void sizeChanged(int width, int height) {
    }

    default void onPageChanged(int position) {
    }

    default void onScroll(int dx, int dy) {
    }
}
