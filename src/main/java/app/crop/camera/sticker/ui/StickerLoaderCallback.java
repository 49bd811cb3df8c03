/*
 * Builds an EditorPage when the editor is created and then forwards page-change, scroll and
 * destroy events to it. Adapters come from the enclosing VideoEnhanceFragment, and one
 * VideoFrameTransform carries that fragment's album id, title and size. The built page is kept in
 * pageResult, so create() must run before any other callback. The same page is driven as a
 * PagedGlRenderer for page changes and as a GlRenderer for scroll and destroy.
 */
package app.crop.camera.sticker.ui;

import app.crop.camera.editor.EditorListener;
import app.crop.camera.editor.VideoFrameTransform;
import app.crop.camera.editor.page.EditorPage;
import app.crop.camera.editor.render.PagedGlRenderer;
import app.crop.camera.editor.render.GlRenderer;

import app.core.util.Preconditions2;

public final class StickerLoaderCallback implements EditorListener {
    /**
     * Null until create() finishes, and never cleared afterwards.
     */
    public EditorPage pageResult;

    public StickerLoaderCallback(VideoEnhanceFragment outer) {
        this.outer = outer;
    }

    public final VideoEnhanceFragment outer;


    @Override
    public void create() {
        EditorPage page = new EditorPage(this.outer.getResources());
        page.getTemplates()
                .setAdapter(VideoEnhanceFragment.getTemplateAdapter(this.outer));
        page.getStickers()
                .setAdapter(VideoEnhanceFragment.getStickerAdapter(this.outer));
        page.getFilters()
                .setAdapter(VideoEnhanceFragment.getFilterAdapter(this.outer));
        page.getEffects()
                .setAdapter(VideoEnhanceFragment.getEffectAdapter(this.outer));

        VideoFrameTransform transformation = new VideoFrameTransform();
        // The album id is only copied when the fragment has one, so a null id leaves the
        // transform's own value untouched.
        if (VideoEnhanceFragment.getAlbumId(this.outer) != null) {
            transformation.setAlbumId(VideoEnhanceFragment.getAlbumId(this.outer));
        }

        transformation.setTitle(VideoEnhanceFragment.getTitle(this.outer));
        transformation.setSize(VideoEnhanceFragment.getSize(this.outer));
        page.getTransformations()
                .add(transformation);
        page.create();

        // The page is stored only after page.create() returns, so the forwarding callbacks never
        // reach a page that is half set up.
        this.pageResult = page;

    }

    @Override
    public void onPageChanged(int position) {
        PagedGlRenderer value = this.pageResult;
        // Guards against a page change arriving before create() has stored the page.
        Preconditions2.checkNotNull(value);
        value.onPageChanged(position);
    }

    @Override
    public void onScroll(int dirty, int isHeightOrWidthChanged) {
        GlRenderer value = this.pageResult;
        // Scroll and destroy use the same guard, so each of them also depends on create() having
        // run first.
        Preconditions2.checkNotNull(value);
        value.onScroll(dirty, isHeightOrWidthChanged);
    }

    @Override
    public void destroy() {
        GlRenderer value = this.pageResult;
        Preconditions2.checkNotNull(value);
        value.destroy();
    }
}// class StickerLoaderCallback
