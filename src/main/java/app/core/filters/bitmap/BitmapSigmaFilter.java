/*
 * Same flow as the plain bitmap filter: take the bitmap from the shared cache or decode and cache
 * it, upload it lazily in draw, and delete the texture in release. The shader source, however, is
 * generated from sigma.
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

public class BitmapSigmaFilter extends InputSlotFilter {

    public int bitmapTextureId;
    public Bitmap bitmap;
    /**
     * Kept as a float but built from the constructor's int and read only when the shader name is
     * requested.
     */
    public float sigma;

    public BitmapSigmaFilter(Context context, String assetName, int sigma) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = FilterBitmapCache.getInstance().get(assetName);
        if (bitmap == null) {
            bitmap = CartoonFilterBitmapLoader.decode(context, assetName, options);
            FilterBitmapCache.getInstance().put(assetName, bitmap);
        }
        this.sigma = sigma;
    }

    @Override
    public String getShaderName() {
        // Sigma goes into the shader text itself; no sigma uniform is set here.
        return StringCatalog.bitmapSigmaShader(sigma);
    }

    @Override
    public void draw(int sourceTextureId, Node node, boolean isExport) {
        // Slot 0 receives the upstream node and slot 1 this filter with its bitmap; rewiring
        // happens only when the upstream node changes or slots are missing.
        if (nodes.size() < 2 || !node.equals(nodes.get(0))) {
            clearNodes();
            setInput(node, 0);
            setInput(this, 1);
        }
        if (bitmapTextureId == 0) {
            bitmapTextureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);
        }
        super.draw(bitmapTextureId, this, isExport);
        super.draw(sourceTextureId, node, isExport);
    }

    @Override
    public void release() {
        super.release();
        // Zeroing the id makes the next draw upload the cached bitmap again.
        if (bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTextureId}, 0);
            bitmapTextureId = 0;
        }
    }
}
