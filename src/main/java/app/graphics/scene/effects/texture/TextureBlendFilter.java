/*
 * Blends a bitmap, cached by the given string, into the incoming frame as a second input. The
 * constructor resolves the bitmap once. Draw binds the source to slot 0 and this filter to slot 1
 * and uploads the texture on first use. Release deletes only the GL texture.
 */
package app.graphics.scene.effects.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import engine.gl.render.scene.KeyedInputFilter;

public class TextureBlendFilter extends KeyedInputFilter {
    public int textureId;
    public Bitmap bitmap;

    public TextureBlendFilter(Context context, String str) {
        // The 2 matches the two slots bound in draw.
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // RGB_565 drops the alpha channel and inScaled=false keeps the pixel size, used only when
        // decoding on a cache miss.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = app.text.labels.core.FilterBitmapCache.getInstance().get(str);
        // A miss decodes and stores the bitmap, so later filters with the same string skip
        // decoding.
        if (bitmap == null) {
            bitmap = app.text.labels.core.CartoonFilterBitmapLoader.decode(context, str, options);
            app.text.labels.core.FilterBitmapCache.getInstance().put(str, bitmap);
        }
    }

    @Override
    public String getKey() {
        return app.text.labels.core.StringCatalog.key();
    }

    @Override
    public void draw(int i, engine.gl.render.listener.SourceFrame runnableQueue, boolean z) {
        // Inputs must be the incoming source first and this texture second
        if (chain.size() < 2 || !runnableQueue.equals(chain.get(0))) {
            clearInputs();
            setInput(runnableQueue, 0);
            setInput(this, 1);
        }
        // Upload the bitmap lazily on the GL thread
        if (textureId == 0) {
            textureId = photo.editor.gl.GlTextureUtils.loadTexture(bitmap, photo.editor.gl.GlTextureUtils.NO_TEXTURE, false);
        }
        // This texture is drawn first, then the incoming frame, both with the same flag.
        super.draw(textureId, this, z);
        super.draw(i, runnableQueue, z);
    }

    @Override
    public void release() {
        super.release();
        int i = textureId;
        // Zero marks no texture, so a repeated release does nothing and the next draw re-uploads
        // from the cached bitmap.
        if (i != 0) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            textureId = 0;
        }
    }
}
