package app.camera.core.preview.effect.filter.renderer;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import app.filter.group.FilterGroup;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter2.base.BaseGlFilter;

/**
 * The live filter of the camera preview: one filter built from the chosen {@link FilterInfo},
 * drawn over the pipeline's texture at the chosen strength. While off (strength 0) the frame is
 * drawn through unchanged. GL work runs on the GL thread.
 */
public class FilterRenderer extends FilterGroup {
    public final BaseGlFilter passThrough = new BaseGlFilter();
    public Context context;
    /** The kind of filter list the preview shows (as FilterCache's types). */
    public int type;
    public float level = 1f;
    public int width;
    public int height;
    public int inputTexture = -1;

    public FilterRenderer() {
        super(new ArrayList<BaseGlFilter>());
    }

    public void init(Context context, int type) {
        this.context = context;
        this.type = type;
        init();
        passThrough.init();
    }

    /** The chosen filter replaces the current one; a filter with no usable file leaves none. */
    public void addFilter(Context context, FilterInfo info) {
        for (BaseGlFilter filter : getFilters()) {
            filter.destroy();
        }
        getFilters().clear();
        BaseGlFilter filter = FilterCache.INSTANCE.createGlFilter(context, info);
        if (filter != null) {
            filter.init();
            filter.setPercent(level);
            addFilter(filter);
        }
        mergeFilters();
        releaseFramebuffers();
    }

    public void setLevel(float level) {
        this.level = level;
        for (BaseGlFilter filter : getFilters()) {
            filter.setPercent(level);
        }
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        onOutputSizeChanged(width, height);
        passThrough.onOutputSizeChanged(width, height);
        initFramebuffers(width, height);
    }

    /** The surface the filter is shown on. */
    public void setOrientation(int width, int height) {
        for (BaseGlFilter filter : getFilters()) {
            filter.onDisplaySizeChanged(width, height);
        }
    }

    /** Builds the programs again in the current GL context. */
    public void reload() {
        destroy();
        passThrough.destroy();
        init();
        passThrough.init();
        for (BaseGlFilter filter : getFilters()) {
            filter.setPercent(level);
        }
    }

    public void release() {
        destroy();
        passThrough.destroy();
    }

    public void bindTexture(int textureId) {
        inputTexture = textureId;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    public void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (isEnabled() && !getFilters().isEmpty() && onDraw(textureId, vertexBuffer, textureBuffer) != -1) {
            return;
        }
        passThrough.onDraw(textureId, vertexBuffer, textureBuffer);
    }
}
