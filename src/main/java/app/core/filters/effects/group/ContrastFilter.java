/*
 * Loads a lookup bitmap by key, sharing it through FilterBitmapCache so later instances with the
 * same key skip decoding. At draw time the filter feeds that bitmap as a second input next to the
 * incoming node. The GL texture is created on the first draw and deleted in onRelease, which
 * resets the id to 0 so a later draw would upload it again.
 */
package app.core.filters.effects.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;
import app.gl.scene.ShapeNode;
import app.gl.engine.scene.InputSlotFilter;
import photo.editor.gl.GlTextureUtils;

public class ContrastFilter extends InputSlotFilter {

    public Bitmap bitmap;
    public int lutTextureId;

    public ContrastFilter(Context context, String indexKey) {

        super(2);

        // inScaled false keeps the decoded bitmap at its stored pixel size instead of scaling it
        // for screen density; RGB_565 asks for 16-bit pixels with no alpha.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Reuse a cached bitmap when possible, otherwise decode and cache it
        this.bitmap = FilterBitmapCache.getInstance().get(indexKey);
        if (this.bitmap == null) {
            this.bitmap = CartoonFilterBitmapLoader.decode(context, indexKey, options);
            FilterBitmapCache.getInstance().put(indexKey, bitmap);
        }

    }

    @Override
    public String getFragmentShader() {
        return StringCatalog.getText14();
    }

    @Override
    public void draw(int currentTextureId, ShapeNode node, boolean forcePass) {

        // The incoming node is input 0, the lookup texture of this filter is input 1
        if (inputs.size() < 2 || !node.equals(inputs.get(0))) {
            clearInputs();
            setInput(node, 0);
            setInput(this, 1);
        }

        // An id of 0 means no texture has been uploaded yet, so the upload happens once, on the
        // first draw that finds it missing.
        if (lutTextureId == 0) {
            lutTextureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);
        }

        // The lookup texture goes through super.draw first with this filter as its node, then the
        // incoming texture with the caller's node.
        super.draw(lutTextureId, this, forcePass);

        super.draw(currentTextureId, node, forcePass);

    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (lutTextureId != 0) {
            GLES20.glDeleteTextures(
                    1,
                    new int[]{lutTextureId},
                    0
            );
            lutTextureId = 0;
        }
    }

}
