package app.crop.camera.editor.render;

/** Stand-in for the outside MP4 editor engine's GL renderer base (scroll and destroy only). */
public class GlRenderer {
    public void onScroll(int dx, int dy) {
    }

    public void destroy() {
    }
}
