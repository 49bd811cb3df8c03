/*
 * Chains several GL filters into one. The constructor or addFilter stores the direct filters and
 * flattens nested groups into mergedFilters, which onDraw renders in order. Each pass except the
 * last draws into an offscreen framebuffer whose texture becomes the next pass's input.
 * initFramebuffers must run before drawing, to create one framebuffer and texture pair per merged
 * filter at the output size; until then onDraw returns -1. Init, resize and destroy calls go to
 * the direct filter list, not the merged one, and releaseFramebuffers deletes the GL objects and
 * nulls both arrays.
 */
package app.filter.group;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.filter2.base.BaseGlFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.camera.util.CameraUtil;
import app.gl.GlCoordinates;

public class FilterGroup extends BaseGlFilter {
    /**
     * Upright full-frame texture coordinates, used by intermediate passes and by an odd-count
     * final pass.
     */
    public final FloatBuffer baseScale;
    /**
     * Coordinates from getRotatedPoints(NORMAL, false, true), chosen for the final pass when the
     * merged pass count is even.
     */
    public final FloatBuffer flippedBuffer;
    /**
     * Direct children in insertion order; they may include nested FilterGroups.
     */
    public List<BaseGlFilter> filters;
    /**
     * Index-matched with textures: textures[i] is the color attachment of frameBuffers[i], and
     * both arrays are sized to mergedFilters.
     */
    public int[] frameBuffers;
    /**
     * Flat list with nested groups expanded; this is the sequence onDraw renders.
     */
    public List<BaseGlFilter> mergedFilters;
    public int[] textures;
    public final FloatBuffer vertexBuffer;

    public FilterGroup() {
        // With null, filters becomes an empty list and no merge runs, so mergedFilters stays null
        // until addFilter.
        this(null);
    }

    public FilterGroup(List<BaseGlFilter> filters) {
        this.filters = filters;
        if (this.filters == null) {
            this.filters = new ArrayList();
        } else {
            mergeFilters();
        }
        // Direct buffers in native byte order at 4 bytes per float, as GLES20 attribute pointers
        // require; position is reset to 0 so reads start at the first vertex.
        this.vertexBuffer = ByteBuffer.allocateDirect(GlCoordinates.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.vertexBuffer.put(GlCoordinates.CUBE)).position(0);
        this.baseScale = ByteBuffer.allocateDirect(GlCoordinates.TEXTURE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.baseScale.put(GlCoordinates.TEXTURE)).position(0);

        float[] flipTex = CameraUtil.getRotatedPoints(Rotation.NORMAL, false, true);
        this.flippedBuffer = ByteBuffer.allocateDirect(flipTex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.flippedBuffer.put(flipTex)).position(0);
    }

    public void addFilter(BaseGlFilter aFilter) {
        // Null is ignored. Re-merging rebuilds mergedFilters, but the framebuffers are not resized
        // here, so initFramebuffers must run again before the next draw to match the new pass
        // count.
        if (aFilter != null) {
            this.filters.add(aFilter);
            mergeFilters();
        }
    }

    @Override
    public int getNextTexture(int textureId) {
        for (BaseGlFilter filter : this.filters) {
            // The texture id is threaded through each direct filter in order; each filter's output
            // id is the next one's input.
            textureId = filter.getNextTexture(textureId);
        }
        return textureId;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        for (BaseGlFilter filter : this.filters) {
            // Children are resized before super, so the group's own state is updated last.
            filter.onOutputSizeChanged(width, height);
        }
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDestroy() {
        // This group's GL objects are freed before the children are destroyed.
        releaseFramebuffers();
        for (BaseGlFilter filter : this.filters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"WrongCall"})
    public int onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        prepareDraw();
        // -1 means nothing was drawn: the group is disabled, or initFramebuffers has not run or
        // its result was released.
        if (!isEnabled() || this.frameBuffers == null || this.textures == null) {
            return -1;
        }
        if (this.mergedFilters != null) {
            int size = this.mergedFilters.size();
            int i = 0;
            while (i < size) {
                BaseGlFilter filter = this.mergedFilters.get(i);
                // Every pass except the last renders into an offscreen framebuffer whose texture feeds the next pass
                boolean isNotLast = i < size + -1;
                if (isNotLast) {
                    // 36160 is GL_FRAMEBUFFER, so this pass renders into frameBuffers[i] instead
                    // of the current target.
                    GLES20.glBindFramebuffer(36160, this.frameBuffers[i]);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                }
                // Only the first pass uses the caller's cube and texture buffers. Later passes
                // draw a full quad with the group's own coordinates over the previous pass's
                // texture. With a single filter, only this branch runs and no framebuffer is
                // bound.
                if (i == 0) {
                    filter.onDraw(textureId, cubeBuffer, textureBuffer);
                } else if (i == size - 1) {
                    // Example: with 2 passes, pass 0 draws offscreen and pass 1 draws to the
                    // caller's target with flippedBuffer; with 3 passes, the last uses baseScale.
                    filter.onDraw(textureId, this.vertexBuffer, size % 2 == 0 ? this.flippedBuffer : this.baseScale);
                } else {
                    filter.onDraw(textureId, this.vertexBuffer, this.baseScale);
                }
                if (isNotLast) {
                    GLES20.glBindFramebuffer(36160, 0);
                    // Rebinding framebuffer 0 restores the default target, and textures[i] becomes
                    // the input of pass i+1.
                    textureId = this.textures[i];
                }
                i++;
            }
        }
        // Returns 1 even when mergedFilters is null and nothing was drawn.
        return 1;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (BaseGlFilter filter : this.filters) {
            // Children are initialized after super.onInit.
            filter.init();
        }
    }

