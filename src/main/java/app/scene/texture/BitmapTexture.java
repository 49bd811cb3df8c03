/*
 * Two-input filter that combines an upstream frame with a bitmap looked up by key. Decoded bitmaps
 * are shared through FilterBitmapCache, so instances with the same key decode only once. The GL
 * texture is created lazily on the first render and deleted on release, so the GL calls happen
 * only inside render and release.
 */
package app.scene.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;
import engine.gl.scene.nodes.ChainInputFilter;
import engine.gl.scene.results.TextureOutputRenderer;
import photo.editor.gl.GlTextureUtils;

public class BitmapTexture extends ChainInputFilter {
    public Bitmap bitmap;
    public int textureId;
    public float strength;

    public BitmapTexture(Context context, String key, int strength) {
        // Two input slots: slot 0 is the upstream frame and slot 1 is this filter's own bitmap
        // texture.
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Disables density scaling and decodes to 16-bit RGB_565, which has no alpha channel, to
        // keep the cached bitmap small.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.bitmap = FilterBitmapCache.getInstance().get(key);
        if (this.bitmap == null) {
            this.bitmap = CartoonFilterBitmapLoader.decode(context, key, options);
            // Stores the freshly decoded bitmap so that later constructions with the same key skip
            // decoding.
            FilterBitmapCache.getInstance().put(key, this.bitmap);
        }
        this.strength = (float) strength;
    }

    @Override
    public String describe() {
        return StringCatalog.wrapFloat8(this.strength);
    }

    @Override
    public void render(int fbo, TextureOutputRenderer src, boolean last) {
        // Rebinds the slots when they are not yet both filled or when a different upstream
        // renderer arrives, so slot 0 always follows the current src.
        if (this.chain.size() < 2 || !src.equals(this.chain.get(0))) {
            clearChain();
            attach(src, 0);
            attach(this, 1);
        }
        // Upload the bitmap to a GL texture on first use
        if (this.textureId == 0) {
            this.textureId = GlTextureUtils.loadTexture(this.bitmap, GlTextureUtils.NO_TEXTURE, false);
        }
        // The first call supplies the bitmap texture under this, which is bound to slot 1; the
        // second supplies the upstream frame for slot 0.
        super.render(this.textureId, this, last);
        super.render(fbo, src, last);
    }

    @Override
    public void release() {
        super.release();
        if (this.textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            // Resetting the id to 0 lets a later render upload the bitmap again instead of using a
            // deleted texture name.
            this.textureId = 0;
        }
    }
}
