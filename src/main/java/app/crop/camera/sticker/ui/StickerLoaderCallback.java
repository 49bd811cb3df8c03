package app.crop.camera.sticker.ui;

import app.crop.camera.editor.EditorListener;
import app.crop.camera.editor.Transformation2;
import app.crop.camera.editor.page.EditorPage;
import app.crop.camera.editor.render.AdListener;
import app.crop.camera.editor.render.GlRenderer;

import app.core.util.Preconditions2;

/**
 * Builds one EditorPage in create() and forwards page changes, scroll and destroy calls to it, so
 * create() must run before any other callback.
 */
public final class StickerLoaderCallback implements EditorListener {
    public EditorPage pageResult;

    public StickerLoaderCallback(AdCloseListener outer) {
        this.outer = outer;
    }

    public final AdCloseListener outer;


    @Override
    public void create() {
        EditorPage page = new EditorPage(this.outer.getResources());
        page.getTemplates()
                .setAdapter(AdCloseListener.getTemplateAdapter(this.outer));
        page.getStickers()
                .setAdapter(AdCloseListener.getStickerAdapter(this.outer));
        page.getFilters()
                .setAdapter(AdCloseListener.getFilterAdapter(this.outer));
        page.getEffects()
                .setAdapter(AdCloseListener.getEffectAdapter(this.outer));

        Transformation2 transformation = new Transformation2();
        // The album id is set only when the listener has one, so the transformation keeps its own
        // default otherwise.
        if (AdCloseListener.getAlbumId(this.outer) != null) {
            transformation.setAlbumId(AdCloseListener.getAlbumId(this.outer));
        }

        transformation.setTitle(AdCloseListener.getTitle(this.outer));
        transformation.setSize(AdCloseListener.getSize(this.outer));
        page.getTransformations()
                .add(transformation);
        // The page is created only after its adapters and transformation are in place, and is
        // published to pageResult last.
        page.create();

        this.pageResult = page;

    }

    @Override
    public void onPageChanged(int position) {
        AdListener value = this.pageResult;
        // Fails fast if onPageChanged arrives before create() has stored the page.
        Preconditions2.checkNotNull(value);
        value.onPageChanged(position);
    }

    @Override
    public void onScroll(int dirty, int isHeightOrWidthChanged) {
        GlRenderer value = this.pageResult;
        Preconditions2.checkNotNull(value);
        value.onScroll(dirty, isHeightOrWidthChanged);
    }

    @Override
    public void destroy() {
        GlRenderer value = this.pageResult;
        // Destroy needs create() to have run first; pageResult is not cleared afterwards.
        Preconditions2.checkNotNull(value);
        value.destroy();
    }
}// class StickerLoaderCallback
