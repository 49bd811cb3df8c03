/*
 * Builds a lookup filter on StringCatalog.lutShader with the same structure as the image lookup
 * filter. It decodes the lookup bitmap and keeps strength for the shader source. It uploads the
 * bitmap to a GL texture lazily on the first render. Each render keeps the frame in target slot 0
 * and this filter in slot 1, then calls the base render for the texture and then for the caller's
 * target.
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

public class LutFilter extends MultiInputFilter {
    public int textureId;
    public Bitmap bitmap;
    public float strength;

    public LutFilter(Context context, String fileName, int strength) {
        super(2);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inScaled false keeps the decoded size independent of screen density, and RGB_565 stores
        // two bytes per pixel with no alpha channel.
        opts.inScaled = false;
        opts.inPreferredConfig= Bitmap.Config.RGB_565;
        // Bitmaps are shared through FilterBitmapCache by file name, so every filter using the same file
        // reuses one decoded bitmap.
        bitmap = FilterBitmapCache.getInstance().get(fileName);
        if (bitmap == null) {
            bitmap = CartoonFilterBitmapLoader.decode(context, fileName, opts);
            FilterBitmapCache.getInstance().put(fileName, bitmap);
        }
        this.strength = strength;
    }

    @Override
    public String getFragmentShader() {
        return StringCatalog.lutShader(strength);
    }


    @Override
    public void render(int target, Frame frame, boolean clear){
        if ( targets.size() < 2 || !frame.equals(targets.get(0)) ){
            clearTargets();
            addTarget(frame, 0);
            addTarget(this, 1);

        }


        if (textureId == 0){
            textureId = GlTextureUtils.loadTexture(bitmap, GlTextureUtils.NO_TEXTURE, false);

        }
        super.render(textureId, this, clear);
        super.render(target,frame,clear);

    }

    /**
     * Deletes the GL texture only if one was uploaded and zeroes the id, so a later render uploads
     * it again from the bitmap still held.
     */
    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
