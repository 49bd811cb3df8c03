/*
 * Adds a color adjustment on top of a second texture input. The constructor fetches or decodes a
 * full-color bitmap keyed by the texture name and shares it through FilterBitmapCache.
 * setParameter maps slider values onto saturation, contrast and brightness, and applyUniforms
 * pushes them to the shader after init has looked up their locations. render binds the frame to
 * target slot 0 and this filter to slot 1, uploads the bitmap once, then calls the base render for
 * the texture and then for the caller's target; release deletes the texture.
 */
package app.core.filters.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import photo.editor.gl.GlTextureUtils;
import app.core.filters.FilterKeys;
import app.gl.scene.MultiInputFilter;
import app.gl.scene.Frame;
import app.text.labels.core.CartoonFilterBitmapLoader;
import app.text.labels.core.FilterBitmapCache;
import app.text.labels.core.StringCatalog;

public class TexturedColorAdjustFilter extends MultiInputFilter {
    public float saturation = 1;
    public float contrast = 1;
    public float brightness = 0;
    public int textureId;
    public int saturationLocation;
    public int contrastLocation;
    public int brightnessLocation;


    public Bitmap bitmap;

    public TexturedColorAdjustFilter(Context context, String texture) {
        super(2);
        bitmap = FilterBitmapCache.getInstance().get(texture);
        // Unlike the lookup filters, the decoding options are built only on a cache miss, and
        // ARGB_8888 keeps the alpha channel.
        if (bitmap == null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            opts.inPreferredConfig= Bitmap.Config.ARGB_8888;
            bitmap = CartoonFilterBitmapLoader.decode(context, texture, opts);
            FilterBitmapCache.getInstance().put(texture, bitmap);
        }

    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public String getFragmentShader() {
        return StringCatalog.colorShader();
    }

    public void setSaturation(float s) {
        saturation = s;
    }

    /**
     * Uses the same mapping as SliderColorAdjustFilter: brightness = 0.06v - 0.3, saturation =
     * 0.1v and contrast = 0.5 + 0.15v. So v = 0 gives -0.3, 0 and 0.5, and v = 10 gives 0.3, 1 and
     * 2.
     */
    public void setParameter(String name, float v){
        if (name.equals(FilterKeys.brightnessKey)){
            brightness = (v*0.06f - 0.3f);
        }
        if (name.equals(FilterKeys.saturationKey)){
            saturation = v * 0.1f;
        }
        if (name.equals(FilterKeys.contrastKey)){
            contrast = 0.5f + v * 0.15f;
        }
    }

    @Override
    public void init() {
        super.init();
        saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    @Override
    public void render(int target, Frame frame, boolean clear){
        // Targets are rebuilt only when fewer than two are set or when a different frame arrives.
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

    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
