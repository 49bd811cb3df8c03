package app.crop.camera.editor.render;

/** Stand-in for the outside MP4 editor engine's paged renderer (page changes). */
public class PagedGlRenderer extends GlRenderer {
    public int page;

    public void onPageChanged(int position) {
        this.page = position;
    }
}
