package app.crop.camera.editor.page;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import app.crop.camera.editor.VideoFrameTransform;
import app.crop.camera.editor.render.PagedGlRenderer;

/**
 * Stand-in for the outside MP4 editor engine's editor page: four lists (templates, stickers,
 * filters, effects) and the transformations it applies. It renders nothing.
 */
public class EditorPage extends PagedGlRenderer {
    private final Slot templates = new Slot();
    private final Slot stickers = new Slot();
    private final Slot filters = new Slot();
    private final Slot effects = new Slot();
    private final List<VideoFrameTransform> transformations = new ArrayList<>();
    public boolean created;

    public EditorPage(Resources resources) {
    }

    public Slot getTemplates() {
        return templates;
    }

    public Slot getStickers() {
        return stickers;
    }

    public Slot getFilters() {
        return filters;
    }

    public Slot getEffects() {
        return effects;
    }

    public List<VideoFrameTransform> getTransformations() {
        return transformations;
    }

    public void create() {
        created = true;
    }

    @Override
    public void destroy() {
        created = false;
    }

    /** A list on the page that takes an adapter. */
    public static class Slot {
        public Object adapter;

        public void setAdapter(Object adapter) {
            this.adapter = adapter;
        }
    }
}
