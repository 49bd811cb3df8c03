/*
 * Loads a lookup image once per file name through FilterBitmapCache and keeps the strength that
 * builds its fragment shader. On first use it uploads that bitmap to a GL texture. Each render
 * puts the incoming frame in target slot 0 and this filter in slot 1, then calls the base render
 * twice. release frees the texture.
 */
package app.core.filters.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import photo.editor.gl.GlTextureUtils;
import app.gl.scene.MultiInputFilter;
import app.gl.scene.Frame;
import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;

public class ImageLutFilter extends MultiInputFilter {
    public int textureId;
    public Bitmap bitmap;
    public float strength;

    public ImageLutFilter(Context context, String fileName, int strength) {
        super(2);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPreferredConfig= Bitmap.Config.RGB_565;
        bitmap = FilterBitmapCache.getInstance().get(fileName);
        if (bitmap == null) {
            bitmap = CartoonFilterBitmapLoader.decode(context, fileName, opts);
            FilterBitmapCache.getInstance().put(fileName, bitmap);
        }
        this.strength = strength;
    }

    @Override
    public String getFragmentShader() {
        return StringCatalog.imageLutShader(strength);
    }


    @Override
    public void render(int target, Frame frame, boolean clear){
        // Slots are reset only when fewer than two are set or slot 0 holds a different frame, so
        // repeated renders of the same frame keep the existing targets.
        if ( targets.size() < 2 || !frame.equals(targets.get(0)) ){
            clearTargets();
            addTarget(frame, 0);
            addTarget(this, 1);

        }


        // A textureId of 0 means nothing is uploaded yet, so the upload happens once and again
        // only after release resets it.
        if (textureId == 0){
            textureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);

        }
        super.render(textureId, this, clear);
        super.render(target,frame,clear);

    }

    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