    public List<BaseGlFilter> getFilters() {
        return this.filters;
    }

    /**
     * Recursively flattens the filters; each nested group is re-merged first, and a null or empty
     * child list adds nothing. Clearing before refilling keeps repeated calls from duplicating
     * entries. Example: [A, Group[B, C], D] becomes [A, B, C, D].
     */
    public void mergeFilters() {
        if (this.filters == null) {
            return;
        }
        if (this.mergedFilters == null) {
            this.mergedFilters = new ArrayList();
        } else {
            this.mergedFilters.clear();
        }
        for (BaseGlFilter filter : this.filters) {
            if (filter instanceof FilterGroup) {
                FilterGroup multipleFilter = (FilterGroup) filter;
                multipleFilter.mergeFilters();
                List<BaseGlFilter> childFilters = multipleFilter.getMergedFilters();
                if (childFilters != null && !childFilters.isEmpty()) {
                    this.mergedFilters.addAll(childFilters);
                }
            } else {
                this.mergedFilters.add(filter);
            }
        }
    }

    public List<BaseGlFilter> getMergedFilters() {
        return this.mergedFilters;
    }

    @Override
    public void initFramebuffers(int width, int height) {
        // Existing GL objects are released before new ones are allocated. Direct children,
        // including nested groups, also build their own framebuffers at the same size.
        super.initFramebuffers(width, height);
        if (this.frameBuffers != null) {
            releaseFramebuffers();
        }
        int size = this.filters.size();
        for (int i = 0; i < size; i++) {
            this.filters.get(i).initFramebuffers(width, height);
        }
        if (this.mergedFilters != null && this.mergedFilters.size() > 0) {
            size = this.mergedFilters.size();
            // One pair per merged filter, so a 3-pass chain gets 3 framebuffers and 3 textures.
            this.frameBuffers = new int[size];
            this.textures = new int[size];
            for (int i = 0; i < size; i++) {
                GLES20.glGenFramebuffers(1, this.frameBuffers, i);
                GLES20.glGenTextures(1, this.textures, i);
                GLES20.glBindTexture(3553, this.textures[i]);
                // Allocates an empty GL_RGBA, unsigned-byte 2D texture of width by height; null
                // data reserves storage without uploading pixels.
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                // Linear min and mag filtering with clamp-to-edge on S and T keeps edge texels
                // from wrapping when the texture is sampled.
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, this.frameBuffers[i]);
                // Attaches the texture as color attachment 0. Both bindings are then reset to 0 so
                // later GL calls do not affect this framebuffer.
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textures[i], 0);
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
    }

    @Override
    public void releaseFramebuffers() {
        // Each array is deleted and then nulled, so a second call does nothing and onDraw returns
        // -1 until initFramebuffers runs again.
        if (this.textures != null) {
            int[] ids = this.textures;
            GLES20.glDeleteTextures(ids.length, ids, 0);
            this.textures = null;
        }
        if (this.frameBuffers != null) {
            int[] ids = this.frameBuffers;
            GLES20.glDeleteFramebuffers(ids.length, ids, 0);
            this.frameBuffers = null;
        }
    }
}
