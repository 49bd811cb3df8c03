/*
 * Wraps a cached bitmap as the second input of a two-slot GL filter. The constructor takes the
 * bitmap from the shared cache, or decodes it and stores it there. draw uploads it to a texture on
 * first use and passes both textures to the parent. release deletes that texture.
 */
package app.core.filters.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;
import app.gl.engine.graph.Node;
import app.gl.engine.scene.InputSlotFilter;
import photo.editor.gl.GlTextureUtils;

/**
 * Two-input filter that blends the source with its downloaded lookup bitmap; the bitmap is cached by
 * name and shared across instances.
 */
public class BitmapFilter extends InputSlotFilter {
    public int bitmapTextureId;
    public Bitmap bitmap;

    public BitmapFilter(Context context, String assetName) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // RGB_565 uses 2 bytes per pixel and has no alpha, and inScaled false stops density
        // scaling; these options only matter on a cache miss.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = FilterBitmapCache.getInstance().get(assetName);
        // On a miss the freshly decoded bitmap is cached, so later instances with the same
        // assetName reuse it without decoding.
        if (bitmap == null) {
            bitmap = CartoonFilterBitmapLoader.decode(context, assetName, options);
            FilterBitmapCache.getInstance().put(assetName, bitmap);
        }
    }

    @Override
    public String getShaderName() {
        return StringCatalog.bitmapShader();
    }

    @Override
    public void draw(int sourceTextureId, Node node, boolean isExport) {
        // Rewires the slots when fewer than two inputs exist or the upstream node changed: slot 0
        // is the upstream node and slot 1 is this filter, standing in for the bitmap.
        if (nodes.size() < 2 || !node.equals(nodes.get(0))) {
            clearNodes();
            setInput(node, 0);
            setInput(this, 1);
        }
        // Upload waits until draw so it happens with a GL context current; 0 marks "not yet
        // uploaded".
        if (bitmapTextureId == 0) {
            bitmapTextureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);
        }
        // The bitmap texture is handed over as this filter's input before the source texture from
        // node.
        super.draw(bitmapTextureId, this, isExport);
        super.draw(sourceTextureId, node, isExport);
    }

    @Override
    public void release() {
        super.release();
        // Resetting to 0 lets a later draw upload again; the bitmap itself stays in the cache.
        if (bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTextureId}, 0);
            bitmapTextureId = 0;
        }

    }
}
