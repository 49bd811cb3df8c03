/*
 * Wraps an OpenGL ES 2.0 framebuffer whose color attachment is an RGBA texture and whose depth
 * attachment is a 16-bit renderbuffer, so drawing can target a texture instead of the screen. The
 * constructor and update both call allocate, which creates all three GL objects at the current
 * width and height; update releases the old ones first. render and clear bind the framebuffer, set
 * premultiplied-alpha blending and the viewport, then unbind it so later drawing returns to the
 * default framebuffer. getTexture wraps the texture id with its size and caches that wrapper until
 * release drops it. Every call needs a current GL context on the calling thread.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;
import android.util.Log;

import app.gpu.image.GlDebug;
import app.graphics.curve.geom.ExifOrientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OffscreenTarget {

    /**
     * Cached by getTexture and cleared by release, so the next getTexture call sees the new id and
     * size.
     */
    public Texture texture;
    /**
     * The ids are held in one-element arrays because the GLES20 gen and delete calls read and
     * write ids through an array plus an offset.
     */
    public final int[] framebuffer = new int[1];
    public final int[] renderbufferIds = new int[1];
    public final int[] textureIds = new int[1];
    /**
     * Width and height drive both storage allocation and the viewport; assigning them directly
     * without calling update leaves the GL storage at the old size.
     */
    public int width;
    public int height;
    /**
     * Role within a ping-pong pair: 0 for the front target, 1 for the back one.
     */
    public int type;

    public final void setType(int type) {
        this.type = type;
    }

    public final int getFramebufferId() {
        return framebuffer[0];
    }

    public final int getRenderbufferId() {
        return renderbufferIds[0];
    }

    public final void noOp(int n) {
    }

    public final int getTextureId() {
        return textureIds[0];
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * The size must be stored before allocate runs, since allocate reads width and height.
     */
    public final void update(int width, int height) {
        this.width = width;
        this.height = height;
        release();
        allocate();
    }

    /**
     * Deletes the objects named by the ids still held in the arrays and drops the cached Texture;
     * the arrays keep the old ids until allocate overwrites them.
     */
    public final void release() {
        GLES20.glDeleteTextures(1, textureIds, 0);
        GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        texture = null;
    }

    public final Texture getTexture() {
        if (texture == null) {
            TextureInfo textureInfo = new TextureInfo(width, height, ExifOrientation.UP);
            texture = new Texture(getTextureId(), textureInfo);
        }
        Texture texture = this.texture;
        Intrinsics.checkNotNull(texture);
        return texture;
    }

    public final void render(boolean clearFirst, Function0<Unit> draw) {
        Intrinsics.checkNotNullParameter(draw, "draw");
        GLES20.glEnable(GLES20.GL_BLEND);
        // Blend factors ONE and ONE_MINUS_SRC_ALPHA suit premultiplied sources: result = src + dst
        // * (1 - srcAlpha).
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getFramebufferId());
        if (clearFirst) {
            GLES20.glColorMask(true, true, true, true);
            // Clears to opaque white rather than transparent, so with clearFirst the draw
            // composites over white.
            GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }
        GLES20.glViewport(0, 0, width, height);
        draw.invoke();
        // Unbinds the texture and framebuffer so later drawing goes to the default framebuffer;
        // blending stays enabled afterwards.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Does the same setup as render but runs no draw callback, leaving the target filled with the
     * given color.
     */
    public final void clear(float red, float green, float blue, float alpha) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getFramebufferId());
        GLES20.glColorMask(true, true, true, true);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    // Creates a framebuffer with an RGBA texture as color attachment and a 16-bit depth renderbuffer.
    public final void allocate() {
        int[] sizes = new int[1];
        // Both limits are queried into the same array; the second query overwrites the first, so
        // only the renderbuffer limit is checked below.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, sizes, 0);
        if (GlDebug.Companion.isDebug()) {
            Log.i("info", Intrinsics.stringPlus("max texture size: ", Integer.valueOf(sizes[0])));
        }
        GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, sizes, 0);
        if (GlDebug.Companion.isDebug()) {
            Log.i("info", Intrinsics.stringPlus("max renderbuffer size: ", Integer.valueOf(sizes[0])));
        }
        // For example, with a limit of 4096 a 5000 x 3000 target throws here, before any GL object
        // is created.
        if (width > sizes[0] || height > sizes[0]) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("GL_MAX_RENDERBUFFER_SIZE ", Integer.valueOf(sizes[0])));
        }
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenRenderbuffers(1, renderbufferIds, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, getRenderbufferId());
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId());
        // Null data allocates uninitialized storage of width x height RGBA bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // No mipmaps are generated, so the minification filter has to be a non-mipmap mode like
        // NEAREST for the texture to be complete.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getFramebufferId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, getTextureId(), 0);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, getRenderbufferId());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public OffscreenTarget(int width, int height) {
        this.width = width;
        this.height = height;
        allocate();
    }
}
